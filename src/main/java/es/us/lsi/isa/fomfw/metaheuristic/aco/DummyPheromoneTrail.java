/*
 * Pheromone trail whose methods all do nothing; the factory's default spec names it, and it is
 * also the fallback when a trail class cannot be loaded.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.solution.ant.Ant;

import java.util.Collection;

public class DummyPheromoneTrail implements PheromoneTrail{

	@Override
	public void update(Collection<Ant> ants) {		
	}
	@Override
	public void update(Ant[] ants) {	
	}

	@Override
	public void evaporate() {
	}

	@Override
	public void reset() {
	}
}
