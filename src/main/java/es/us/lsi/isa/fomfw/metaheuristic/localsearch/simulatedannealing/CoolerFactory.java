/*
 * Builds Cooler instances, either with defaults or from a text description.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

public interface CoolerFactory {

	Cooler cooler();

	Cooler cooler(String descripcion);

}
