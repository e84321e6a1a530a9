package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.ant.Ant;

/**
 * Esta clase implementa el algoritmo Ant Colony Optimization (ACO).
 * 
 * The following code represents a sketch of the ACO algorithm:
 * <ul>
 * <li> [100] **Solution** AntColonyOptimization(initialSolution, problem, criterion): initialize pheromonetrail
 * <li> [101]   **Solution** optimum = initialSolution
 * <li> [102] 	&lt;**Solution**&gt; ants = new &lt;**Solution**&gt;
 * <li> [103] 	&lt;**Solution**&gt; updaters = new &lt;**Solution**&gt;;
 * <li> [104] 	**Solution** ant;
 * <li> [105] 	ants.append(initialSolution);
 * <li> [106] 	for(int i = 1; i < numberOfSolutions ; i++)
 * <li> [107] 		ants.append(initialSolution.createRandom());
 * <li> [108] 	while(!criterion.stop())
 * <li> [109] 		updaters = antsSelector(numberOfSolutions * updatePercentaje/100, ants);
 * <li> [110] 		pheromonetrail.update(updaters, evaporationRatio);
 * <li> [111] 		for each **Solution** ant in ants
 * <li> [112] 			ant.updateSolution(pheromonetrail);
 * <li> [113] 			if ant.getFitness() < optimum.getFitness() then optimum = ant.copy()
 * <li> [114] 		end for
 * <li> [115]	end while
 * <li> [116] 	return optimum
 * </ul>

 */
public class AntColonyOptimization extends Metaheuristic{

	/**
	 * Number of ants to use in each iteration
	 */
	protected int numberOfAnts;
	
	/**
	 * Percentage of ants that will be used to update the pheromone trail and determine the move to be followed
	 */
	protected int percentageOfTrailUpdaters;
	
	/**
	 * Weighting of pheromone in the local trail
	 */
	private double alpha;
	
	/**
	 * Weighting of heuristic data in the local trail
	 */
	private double beta;
	
	/**
	 * Array to store all the ants in an iteration. It is auxiliary to avoid instantiation of new colony at each iteration
	 */
	protected Ant[] antColony;
	
	/**
	 * Array to store the selected ants in an iteration. It is auxiliary to avoid instantiation of new updaters at each iteration
	 */
	protected Ant[] updaters;
	
	/**
	 * The pheromone trail object to be applied
	 */
	private PheromoneTrail pheromoneTrail;
		
	/**
	 * The selector used in order to determine the ants that will be used to update the pheromone trail and determine the move to be followed
	 */
	protected Selector pheromoneTrailUpdatersSelector;
	
	/**
	 * The metaheuristic model shared by all instances of this class
	 */
	protected static MetaheuristicModel model;
	
	/**
	 * Create a new Ant Colony Optimization (ACO) algorithm
	 * @param numberOfAnts the number of ants
	 * @param trail the pheromone trail object
	 * @param numberOfTrailUpdaters the percentage of ants to update the pheromone trail
	 * @param trailUpdaters the selector of the ants that will update the pheromone trail
	 * @param alpha the weighting of pheromone in the local trail
	 * @param beta the weighting of heuristic data in the local trail
	 * @param observer the observer of the algorithm 
	 * @param terminator the stopping criteria
	 */
	public AntColonyOptimization(int numberOfAnts, PheromoneTrail trail, int numberOfTrailUpdaters, Selector trailUpdaters, double alpha, double beta, Observer observer, Terminator terminator){
		super(observer, terminator);
		this.numberOfAnts = numberOfAnts;
		this.percentageOfTrailUpdaters = numberOfTrailUpdaters;		
		setPheromoneTrail(trail);
		this.pheromoneTrailUpdatersSelector = trailUpdaters;
		// Changing numberOfAnts directly skips this allocation. Use setNumberOfAnts so that both
		// arrays follow the new size.
		this.antColony = new Ant[numberOfAnts];
		// Integer division truncates: 15 ants at 10% give one slot.
		this.updaters = new Ant[numberOfAnts * this.percentageOfTrailUpdaters / 100];
		this.alpha = alpha;
		this.beta = beta;
	}
	
	/**
	 * Runs the ACO algorithm
	 * @param initial the initial solution to be used by the algorithm
	 * @return the best solution reached by the algorithm
	 */	
	@Override
	public Solution optimize(Solution initial){
		Solution result = initial;
		// A non-Ant solution is returned unchanged, without running the search or touching
		// niterations.
		if(initial instanceof Ant)
			result = optimize((Ant)initial);
		return result;
	}			

