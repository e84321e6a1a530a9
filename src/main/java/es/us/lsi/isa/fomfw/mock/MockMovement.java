/*
 * Immutable pair of the origin and destination of a mock move, built by
 * MockExplorableSolution.getMovement and read by MockLinker to jump to the destination.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.solution.Movement;

public class MockMovement extends Movement {

    private MockSolution origin;
    private MockSolution destination;

    public MockMovement(MockSolution origin, MockSolution destination) {
        this.origin = origin;
        this.destination = destination;
    }

    public MockSolution getOrigin() {
        return origin;
    }

    public MockSolution getDestination() {
        return destination;
    }
}
