/*
 * Cools by T / (1 + βT) and ignores the difference argument.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

/**
 * Enfriador propuesto por Lundy y Mees.
 */
public class CoolerLundyMees implements Cooler {

	private double beta;

	public CoolerLundyMees(double beta) {
		super();
		this.beta = beta;
	}

	@Override
	public double enfria(double temperaturaActual, double diferencia) {
		double nuevaTemperatura = temperaturaActual;
		double divisor = 1 + beta * temperaturaActual;
		nuevaTemperatura /= divisor;
		return nuevaTemperatura;
	}

	@Override
	public String toString() {
		return "CoolerLundyMees(" + this.beta + ")";
	}

}
