package es.us.lsi.isa.fomfw.metaheuristic;

import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Esta clase representa el algoritmo de búsqueda aleatoria.
 * El algoritmo genera la búsqueda, como su propio nombre indica, de forma aleatoria. Gracias a los diferentes parámetros del algoritmo, podemos controlar de manera sencilla el funcionamiento del algoritmo.
 */
public class RandomSearch extends Metaheuristic{
	/**
	 * Crea un nuevo objeto
	 */
	public RandomSearch(){
		super();
	}
	
	/**
	 * Crea un nuevo objeto
	 * @param t Criterio de terminación.
	 */
	public RandomSearch(Terminator t){
		super(t);
	}
	
	/**
	 * Crea un nuevo objeto
	 * @param obs Observador.
	 * @param t Criterio de terminación.
	 */
	public RandomSearch(Observer obs, Terminator t){
		super(obs, t);
	}
	
	/**
	 * Crea una búsqueda aleatorizada a partir de la solución proporcionada.
	 * El método realiza una búsqueda aleatoria que parte de una solución conocida. Puede ocurrir que ninguna de las soluciones generadas sea mejor que la indicada. Por eso es conveniente que el criterio de terminación tenga un número límite expreso de soluciones.
	 * @param sol Solución inicial de la que parte el algoritmo.
	 * @return Mejor solución encontrada por el algoritmo, aunque no cumpliera los criterios de terminación.
	 */
	@Override
	public Solution optimize(Solution sol){
		//Condición de inicialización:
		optimum=sol;
		niterations=0;
		// The terminator and observer are reset first so that limits and records cover this run
		// only.
		terminator.reset();
		observer.resetObserver();
		
		//Solución actual de la búsqueda:
		Solution current = sol;
		//Mientras no se cumplan las condiciones de parada, generamos soluciones al azar.
		do{
			//Generamos una nueva solución:
			current = current.createRandom();
			// Lower fitness is better, and ties keep the earlier optimum. Each sample is derived
			// from the previous current solution, not from sol.
			if(current.getFitness() < optimum.getFitness())
				optimum = current;
			niterations++;
			//Informamos a los observadores de la nueva solución.
			observer.notice();			
		}while(!terminator.terminationCriteria(optimum, current, this) && !this.isStop());
		
		// The do-while always generates at least one solution, even when the terminator is already
		// satisfied or stop is set.
		return optimum;
	}
	
	
	@Override
	public String toString(){
		return "RandomSearch("+terminator.toString()+")";
	}
	
	@Override
	public boolean equals(Object obj){
		if (obj==null)
			return false;
		// Any two RandomSearch objects compare equal; the terminator and observer are not
		// compared.
		if (this.getClass() != obj.getClass())
			return false;
		return true;
	}
	
}
