package es.us.lsi.isa.fomfw.metaheuristic.initializationscheme;

import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.Collection;

/**
 * Esquema de generación de las soluciones iniciales de una metaheurística.
 */
public interface InitializationScheme<S extends Solution> {
	public S create();

	public Collection<S> create(int n, S solution);
}
