package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Esta clase calcula una sola solución para el problema utilizando una Variable Neighbourhood Search
 */
public class VNS extends LocalSearch {

	/**
	 * Parámetros del VNS
	 */
	protected long kInicial = 0;
	protected long kPaso = 1;
	protected long b = 1;
	/**
	 * Método de búsqueda del VNS
	 */
	protected Metaheuristic localSearch;

	public VNS() {
		this(0, 1, 1, new SD());
	}

	public VNS(Metaheuristic localSearch) {
		this(0, 1, 1, localSearch);
	}

	public VNS(long kInicial, long kPaso) {
		this(kInicial, kPaso, 1, new SD());
	}

	public VNS(long kInicial, long kPaso, long b) {
		this(kInicial, kPaso, b, new SD());
	}

	public VNS(long kInicial, long kPaso, long b, Metaheuristic localSearch) {
		// No terminator is passed here, so this relies on whatever the superclass's no-argument
		// constructor sets.
		this.kPaso = kPaso;
		this.kInicial = kInicial;
		this.localSearch = localSearch;
		this.b = b;
	}

	/**
	 * Searches with an SD, as the other constructors do by default.
	 */
	public VNS(Terminator terminador) {
		super(terminador);
		this.localSearch = new SD();
	}

	public VNS(Observer observer) {
		super(observer);
		this.localSearch = new SD();
	}

	public VNS(Observer observer, Terminator terminador, Metaheuristic localSearch) {
		super(observer, terminador);
		this.localSearch = localSearch;
	}

	/**
	 * Método que aplica el la búsqueda por vecindarios, variando la K a lo largo de la ejecución
	 */
	@Override
	protected Solution aplica(ExplorableSolution sol) {

		this.current = sol;
		// k is how many shake moves come before each local search. With kInicial 0, the first
		// round runs the local search straight on the starting solution.
		long k = this.kInicial;
		this.optimum = sol;
		this.niterations = 0;
		this.terminator.reset();
		this.observer.resetObserver();

		// The constructor that takes an observer, a terminator and a search may be given null.
		if (this.localSearch == null) {
			this.localSearch = new SD();
		}
		// Completar hasta que se cumplan los requisitos del 'criterioTerminacion' o se hay terminado la búsqueda
		do {
			// Explora el vecindario "k" para obtener el vecino mejor
			for (int i = 0; i < k && !isStop(); i++) {
				// Each shake starts from the previous shake's result, so k moves walk k steps away
				// from current. For example, with kInicial 0, kPaso 1 and three failures in a row,
				// the rounds use 0, 1, 2 and then 3 moves.
				this.current = buscaVecindario(k);
			}
			this.current = (ExplorableSolution) this.localSearch.optimize(current);
			// The comparison is strict, so an equal result counts as a failure and widens k.
			if (current.getFitness() < optimum.getFitness()) {
				// La mejor solución obtenida es mejor que la anterior
				optimum = current;
				// Vuelve al primer vecindario (k = kInicial)
				k = kInicial;
			} else {
				// Pasa al siguiente vecindario: k = k + kPaso
				current = (ExplorableSolution) optimum;
				// k has no upper bound here. It grows by kPaso on every failed round until the
				// terminator stops the search.
				k = k + kPaso;
			}
			this.niterations++;
			this.observer.notice();
		} while (!this.terminator.terminationCriteria(optimum, current, this) && !isStop());
		return optimum;
	}

	/**
	 * Exploración de uno de los vecindarios marcados por la k del VNS
	 * 
	 * @param k
	 *            número de vecindario actual
	 * 
	 * @return la mejor de las soluciones vecinas halladas
	 */
	protected ExplorableSolution buscaVecindario(long k) {

		// The first draw is taken unconditionally, so one neighbour is always returned even when b
		// is 1 or less. The result is never compared with current, so with b = 1 this is a plain
		// random move. With b = 3 it samples three neighbours and keeps the lowest fitness.
		ExplorableSolution mejorVecinaAleatoria = current.getRandomNeighbour();
		// Repetir mientras no se llegue al número de exploraciones del vecindario, y no haya terminado la bsuqueda
		for (int i = 1; i < b && !isStop(); i++) {
			// Solución aleatoria del vecindario k
			ExplorableSolution vecinaAleatoria = current.getRandomNeighbour();
			// Si ésta es mejor, la guarda como la mejor del vecindario
			if (vecinaAleatoria.getFitness() < mejorVecinaAleatoria.getFitness()) {
				mejorVecinaAleatoria = vecinaAleatoria;
			}
		}
		return mejorVecinaAleatoria;
	}

	public String toString() {
		return "VNS(" + terminator.description() + "," + String.valueOf(kInicial) + "," + String.valueOf(kPaso) + "," + String.valueOf(b) + "," + localSearch.toString() + ")";
	}

	/**
	 * Equality covers the parameters, inner search and terminator; the observer is not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final VNS other = (VNS) obj;
		if (this.kInicial != other.kInicial)
			return false;
		if (this.kPaso != other.kPaso)
			return false;
		if (this.b != other.b)
			return false;
		if (this.localSearch != other.localSearch && (this.localSearch == null || !this.localSearch.equals(other.localSearch)))
			return false;
		if (this.terminator != other.terminator && (this.terminator == null || !this.terminator.equals(other.terminator)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Folds the long's upper and lower 32 bits into an int before mixing.
		hash = 89 * hash + (int) (this.kInicial ^ (this.kInicial >>> 32));
		hash = 89 * hash + (int) (this.kPaso ^ (this.kPaso >>> 32));
		hash = 89 * hash + (int) (this.b ^ (this.b >>> 32));
		hash = 89 * hash + (this.localSearch != null ? this.localSearch.hashCode() : 0);
		hash = 89 * hash + (this.terminator != null ? this.terminator.hashCode() : 0);
		return hash;
	}

}
