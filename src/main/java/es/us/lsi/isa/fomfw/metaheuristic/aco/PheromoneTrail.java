/*
 * Contract for trails updated from ants given as a collection or array, then evaporated or reset.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.solution.ant.Ant;

import java.util.Collection;

public interface PheromoneTrail {
	void update(Collection<Ant> ants);
	void update(Ant[] ants);
	void evaporate(); 
	void reset();
}
