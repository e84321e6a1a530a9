/*
 * Observer whose three methods do nothing, usable wherever an observer is required but none is
 * wanted.
 */
package es.us.lsi.isa.fomfw.observer;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;

/**
 * Observador que no hace nada.
 */
public class NullObserver implements Observer {

	@Override
	public void setMetaheuristic(Metaheuristic metaheuristic) {
	}

	@Override
	public void resetObserver() {
	}

	@Override
	public void notice() {
	}
}
