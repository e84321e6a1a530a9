package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Esta clase es la superclase de todas las metaheurísticas que realizan búsquedas por diferentes tipos de vecindarios de una solución. En realidad, no es más que una
 * <code>Metaheuristic</code> cualquiera. Sin embargo, nos sirve para identificar de forma específica las métodos de búsqueda local, y poder guardar información propia entre una y
 * otra ejecución.
 */
public abstract class LocalSearch extends Metaheuristic {
	/**
	 * La solución que se está explorando
	 */
	protected ExplorableSolution current;

	public LocalSearch() {
		super();
	}

	public LocalSearch(Observer observer) {
		super(observer);
	}

	public LocalSearch(Terminator terminador) {
		super(terminador);
	}

	public LocalSearch(Observer observer, Terminator terminador) {
		super(observer, terminador);
	}
	
	@Override
	public Solution optimize(Solution sol) {
		// Only explorable solutions can be walked through neighbourhoods. Any other solution falls
		// back to the generic optimisation in Metaheuristic.
		if (sol instanceof ExplorableSolution)
			return aplica((ExplorableSolution) sol );
		else
			return super.optimize(sol);
	}
	

	/**
	 * Método que aplica la metaheurística sobre la solución recibida
	 * 
	 * @param sol
	 *            la solución inicial
	 * @return la solución óptima hallada con la búsqueda
	 */
	protected abstract Solution aplica(ExplorableSolution sol);

	/**
	 * @return current
	 */
	public ExplorableSolution getCurrentSolution() {
		return current;
	}

	/**
	 * @param current
	 *            el nuevo valor de current
	 */
	public void setCurrentSolution(ExplorableSolution current) {
		this.current = current;
	}

}
