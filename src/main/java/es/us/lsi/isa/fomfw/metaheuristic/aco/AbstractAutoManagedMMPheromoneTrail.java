package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.solution.ant.Ant;

import java.util.Collection;

/**
 * Clase abstracta para estrategia de gestión del rastro de feromonas con características de MAX-MIN, donde los parámetros de este último (máximo y mínimo) están definidos de manera automática a partir del óptimo actual del algoritmo ACO.
 * 
 */
public abstract class AbstractAutoManagedMMPheromoneTrail extends AbstractMMPheromoneTrail {

	/**
	 * Value used to compute p_dec = pBest^(1 / solutionComponents)
	 */
	private double pBest;
	
	/**
	 * 1.0 - (evaporation ratio)
	 */
	private double geometricEvaporationValue;
	/**
	 * Number of components of the solution
	 */
	private int solutionComponents;
	/**
	 * Number of items from which the next can be chosen, in average
	 */
	private double averageItemsToChoose;
	
	/**
	 * Variable auxiliar que almacena el óptimo. Se usa para detectar cuándo hay que actualizar los valores máximo y mínimo del trail de feromona
	 */
	protected Ant optimum;
			
	public AbstractAutoManagedMMPheromoneTrail(AntColonyOptimization aco, double geometricEvaporationValue, double pBest, int solutionComponents, double averageItemsToChoose) {
		// Max and min start at 0.0. They are set from the ACO optimum on the first update, because
		// optimum starts null.
		super(new GeometricEvaporationScheme(geometricEvaporationValue), aco, 0.0, 0.0);
		
		this.geometricEvaporationValue = geometricEvaporationValue;
		this.pBest = pBest;
		this.solutionComponents = solutionComponents;
		this.averageItemsToChoose = averageItemsToChoose;
		optimum = null;
	}

	/**
	 * Method invoked in order to update this {@link PheromoneTrail}
	 *
	 * @param ants the set of ants to be used during the update
	 */
	@Override
	public void update(Collection<Ant> ants) {
		// The check compares references. ACO stores a fresh clone whenever it improves, so every
		// improvement triggers a recompute. Without an ACO, the bounds take their fallback.
		if(this.getACO() == null || this.getACO().getOptimum() != optimum)
			updateMaxMinValues();
		
		super.update(ants);
	}

	/**
	 * Method invoked in order to update this {@link PheromoneTrail}
	 *
	 * @param ants the set of ants to be used during the update
	 */
	@Override
	public void update(Ant[] ants) {		
		if(this.getACO() == null || this.getACO().getOptimum() != optimum)
			updateMaxMinValues();
		
		super.update(ants);
	}
	
	/**
	 * Forgets the stored optimum, so that MAX and MIN are recomputed on the next update
	 */
	@Override
	public void reset() {
		// Only the optimum is forgotten. Max and min keep their values until the next update
		// recomputes them.
		optimum = null;
	}

	/**
	 * Update the Max/Min parameters of the {@link AbstractMMPheromoneTrail}
	 */
	protected void updateMaxMinValues() {
		if(getACO() != null) {
			optimum = (Ant)this.getACO().getOptimum();
			if(optimum != null) {
				// max = deposit(optimum) / (1 - geometricEvaporationValue). For example, a deposit
				// of 2.0 with a value of 0.9 gives 20. The value must differ from 1.
				this.setMax(potentialPheromoneToDeposit(optimum)/(1.0 - this.getGeometricEvaporationValue()));
				
				double exponent = 1.0 / this.getSolutionComponents();
				
				double pdec = Math.pow(this.getPBest(), exponent);
				
				// min = max(1 - pdec) / ((averageItems - 1) * pdec). For example, pBest 0.05 with
				// 100 components gives pdec ≈ 0.9705, and with 10 items on average and max 20 this
				// gives min ≈ 0.068. averageItemsToChoose must exceed 1, and solutionComponents
				// must be positive.
				this.setMin(this.getMax() * (1.0 - pdec) / (((this.getAverageItemsToChoose() - 1.0)) * pdec) );
			} else {
				// Without an ACO or an optimum, the bounds fall back to the range 0 to 1.
				this.setMax(1.0);
				this.setMin(0.0);
			}
		} else {
			this.setMax(1.0);
			this.setMin(0.0);
		}
	}

	/**
	 * Returns the value of PBest
	 * @return the value of PBest
	 */
	public double getPBest() {
		return pBest;
	}

	/**
	 * Sets the value of PBest
	 * @param pBest the value to be set
	 */
	public void setPBest(double pBest) {
		this.pBest = pBest;
	}

	/**
	 * Returns the value of the geometrical evaporation ratio
	 * @return the value of the geometrical evaporation ratio
	 */
	public double getGeometricEvaporationValue() {
		return geometricEvaporationValue;
	}

	/**
	 * Sets the value of the geometrical evaporation ratio
	 * @param geometricEvaporationValue the value to be set
	 */
	public void setGeometricEvaporationValue(double geometricEvaporationValue) {
		// The evaporation scheme must still be a GeometricEvaporationScheme, or the cast on the
		// next line fails.
		this.geometricEvaporationValue = geometricEvaporationValue;
		((GeometricEvaporationScheme)this.getEvaporationScheme()).setRatio(geometricEvaporationValue);
	}

	/**
	 * Returns the value of the number of solution components
	 * @return the value of the number of solution components
	 */
	public int getSolutionComponents() {
		return solutionComponents;
	}

	/**
	 * Sets the value of the number of solution components
	 * @param solutionComponents the value to be set
	 */
	public void setSolutionComponents(int solutionComponents) {
		this.solutionComponents = solutionComponents;
	}

	/**
	 * Returns the average number of items to choose from 
	 * @return the average number of items to choose from
	 */
	public double getAverageItemsToChoose() {
		return averageItemsToChoose;
	}

	/**
	 * Sets the average number of items to choose from
	 * @param averageItemsToChoose the value to be set
	 */
	public void setAverageItemsToChoose(double averageItemsToChoose) {
		this.averageItemsToChoose = averageItemsToChoose;
	}
	
}