	/**
	 * Runs the ACO algorithm
	 * @param ant the initial solution to be used by the algorithm
	 * @return the best solution reached by the algorithm
	 */	
	private Solution optimize(Ant ant){
		// As many updaters as the updaters array holds: 15 ants at 10% give 1.
		int numberOfUpdaters = updaters.length;

		// Counts completed rounds of the main loop, so it stays 0 if the terminator is met at
		// once.
		niterations = 0;
		// Cloned because updateSolution changes the ants in place, and the stored optimum must not
		// change with them.
		this.optimum = ant.clone();
		terminator.reset();
		observer.resetObserver();
		// The trail is reset before the first update, so auto-managed MAX-MIN trails recompute
		// their bounds from this run's optimum.
		this.getPheromoneTrail().reset();
		
		// The caller's ant is used directly, not copied, so it is modified during the run.
		antColony[0] = ant;
		for(int i = 1; i < numberOfAnts; i++){			
			antColony[i] = (Ant)ant.createRandom();
			// Lower fitness is better; each improving random ant is cloned into the optimum.
			if(antColony[i].getFitness() < this.optimum.getFitness())
				this.optimum = antColony[i].clone();			
		}
		
		// The terminator receives null as the current solution; only the optimum is passed.
		while(!terminator.terminationCriteria(this.optimum, null, this) && !this.stop){
			// The order in each round is: select the updaters, evaporate, deposit, then move every
			// ant.
			pheromoneTrailUpdatersSelector.select(numberOfUpdaters, antColony, updaters);
			this.getPheromoneTrail().evaporate();
			this.getPheromoneTrail().update(updaters);			
			
			for (Ant activeAnt : antColony){
				// Every ant, including the updaters, builds a new solution from the updated trail.
				activeAnt.updateSolution(this.getPheromoneTrail(), alpha, beta);
				if(activeAnt.getFitness() < this.optimum.getFitness())
					optimum = activeAnt.clone();
			}
			niterations++;
			observer.notice();			
		}
		
		return this.optimum;	
	}
	
	/**
	 * Return the default metaheuristic model for ACO
	 * It is considered as a singleton
	 * @return the default metaheuristic model for ACO 
	 */
	public static MetaheuristicModel getModelACO(){
		// Built once and shared by all instances through the static field.
		if(model==null)
			model = createModel();
		return model;		
	}
	
	@Override
	public MetaheuristicModel getModel(){
		return getModelACO();
	}
	
	/**
	 * Return the metaheuristic model that represents an instance of this class
	 * @return the metaheuristic model that represents an instance of this class
	 */
	protected static MetaheuristicModel createModel(){
		MetaheuristicModel mymodel;
		// Bounds: ants from 0 upward, percentage 1 to 100, and alpha and beta non-negative. The
		// selector has no domain and is registered last.
		mymodel = new BaseMetaheuristicModel(AntColonyOptimization.class, new AntColonyOptimizationParamIteratorFactory());
		MetaheuristicParameter<Integer> numberOfAntsParameter = new BaseMetaheuristicParameter<>("NumberOfAnts", new BoundedDomain(0, Integer.MAX_VALUE));
		MetaheuristicParameter<Integer> percentageOfTrailUpdatersParameter = new BaseMetaheuristicParameter<>("PercentageOfTrailUpdaters", new BoundedDomain(1, 100));
		MetaheuristicParameter<Selector> selector = new BaseMetaheuristicParameter<>("PheromoneTrailUpdatersSelector");
		MetaheuristicParameter<Double> alphaParameter = new BaseMetaheuristicParameter<>("Alpha", new BoundedDomain(0.0, Double.MAX_VALUE));
		MetaheuristicParameter<Double> betaParameter = new BaseMetaheuristicParameter<>("Beta", new BoundedDomain(0.0, Double.MAX_VALUE));

		mymodel.getParameters().add(numberOfAntsParameter);
		mymodel.getParameters().add(percentageOfTrailUpdatersParameter);
		mymodel.getParameters().add(alphaParameter);
		mymodel.getParameters().add(betaParameter);
		mymodel.getParameters().add(selector);
		
		return mymodel;
	}

	/**
	 * Returns the pheromone trail used by this ACO algorithm
	 * @return the pheromone trail used by this ACO algorithm
	 */
	public PheromoneTrail getPheromoneTrail() {
		return pheromoneTrail;
	}

