/*
 * Builds tabu memories, either a default one or from a textual description.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

public interface TabuMemoryFactory {

	TabuMemory tabuMemory();

	TabuMemory tabuMemory(String description);

}
