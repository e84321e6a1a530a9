package es.us.lsi.isa.fomfw.solution;

import es.us.lsi.isa.fomfw.problem.Problem;

/**
 * Factoría de soluciones de un tipo de problema.
 */
public interface SolutionFactory {
	public Solution solution();

	public Solution solution(String descripcion);

	public Solution solution(Problem problem);
}
