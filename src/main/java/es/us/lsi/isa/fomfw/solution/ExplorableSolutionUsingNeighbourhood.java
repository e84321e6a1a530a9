/*
 * Makes any solution explorable. It passes fitness, random creation and comparison to the wrapped
 * solution, and it passes all neighbourhood walking to a separate neighbourhood object.
 */
package es.us.lsi.isa.fomfw.solution;

/**
 * Hace explorable una solución cualquiera: su vecindario es el que se indica.
 */
public class ExplorableSolutionUsingNeighbourhood<X extends Solution> implements ExplorableSolution {
	protected X solution;
	protected ExplorableNeighbourhood neighbourhood;

	public ExplorableSolutionUsingNeighbourhood(X solution, ExplorableNeighbourhood neighbourhood) {
		this.solution = solution;
		this.neighbourhood = neighbourhood;
	}

	public X getSolution() {
		return solution;
	}

	@Override
	public double getFitness() {
		return solution.getFitness();
	}

	@Override
	public Solution createRandom() {
		// Returns the wrapped solution's random result unwrapped, so that result is a plain
		// Solution without this neighbourhood.
		return solution.createRandom();
	}

	@Override
	public int compareTo(Object obj) {
		// Compares the wrapped solution against obj directly, so the result depends on how the
		// wrapped class treats a wrapper argument.
		return solution.compareTo(obj);
	}

	@Override
	public ExplorableSolution getNeighbour() {
		// This wrapper never calls setCurrentSolution, so any link between the neighbourhood and
		// the wrapped solution is set up outside this class.
		return neighbourhood.getNeighbour();
	}

	@Override
	public Movement getMovement() {
		return neighbourhood.getMovement();
	}

	@Override
	public long neighboursToExplore() {
		return neighbourhood.neighboursToExplore();
	}

	@Override
	public ExplorableSolution getRandomNeighbour() {
		return neighbourhood.getRandomNeighbour();
	}

	@Override
	public void resetNeighbourhood() {
		neighbourhood.resetNeighbourhood();
	}
}
