package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import es.us.lsi.isa.fomfw.solution.Movement;

/**
 * <p>
 * Interfaz que deben implementar todas las clases que implementen
 * memorias tabú.
 * </p>
 * <p>
 * Implementa el método isTabu, que indica si un movimiento
 * está prohibido o no, addAsTabu que
 * añade un movimiento a la memoria tabú, y resetTabuMemory, que vacía
 * la memoria.
 * </p>
 */
public interface TabuMemory {

	/**
	 * Indica si el movimiento es tabú o no, basándose en la propia memoria.
	 * 
	 * @param mov  El movimiento a comprobar
	 * @return <code>true</code> si el movimiento está prohibido y
	 * <code>false</code> en otro caso.
	 */
	boolean isTabu(Movement mov);

	
	/**
	 * Añade el movimiento a la memoria tabú.
	 * @param mov El movimiento a añadir a la memoria tabú
	 */
	void addAsTabu(Movement mov);

	/**
	 * Borra toda la memoria.
	 */
	void resetTabuMemory();

}
