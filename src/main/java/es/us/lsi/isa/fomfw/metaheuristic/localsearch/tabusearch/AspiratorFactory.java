/*
 * Builds aspirators, either a default one or from a textual description.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

public interface AspiratorFactory {

	Aspirator aspirator();

	Aspirator aspirator(String descripcion);

}
