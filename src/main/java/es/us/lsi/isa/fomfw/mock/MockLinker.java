package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking.Linker;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Path-relinking linker over mock solutions: each move replaces the inherited currentSolution with
 * the movement's destination, and every neighbourhood query is forwarded to that current solution,
 * so exploration continues from wherever the last move landed.
 */
public class MockLinker extends Linker {

    public MockLinker(Solution origin, Solution destination) {
        super(origin, destination);
    }

    @Override
    protected void updateCurrentSolution(Movement move) {
        // Only MockMovement is accepted; any other Movement makes the cast throw
        // ClassCastException.
        currentSolution = ((MockMovement) move).getDestination();
    }

    @Override
    public ExplorableSolution getNeighbour() {
        // The current solution must be a MockExplorableSolution, otherwise this cast and those
        // below throw ClassCastException.
        return ((MockExplorableSolution) currentSolution).getNeighbour();
    }

    @Override
    public Movement getMovement() {
        return ((MockExplorableSolution) currentSolution).getMovement();
    }

    @Override
    public long neighboursToExplore() {
        return ((MockExplorableSolution) currentSolution).neighboursToExplore();
    }

    @Override
    public ExplorableSolution getRandomNeighbour() {
        return ((MockExplorableSolution) currentSolution).getRandomNeighbour();
    }

    @Override
    public void resetNeighbourhood() {
        ((MockExplorableSolution) currentSolution).resetNeighbourhood();
    }
    
    
    
}
