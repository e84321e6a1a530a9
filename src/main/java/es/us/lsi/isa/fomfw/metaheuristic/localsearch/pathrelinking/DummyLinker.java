/*
 * Supplies a Linker over plain Solution values that never moves: moves are ignored, getNeighbour
 * yields null, and the other queries throw UnsupportedOperationException.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * A building block for a local search strategy which does not work
 * 
 */
public class DummyLinker extends Linker<Solution> {

	@Override
	protected void updateCurrentSolution(Movement move) {

	}

	@Override
	public ExplorableSolution getNeighbour() {

		// Answers without throwing, but offers no neighbour.
		return null;
	}

	@Override
	public Movement getMovement() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public long neighboursToExplore() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public ExplorableSolution getRandomNeighbour() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * The inherited setCurrentSolution calls this on a null move, so that call throws too.
	 */
	@Override
	public void resetNeighbourhood() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
