package es.us.lsi.isa.fomfw.observer;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;

/**
 * Observador de una metaheurística: se reinicia al empezar cada ejecución y se le avisa en cada
 * iteración.
 */
public interface Observer {
	public void setMetaheuristic(Metaheuristic metaheuristic);

	public void resetObserver();

	public void notice();
}
