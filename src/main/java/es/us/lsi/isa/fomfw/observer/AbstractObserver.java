/*
 * Shared base for observers that holds the observed metaheuristic, the names of the observed data
 * and a renderer; each subclass supplies notice.
 */
package es.us.lsi.isa.fomfw.observer;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.problem.renderer.ProblemRenderer;

/**
 * Base de los observadores que pasan sus datos a un representador.
 */
public abstract class AbstractObserver implements Observer {
	protected String[] observedDataName;
	protected int observedDataSize;
	protected ProblemRenderer renderer;
	protected Metaheuristic metaheuristic;

	@Override
	public void setMetaheuristic(Metaheuristic metaheuristic) {
		this.metaheuristic = metaheuristic;
	}

	/**
	 * Empty by default, so a subclass that needs per-run cleanup must override it.
	 */
	@Override
	public void resetObserver() {
	}

	@Override
	public abstract void notice();
}
