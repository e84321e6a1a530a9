package es.us.lsi.isa.fomfw.problem;

import es.us.lsi.isa.fomfw.problem.renderer.ProblemRenderer;

/**
 * Factoría de problemas y de sus representadores.
 */
public interface ProblemFactory {
	public Problem problem();

	public Problem problem(String description);

	public ProblemRenderer renderer();

	public ProblemRenderer renderer(String description);
}
