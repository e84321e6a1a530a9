package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.solution.ant.Ant;

import java.util.Collection;

/**
 * Esta clase es la base de toda implementación de un rastro de feromonas.
 * 
 */
public abstract class AbstractPheromoneTrail implements PheromoneTrail{
	
	/**
	 * Esquema de evaporación empleado por el algoritmo. Debe ocurrir siempre una evaporación en todo algoritmo ACO.
	 */
	protected EvaporationScheme evaporationScheme;
	
	/**
	 * Referencia al algoritmo ACO al que está asociado. Este algoritmo ha de estar relacionado con el uso del Pheromone Trail.
	 */
	private AntColonyOptimization aco;
	
	/**
	 * Crea un nuevo objeto
	 * @param scheme Esquema de evaporación.
	 * @param aco Algoritmo ACO asociado.
	 */
	public AbstractPheromoneTrail(EvaporationScheme scheme, AntColonyOptimization aco) {
		// The ACO may be null here; AntColonyOptimization joins the trail to itself when it takes
		// it.
		this.evaporationScheme = scheme;
		this.aco = aco;
	}
	
	/**
	 * Returns the evaporation scheme used by this {@link PheromoneTrail}
	 * @return the evaporation scheme used by this {@link PheromoneTrail}
	 */
	public EvaporationScheme getEvaporationScheme() {
		return evaporationScheme;
	}

	/**
	 * Sets the evaporation scheme used by this {@link PheromoneTrail}
	 * @param value the value to set
	 */
	public void setEvaporationScheme(EvaporationScheme value) {
		this.evaporationScheme = value;
	}
	
	/**
	 * Returns the ACO that uses this {@link PheromoneTrail}
	 * @return the ACO that uses this {@link PheromoneTrail}
	 */
	public AntColonyOptimization getACO() {
		return aco;
	}

	/**
	 * Sets the ACO that uses this {@link PheromoneTrail}
	 * @param ACO the value to set
	 */
	public void setACO(AntColonyOptimization ACO) {
		this.aco = ACO;
	}
	
	/**
	 * Method invoked in order to update this {@link PheromoneTrail}
	 *
	 * @param ants the set of ants to be used during the update
	 */
	@Override
	public void update(Collection<Ant> ants) {
		// Each ant deposits its own amount, in iteration order. Evaporation is not done here; ACO
		// calls evaporate before update.
		for(Ant ant : ants)
			update(ant,pheromoneToDeposit(ant));		
	}
	
	/**
	 * Method invoked in order to update this {@link PheromoneTrail}
	 *
	 * @param ants the set of ants to be used during the update
	 */	
	@Override
	public void update(Ant[] ants) {
		// ACO passes its updaters array here, so every slot must hold an ant when this runs.
		for(Ant ant : ants)
			update(ant,pheromoneToDeposit(ant));		
	}
	
	/**
	 * Deposit the given quantity of pheromone over the paths indicated in the {@link Ant}'s solution
	 * @param ant the ant whose solution is to be used
	 * @param value the quantity of pheromone to be deposited
	 */
	protected abstract void update(Ant ant, double value);
	
	/**
	 * Returns the amount of pheromone to be deposited according the values obtained by the given {@link Ant}
	 * @param ant the ant whose solution is to be used in the calculation
	 * @return the amount of pheromone to be deposited
	 */
	protected abstract double pheromoneToDeposit(Ant ant);	
}
