package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Acepta un movimiento tabú cuando la candidata mejora la mejor solución encontrada.
 */
public class ImprovementAspirator implements Aspirator {

	@Override
	public boolean aspirationCriteria(Solution sol, Solution actual, Solution mejor) {
		return sol.getFitness() < mejor.getFitness();
	}

	@Override
	public String toString() {
		return "ImprovementAspirator()";
	}
}
