/*
 * Builds a metaheuristic either with its defaults or configured from a text description.
 */
package es.us.lsi.isa.fomfw.metaheuristic;

public interface MetaheuristicFactory {
	public abstract Metaheuristic metaheuristic();
	public abstract Metaheuristic metaheuristic(String descripcion);
}
