package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.terminator.MinImprovTerminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Esta clase implementa el algoritmo de búsqueda descendente
 * 
 * Patrón estructural -> plantilla (GoF)
 * 
 * 
 */
public class SD extends LocalSearch {

	/**
	 * Constructor que fija el Terminador para que finalice si en la solución actual está en un óptimo local
	 */
	public SD() {
		// A threshold of 0.0 is what the Javadoc above ties to stopping at a local optimum.
		super(new MinImprovTerminator(0.0));
	}

	public SD(Observer observer) {
		super(observer, new MinImprovTerminator(0.0));
	}

	/**
	 * Algoritmo de búsqueda descendente
	 * 
	 * @param solucion
	 *            Solución inicial
	 * @return optimum, mejor solucion encontrada en la búsqueda
	 */
	@Override
	protected Solution aplica(ExplorableSolution solucion) {
		ExplorableSolution nueva = solucion;

		// The counter and state are reset so that one SD instance can be reused across calls, as
		// IterativeSD does.
		niterations = 0;
		current = solucion;
		optimum = solucion;
		this.terminator.reset();
		this.observer.resetObserver();

		// Completar hasta que se cumplan los requisitos del criterio de terminación o se hay terminado la búsqueda
		while (!this.terminator.terminationCriteria(optimum, current, this) && !stop) {
			this.current.resetNeighbourhood();
			// Best improvement: every remaining neighbour is examined before moving. Only a
			// strictly lower fitness replaces the optimum, so ties never move the search.
			while (current.neighboursToExplore() > 0 && !stop) {
				// recorrer las soluciones vecinas
				nueva = this.current.getNeighbour();
				// Si la vecina es mejor, es la nueva solución
				if (nueva.getFitness() < optimum.getFitness()) {
					optimum = nueva;
				}
			}
			// Moves to the best neighbour found. If none improved, current stays the same for the
			// next round.
			this.current = (ExplorableSolution) optimum;
			niterations++;
			this.observer.notice();
		}

		return optimum;
	}

	public String toString() {
		return "SD()";
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final SD other = (SD) obj;
		if (this.terminator != other.terminator && (this.terminator == null || !this.terminator.equals(other.terminator)))
			return false;
		if (this.observer != other.observer && (this.observer == null || !this.observer.equals(other.observer)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		hash = 37 * hash + (this.terminator != null ? this.terminator.hashCode() : 0) + (this.terminator != null ? this.terminator.hashCode() : 0);
		return hash;
	}
}
