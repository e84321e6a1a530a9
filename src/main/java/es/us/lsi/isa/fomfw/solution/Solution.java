package es.us.lsi.isa.fomfw.solution;

/**
 * Solución de un problema. Todas las técnicas minimizan su fitness.
 */
public interface Solution extends Comparable {
	public double getFitness();

	/**
	 * Crea una solución aleatoria del mismo problema.
	 */
	public Solution createRandom();
}
