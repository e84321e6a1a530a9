package es.us.lsi.isa.fomfw.solution;

import es.us.lsi.isa.fomfw.problem.ProblemFactory;

/**
 * Reúne las factorías de problemas y soluciones de un tipo de problema.
 */
public interface FOMAbstractFactory {
	public String getProblemTypeName();

	public SolutionFactory solutionFactory();

	public ProblemFactory problemFactory();
}
