package es.us.lsi.isa.fomfw.metaheuristic.localsearch.grasp;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.LocalSearch;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * GRASP: en cada iteración construye una solución aleatoria y la mejora con la búsqueda local. Se
 * queda con la mejor de todas.
 */
public class GRASP extends LocalSearch {
	/**
	 * Búsqueda local que mejora cada solución construida
	 */
	protected Metaheuristic localSearch;

	public GRASP(int niteraciones, Metaheuristic localSearch) {
		super(new NIterationsTerminator(niteraciones));
		this.localSearch = localSearch;
	}

	@Override
	protected Solution aplica(ExplorableSolution sol) {
		this.current = sol;
		this.optimum = sol;
		this.niterations = 0;
		this.terminator.reset();
		this.observer.resetObserver();
		Solution mejorada = null;
		do {
			// construcción aleatoria y mejora local
			mejorada = localSearch.optimize(current.createRandom());
			if (mejorada.getFitness() < optimum.getFitness()) {
				this.optimum = mejorada;
			}
			niterations++;
			this.observer.notice();
		} while (!terminator.terminationCriteria(optimum, mejorada, this) && !isStop());
		return optimum;
	}

	@Override
	public String toString() {
		return "GRASP(" + terminator.description() + "," + localSearch.toString() + ")";
	}
}
