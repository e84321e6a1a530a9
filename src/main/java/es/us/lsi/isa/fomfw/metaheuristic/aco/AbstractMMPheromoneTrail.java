package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.solution.ant.Ant;

/**
 * Base de los rastros de feromonas MAX-MIN, con sus valores máximo y mínimo.
 */
public abstract class AbstractMMPheromoneTrail extends AbstractPheromoneTrail {
	private double max;
	private double min;

	public AbstractMMPheromoneTrail(EvaporationScheme scheme, AntColonyOptimization aco, double max, double min) {
		super(scheme, aco);
		this.max = max;
		this.min = min;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	/**
	 * Feromona que depositaría la hormiga indicada.
	 */
	protected abstract double potentialPheromoneToDeposit(Ant ant);
}
