/*
 * Builds descent-search (SD) metaheuristics for the factory interface. create() makes the factory
 * on its first call, and every later call returns that same instance.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;

/**
 * 
 * Implementación del patrón factoría para crear <code>SD</code>s.
 * 
 * Patrón concreto (GoF)
 * 
 * 
 */
public class FactorySD implements MetaheuristicFactory {
    
    /**
     * Singleton
     */
    protected static MetaheuristicFactory singleton;
    
    private FactorySD ()
    {
            super ();
    }
    
    public static MetaheuristicFactory create() {
            if (singleton == null)
                    singleton = new FactorySD ();
            
            return singleton;
    }


	@Override
	public Metaheuristic metaheuristic() {
		return new SD ();
	}


	@Override
	public Metaheuristic metaheuristic(String descripcion) {
		// The description is ignored, so each call yields a new SD with its default
		// zero-improvement terminator.
		return metaheuristic();
	}
}
