package es.us.lsi.isa.fomfw.solution.ant;

import es.us.lsi.isa.fomfw.metaheuristic.aco.PheromoneTrail;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Hormiga de un algoritmo ACO: construye su solución a partir del rastro de feromonas.
 */
public interface Ant extends Solution {
	public Ant clone();

	public void updateSolution(PheromoneTrail trail, double alpha, double beta);
}
