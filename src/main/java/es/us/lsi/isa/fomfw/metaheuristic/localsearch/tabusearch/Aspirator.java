package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * <p>
 * Interfaz que deben implementar las clases que implementen
 * aspiradores. Implementa el método aspirationCriteria, que indica si
 * un movimiento tabú se puede seleccionar debido a que cumple el
 * criterio de aspiración.
 *
 */
public interface Aspirator {
	/**
	 * Indica si un movimiento tabú se puede seleccionar debido a que
	 * cumple el criterio de aspiración.
	 * 
	 * @param sol    La solución candidata
	 * @param actual La solución actual en el proceso de búsqueda
	 * @param mejor  La mejor solución encontrada hasta el momento
	 * @return <code>true</code> si cumple el criterio de aspiración y
	 * <code>false</code> en otro caso.
	 */
	boolean aspirationCriteria(Solution sol, Solution actual, Solution mejor);

}