	/**
	 * Sets the pheromone trail used by this ACO algorithm
	 * @param pheromoneTrail the pheromone trail to set
	 */
	public void setPheromoneTrail(PheromoneTrail pheromoneTrail) {
		this.pheromoneTrail = pheromoneTrail;
		if (pheromoneTrail instanceof AbstractPheromoneTrail)
			((AbstractPheromoneTrail) pheromoneTrail).setACO(this);
	}

	/**
	 * Returns the alpha weighting parameter
	 * @return the alpha weighting parameter
	 */
	public double getAlpha() {
		return alpha;
	}

	/**
	 * Sets the alpha weighting parameter
	 * @param alpha the alpha value to set
	 */
	public void setAlpha(double alpha) {
		this.alpha = alpha;
	}

	/**
	 * Returns the beta weighting parameter
	 * @return the beta weighting parameter
	 */
	public double getBeta() {
		return beta;
	}

	/**
	 * Sets the beta weighting parameter
	 * @param beta the beta value to set
	 */
	public void setBeta(double beta) {
		this.beta = beta;
	}
	
	/**
	 * Returns the number of ants used by the algorithm
	 * @return the number of ants used by the algorithm
	 */
	public int getNumberOfAnts() {
		return numberOfAnts;
	}

	/**
	 * Sets the number of ants to be used by the algorithm
	 * @param value the desired number of ants to use
	 */
	public void setNumberOfAnts(int value) {
		this.numberOfAnts = value;
		// Both arrays are reallocated empty; the colony is refilled at the start of the next
		// optimize.
		this.antColony = new Ant[this.numberOfAnts];
		this.updaters = new Ant[this.numberOfAnts * percentageOfTrailUpdaters / 100];
	}

	/**
	 * Returns the percentage of ants that will be allowed to update the pheromone trail
	 * @return the percentage of ants that will be allowed to update the pheromone trail
	 */
	public int getPercentageOfTrailUpdaters() {
		return percentageOfTrailUpdaters;
	}

	/**
	 * Sets the percentage of ants that will be allowed to update the pheromone trail
	 * @param value the desired percentage of ants that will be allowed to update the pheromone trail
	 */
	public void setPercentageOfTrailUpdaters(int value) {
		this.percentageOfTrailUpdaters = value;		
		// Only the updaters array depends on the percentage, so the colony is kept.
		this.updaters = new Ant[this.numberOfAnts * percentageOfTrailUpdaters / 100];
	}	

	@Override
	public String toString(){
		return "ACO("+numberOfAnts+","+percentageOfTrailUpdaters+"%,"+pheromoneTrailUpdatersSelector+","+alpha+","+beta+","+pheromoneTrail+")";
	}
	
	@Override
	public boolean equals(Object obj){
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The observer, terminator and stop flag are ignored. hashCode uses the same fields, so
		// the two agree.
		final AntColonyOptimization other = (AntColonyOptimization) obj;
		if (this.numberOfAnts != other.numberOfAnts)
			return false;
		if (this.percentageOfTrailUpdaters != other.percentageOfTrailUpdaters)
			return false;
		// Bitwise comparison: NaN equals NaN, while 0.0 and -0.0 differ.
		if (Double.doubleToLongBits(this.alpha) != Double.doubleToLongBits(other.alpha))
			return false;
		if (Double.doubleToLongBits(this.beta) != Double.doubleToLongBits(other.beta))
			return false;
		// Trails and selectors match when both are null, are the same object, or are equal.
		if (this.pheromoneTrail != other.pheromoneTrail && (this.pheromoneTrail == null || !this.pheromoneTrail.equals(other.pheromoneTrail)))
			return false;
		if (this.pheromoneTrailUpdatersSelector != other.pheromoneTrailUpdatersSelector && (this.pheromoneTrailUpdatersSelector == null || !this.pheromoneTrailUpdatersSelector.equals(other.pheromoneTrailUpdatersSelector)))
			return false;
		return true;
	}

	@Override
	public int hashCode(){
		int hash = 3;
		hash = 59 * hash + this.numberOfAnts;
		hash = 59 * hash + this.percentageOfTrailUpdaters;
		hash = 59 * hash + (int) (Double.doubleToLongBits(this.alpha) ^ (Double.doubleToLongBits(this.alpha) >>> 32));
		hash = 59 * hash + (int) (Double.doubleToLongBits(this.beta) ^ (Double.doubleToLongBits(this.beta) >>> 32));
		hash = 59 * hash + (this.pheromoneTrail != null ? this.pheromoneTrail.hashCode() : 0);
		hash = 59 * hash + (this.pheromoneTrailUpdatersSelector != null ? this.pheromoneTrailUpdatersSelector.hashCode() : 0);
		return hash;
	}
}
