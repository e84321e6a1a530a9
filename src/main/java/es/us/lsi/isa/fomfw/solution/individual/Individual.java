/*
 * Contract for an evolutionary individual: local improvement, mutation with a probability,
 * inversion, a similarity measure and crossover returning an array of offspring.
 */
package es.us.lsi.isa.fomfw.solution.individual;

import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Individuo de un algoritmo evolutivo.
 */
public interface Individual extends Solution {
	public void optimice();

	public void mutation(double probability);

	public void invert();

	public double resemblance(Individual other);

	public Individual[] crossover(Individual other);
}
