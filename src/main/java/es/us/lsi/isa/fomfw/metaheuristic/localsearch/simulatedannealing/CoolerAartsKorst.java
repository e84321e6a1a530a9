package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

/**
 * Enfriador propuesto por Aarts y Korst.
 */
public class CoolerAartsKorst implements Cooler {

	private double sigma;

	public CoolerAartsKorst(double sigma) {
		super();
		this.sigma = sigma;
	}
	
	/**
	 * New temperature is T / (1 + T·ln(1 + |d|) / (3σ)); e.g. T=100, d=e−1, σ=2 gives 100/(1+100/6)
	 * ≈ 5.66.
	 */
	@Override
	public double enfria(double temperaturaActual, double diferencia){
		double nuevaTemperatura = temperaturaActual;
		double divisor = Math.log(1 + Math.abs(diferencia));
		divisor /= (3 * this.sigma);
		divisor *= temperaturaActual;
		divisor += 1;
		nuevaTemperatura /= divisor;
		return nuevaTemperatura;
	}
	
	@Override
	public String toString(){
		return "CoolerAartsKorst(" + this.sigma + ")"; 
	}

	
}
