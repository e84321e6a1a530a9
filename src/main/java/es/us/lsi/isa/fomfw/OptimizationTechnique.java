/*
 * Declares two ways to optimize: from a given start solution, or from a problem plus a factory
 * that builds the start solution.
 */
package es.us.lsi.isa.fomfw;

import es.us.lsi.isa.fomfw.problem.Problem;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.SolutionFactory;

public interface OptimizationTechnique {
	public abstract Solution optimize(Solution problem);
	public abstract Solution optimize(Problem problem, SolutionFactory factory);
}
