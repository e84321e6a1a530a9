/*
 * Base for neighbourhoods explored around a current solution, which subclasses walk through the
 * abstract methods.
 */
package es.us.lsi.isa.fomfw.solution;

/**
 * Vecindario que se recorre alrededor de una solución actual.
 */
public abstract class ExplorableNeighbourhood {
	protected Solution currentSolution;

	/**
	 * The movement argument is not stored; only the solution is kept for subclasses.
	 */
	public void setCurrentSolution(Solution solactual, Movement move) {
		this.currentSolution = solactual;
	}

	public abstract ExplorableSolution getNeighbour();

	public abstract Movement getMovement();

	public abstract long neighboursToExplore();

	public abstract ExplorableSolution getRandomNeighbour();

	public abstract void resetNeighbourhood();
}
