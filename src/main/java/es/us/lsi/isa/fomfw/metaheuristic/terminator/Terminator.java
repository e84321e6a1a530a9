package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Interfaz que deben cumplir aquellos terminadores
 */
public interface Terminator {
	/**
	 * Condicion de terminacion que determina cuando debe parar la metaheuristica
	 * donde se emplee el terminador
	 * 
	 * @param solActual
	 *            Solucion actual
	 * @param mejorSolIter
	 *            Solucion mejor globalmente hasta la iteracion en la que se llama
	 *            al terminador
	 * @param anOptimizationMethod
	 *            Optimizacion que usa el terminador
	 * @return true sii la condicion de terminacion se cumple
	 */
	public boolean terminationCriteria(Solution solActual, Solution mejorSolIter,
			Metaheuristic anOptimizationMethod);

	/**
	 * Reinicia el terminador para su uso en otra ejecucion
	 */
	public void reset();

	/**
	 * Descircpion del terminador
	 * 
	 * @return Descripcion del terminador
	 */
	public String description();
}
