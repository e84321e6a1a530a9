/*
 * Produces random solutions by calling createRandom on a model solution remembered from the last
 * batch request.
 */
package es.us.lsi.isa.fomfw.metaheuristic.initializationscheme;

import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Genera soluciones aleatorias a partir de la última solución recibida.
 */
public class RandomInitializationScheme implements InitializationScheme<Solution> {
	protected Solution solution;

	@Override
	public Solution create() {
		Solution result = null;
		// Before any call to create(n, solution) there is no model, so this returns null.
		if (solution != null)
			result = solution.createRandom();
		return result;
	}

	@Override
	public Collection<Solution> create(int n, Solution solution) {
		// Remembered so that later create() calls draw from the same problem; n of zero gives an
		// empty list.
		this.solution = solution;
		Collection<Solution> result = new ArrayList<Solution>(n);
		for (int i = 0; i < n; i++)
			result.add(solution.createRandom());
		return result;
	}

	@Override
	public String toString() {
		return "RandomInitializationScheme()";
	}
}
