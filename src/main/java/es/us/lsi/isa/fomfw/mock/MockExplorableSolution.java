/*
 * Mock solution with a fixed neighbour list walked by a cursor: getNeighbour returns the next
 * neighbour and advances, getMovement peeks without advancing, and resetNeighbourhood rewinds to
 * the start.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MockExplorableSolution extends MockSolution implements ExplorableSolution {

    private List<MockExplorableSolution> neighbors;
    private int neighborIndex;

    public MockExplorableSolution(double fitness) {

        super(fitness);

        neighborIndex = 0;
        neighbors = new ArrayList<MockExplorableSolution>();
    }

    public MockExplorableSolution(double fitness, Collection<MockExplorableSolution> neighbors) {
        super(fitness);
        // The collection is copied, so later changes to it leave this neighbourhood alone.
        this.neighbors = new ArrayList<MockExplorableSolution>(neighbors);
        neighborIndex = 0;
    }

    @Override
    public ExplorableSolution getNeighbour() {
        ExplorableSolution result = null;
        if (neighborIndex < neighbors.size()) {
            result = neighbors.get(neighborIndex);
        }

        // The cursor advances even past the end, where null is returned.
        neighborIndex++;
        return result;
    }

    @Override
    public Movement getMovement() {
        // Looks at the next neighbour without advancing the index
        MockExplorableSolution neighbor = (MockExplorableSolution) (getNeighbour());
        // Undoes getNeighbour's advance; with two neighbours and the cursor at 0, the movement
        // targets the first and the cursor stays at 0.
        neighborIndex--;

        Movement result = null;
        if (neighbor != null) {
            result = new MockMovement(this, neighbor);
        }

        return result;
    }

    @Override
    public long neighboursToExplore() {
        return neighbors.size() - neighborIndex;
    }

    @Override
    public ExplorableSolution getRandomNeighbour() {
        // Ignores the cursor; an empty list makes nextInt(0) throw IllegalArgumentException.
        return neighbors.get(FOMConfig.getRandomNumberGenerator().nextInt(neighbors.size()));
    }

    @Override
    public void resetNeighbourhood() {
        neighborIndex = 0;
    }
}
