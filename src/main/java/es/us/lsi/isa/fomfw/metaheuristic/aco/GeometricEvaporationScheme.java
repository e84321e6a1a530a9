/*
 * Evaporates pheromone by multiplying the current value by a ratio, which can be changed between
 * calls.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco;

/**
 * Evaporación geométrica: la feromona se multiplica por la razón.
 */
public class GeometricEvaporationScheme implements EvaporationScheme {
	private double ratio;

	public GeometricEvaporationScheme(double ratio) {
		this.ratio = ratio;
	}

	@Override
	public double evaporationValue(double currentValue) {
		// A ratio of 0.9 turns 10 into 9, and 9 into 8.1 on the next call.
		return currentValue * ratio;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}
}
