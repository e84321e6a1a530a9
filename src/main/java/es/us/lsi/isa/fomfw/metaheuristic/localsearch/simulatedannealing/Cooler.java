package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

/**
 * Interfaz funcional que debe cumplir cualquier tipo de enfriador
 */
public interface  Cooler {
	
	/**
	 * Dada una temperatura actual y la bondad de una solución determina la nueva temperatura
	 */
	double enfria(double temperaturaActual, double bondadSolucion);
}
