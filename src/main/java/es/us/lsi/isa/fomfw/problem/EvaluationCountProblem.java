package es.us.lsi.isa.fomfw.problem;

/**
 * Problema que cuenta las evaluaciones de fitness realizadas.
 */
public interface EvaluationCountProblem extends Problem {
	public long getFitnessEvaluationCount();
}
