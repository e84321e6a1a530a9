/*
 * Multiplies the temperature by a fixed rate at each cooling step and ignores the fitness
 * difference.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

/**
 * Enfriador Geométrico
 */
public class GeometricCooler implements Cooler {

	/**
	 * Tasa de enfriamiento
	 */
	private double rate;

	public GeometricCooler(double razon) {
		super();
		this.rate = razon;
	}

	@Override
	public double enfria(double temperaturaActual, double diferencia){
		// E.g. rate 0.99 turns 1000 into 990; a rate of 1 or more does not lower a positive
		// temperature.
		return getRate() * temperaturaActual;
	}
	
	@Override
	public String toString(){
		return "GeometricCooler(" + getRate() + ")"; 
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double razon) {
		this.rate = razon;
	}
	
	
}
