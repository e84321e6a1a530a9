package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.Collection;

/**
 * This interface establish how to update the elite solutions obtained by
 * path relinking. It has methods to manage the update of some solutions.
 * A new one and an array of solution or a collection of solutions.
 * 
 * @param <X>
 */
public interface EliteSolutionsUpdater<X extends Solution> {

	/**
	 * This form takes no input: ElitistSolutionUpdater treats it as a no-op, while
	 * MetaheuristicBasedSolutionUpdater reads the path relinking's current solution.
	 */
	public void update();
	public void update(X sols);
	public void update(X[] sols);
	public void update(Collection<X> sols);
	
}
