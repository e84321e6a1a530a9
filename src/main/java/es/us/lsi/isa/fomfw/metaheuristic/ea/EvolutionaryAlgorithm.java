package es.us.lsi.isa.fomfw.metaheuristic.ea;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.ea.replacer.BaseReplacer;
import es.us.lsi.isa.fomfw.metaheuristic.ea.replacer.Replacer;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.selector.ElitistSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.RandomSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.RouletteWeelSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.individual.Individual;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 *          Implementation of evolutionary metaheuristic. It is part of
 *          Evolutionary Algorithm class.
 */
public class EvolutionaryAlgorithm extends Metaheuristic {
	/**
	 * This is shared by all instances and built lazily by getModelGA.
	 */
	protected static MetaheuristicModel model;
	
	/* Auxiliar variables for control evolutionary evolution */
	/**
	 * Population of the process
	 */
	protected Individual[] population;
	/**
	 * This is the parent pool for crossover, allocated by aplica.
	 */
	protected Individual[] selected;
	/**
	 * Size of the population
	 */
	protected int populationSize;
	/**
	 * Probability of crossover operation
	 */
	protected double crossoverProbability;
	/**
	 * Resemblance threshold from which incest treatment is applied
	 */
	protected double incestLimit;
	/**
	 * Probability of mutation
	 */
	protected double mutationProbability;
	/**
	 * Probability of inversion
	 */
	protected double inversionProbability;
	/**
	 * Selector for the mutation
	 */
	private Selector mutationSelector;
	/**
	 * Selector for the inversion
	 */
	private Selector inversionSelector;
	/**
	 * Selector for the crossover
	 */
	private Selector crossoverSelector;
	/**
	 * Replacer for promote individuals to next generation
	 */
	private Replacer survivalReplacer;
	/**
	 * Special treatment of incest
	 */
	private boolean incestTreatment;

	/**
	 * 
	 * @param nindividuos              Size of population
	 * @param crossoverProbability             Crossover probability
	 * @param limiteincesto            Resemblance threshold for incest treatment
	 * @param probmutacion             Probability of mutation
	 * @param probinversion            Probability of inversion
	 */
	public EvolutionaryAlgorithm(int nindividuos, double crossoverProbability, double limiteincesto, double probmutacion,
			double probinversion) {
		// The defaults are random selectors for mutation and inversion, a roulette-wheel selector
		// for crossover, and a BaseReplacer driven by an elitist selector.
		this(nindividuos, crossoverProbability, limiteincesto, probmutacion, probinversion,
			new RandomSelector(false),
			new RandomSelector(false),
			new RouletteWeelSelector(true),
			new BaseReplacer(false, new ElitistSelector(false)));
	}
	
	/**
	 * 
	 * @param nindividuos              Size of population
	 * @param crossoverProbability             Crossover probability
	 * @param limiteincesto            Resemblance threshold for incest treatment
	 * @param probmutacion             Probability of mutation
	 * @param probinversion            Probability of inversion
	 * @param selectorCruce            Selector for the crossover. Optional
	 * @param replacerSupervivencia    Replacer for promote individuals to next
	 *                                 generation. Optional
	 * @param selectorInversion        Selector for the inversion. Optional
	 * @param selectorMutacion         Selector for the mutation. Optional
	 */
	public EvolutionaryAlgorithm(int nindividuos, double crossoverProbability, double limiteincesto, double probmutacion,
			double probinversion, Selector selectorMutacion, Selector selectorInversion, Selector selectorCruce, Replacer replacerSupervivencia) {
		super();
		this.populationSize = nindividuos;
		this.crossoverProbability = crossoverProbability;
		this.incestLimit = limiteincesto;
		this.mutationProbability = probmutacion;
		this.inversionProbability = probinversion;
		population = new Individual[this.populationSize];

		this.crossoverSelector = selectorCruce;
		this.mutationSelector = selectorMutacion;
		this.inversionSelector = selectorInversion;
		
		this.survivalReplacer = replacerSupervivencia;
		// Incest treatment is enabled by default; setIncestTreatment turns it off.
		this.incestTreatment = true;
	}

	/**
	 * 
	 * @param observer          Observer for the solver. Optional
	 * @param terminador        Terminator criteria.
	 * @param Nindividuos              Size of population
	 * @param crossoverProbability             Crossover probability
	 * @param LimiteIncesto            Resemblance threshold for incest treatment
	 * @param ProbMutacion             Probability of mutation
	 * @param ProbInversion            Probability of inversion
	 * @param selectorCruce            Selector for the crossover. Optional
	 * @param replacerSupervivencia    Replacer for promote individuals to next
	 *                                 generation. Optional
	 * @param selectorMutacion         Selector for the mutation. Optional
	 */
	public EvolutionaryAlgorithm(Observer observer, Terminator terminador, int Nindividuos, double crossoverProbability, double LimiteIncesto,
			double ProbMutacion, double ProbInversion,
			Selector selectorMutacion, Selector selectorCruce, Replacer replacerSupervivencia) {
		super(observer, terminador);
		this.populationSize = Nindividuos;
		this.crossoverProbability = crossoverProbability;
		this.incestLimit = LimiteIncesto;
		this.mutationProbability = ProbMutacion;
		this.inversionProbability = ProbInversion;
		population = new Individual[this.populationSize];
		this.crossoverSelector = selectorCruce;
		this.mutationSelector = selectorMutacion;
		// This form takes no inversion selector, so it gets the default of the five-argument form.
		this.inversionSelector = new RandomSelector(false);
		this.survivalReplacer = replacerSupervivencia;
	}

	@Override
	public Solution optimize(Solution sol) {
		// Only Individual solutions run the evolutionary loop; anything else goes to the
		// superclass.
		if (sol instanceof Individual) {
			return aplica((Individual) sol);
		}
		else {
			return super.optimize(sol);
		}
	}
	/**
	 * Evolution process
	 * 
	 * @param ind Individual for obtain problem definition
	 */
	public Solution aplica(Individual ind) {
		// Number of parents is floor(populationSize * crossoverProbability), fixed for the whole
		// run. For example, 50 * 0.8 gives 40, while 10 * 0.05 gives 0, so no offspring are bred
		// and the replacer receives an empty array.
		int nPadres = (int) (this.populationSize * this.crossoverProbability);
		selected = new Individual[nPadres];
		Individual[] nuevos = null;
		niterations = 0;
		// The first individual is built before the loop so that optimum is never null when later
		// fitness comparisons read it. Every comparison uses <, so a lower fitness counts as
		// better throughout the class.
		population[0] = (Individual) ind.createRandom();
		population[0].optimice();
		optimum = population[0];
		terminator.reset();
		observer.resetObserver();

		// If isStop() turns true here, the remaining slots stay null. modifyPopulation skips null
		// entries for this reason.
		for (int i = 1; i < populationSize && (!isStop()); i++) {
			population[i] = (Individual) ind.createRandom();
			population[i].optimice();
			if (population[i].getFitness() < optimum.getFitness())
				optimum = population[i];
		}
		// The terminator is given both the best individual seen so far and whatever currently sits
		// in slot 0.
		while (!terminator.terminationCriteria(optimum, population[0], this) && (!isStop())) {
			// Muta o Inversion de indivíduos de la población
			modifyPopulation();
			// Reproducción
			nuevos = newGeneration();
			// Sustitución de la población mediante el replacer de supervivencia
			newPopulation(nuevos);

			niterations++;
			observer.notice();
		}
		return optimum;
	}

	/**
	 * Process for modify population with mutation and inversion operators
	 */
	public void modifyPopulation() {
		// Every non-null individual gets the chance to mutate, with mutationProbability passed to
		// the individual. Inversion only touches the n individuals chosen by the inversion
		// selector.
		for (int i = 0; i < this.populationSize && (!isStop()); i++) {
			if (population[i] != null) {
				population[i].mutation(mutationProbability);
				if (population[i].getFitness() < optimum.getFitness())
					optimum = population[i];
			}
		}
		// The inversion count is the number of successes in populationSize independent trials at
		// inversionProbability. For example, 100 trials at 0.1 give about 10 inversions.
		int n = calculaNVeces(populationSize, inversionProbability);
		// The selector may return null entries, and these are skipped.
		Solution[] seleccionadas = getInversionSelector().select(n, population);
		for (int i = 0; (i < n && (!isStop())); i++) {
			if (seleccionadas[i] != null) {
				((Individual) seleccionadas[i]).invert();
				if (seleccionadas[i].getFitness() < optimum.getFitness())
					optimum = seleccionadas[i];
			}
		}
	}

	/**
	 * Produces a new generation
	 * 
	 * @return New individuals
	 */
	public Individual[] newGeneration() {
		// The crossover selector fills selected in place. Its length was fixed when aplica
		// started, so changing populationSize or crossoverProbability mid-run does not resize it.
		getCrossoverSelector().select(selected.length, population, selected);
		Selector sel = new RandomSelector(false);
		Individual[] parents = new Individual[2];
		Individual[] offsprings = null;
		List<Individual> allOffsprings = new ArrayList<>();
		for (int i = 0; i < selected.length && (!isStop()); i++) {
			// Each of the selected.length iterations draws one pair from the parent pool. The
			// number of offspring is therefore selected.length times the number each crossover
			// returns.
			Solution[] aux = sel.select(2, selected);

			System.arraycopy(aux, 0, parents, 0, 2);
			// A pair whose resemblance reaches incestLimit is bred through incestTreatment instead
			// of plain crossover. When incestTreatment is false, resemblance is not evaluated at
			// all.
			if (incestTreatment && parents[0].resemblance(parents[1]) >= incestLimit) {
				// incestTreatment gets a copy of the parent pool, so it cannot reorder or
				// overwrite selected.
				Individual[] fertiles = new Individual[selected.length];
				System.arraycopy(selected, 0, fertiles, 0, selected.length);
				offsprings = incestTreatment(parents, fertiles);
				allOffsprings.addAll(Arrays.asList(offsprings));
			} else {
				offsprings = parents[0].crossover(parents[1]);
				allOffsprings.addAll(Arrays.asList(offsprings));
			}
			// optimum tracks the best individual ever produced. It may be an offspring that the
			// survival replacer later drops from the population.
			for (int j = 0; j < offsprings.length; j++) {
				if (offsprings[j].getFitness() < this.optimum.getFitness())
					optimum = offsprings[j];
			}

		}
		return allOffsprings.toArray(new Individual[0]);
	}

	/**
	 * Take the new individuals to next generation using the survival replacer
	 * 
	 * 
	 * @param newIndividual New individuals created
	 */

	public void newPopulation(Individual[] newIndividual) {
		// The replacer fills a fresh array with populationSize survivors. These are then copied
		// into the existing population array, so a reference obtained from getPopulation() sees
		// the new generation. The population array must hold at least populationSize slots.
		Solution[] nuevaPoblacion = new Solution[populationSize];
		getSurvivalReplacer().replace(populationSize, population, newIndividual, nuevaPoblacion);
		System.arraycopy(nuevaPoblacion, 0, this.population, 0, this.populationSize);
	}

	
	/**
	 * The special treatment for incestum. Is generated the offspring and inverted
	 * 
	 * @param padres  Individuals incestum
	 * @param fertiles Set of individuals who can reproduce
	 */
	public Individual[] incestTreatment(Individual[] padres, Individual[] fertiles) {
		// Offspring of pairs that are too alike are inverted after crossover, on top of the normal
		// recombination.
		Individual[] result = padres[0].crossover(padres[1]);
		for (int i = 0; i < result.length; i++) {
			result[i].invert();
		}
		return result;
	}

	/**
	 * Return a number of how many times returns TRUE a operation with an
	 * probability when is repeated.
	 * 
	 * @param n       Number of repetitions
	 * @param probability Probability of operation
	 * @return Number of repetitions
	 */
	private int calculaNVeces(int n, double probability) {
		int result = 0;
		// Counting stops early once isStop() is true, so the result can be lower than a full draw.
		for (int i = 0; (i < n && (!isStop())); i++) {
			if (FOMConfig.getRandomNumberGenerator().nextDouble() < probability)
				result++;
		}
		return result;
	}

	public double getIncestLimit() {
		return incestLimit;
	}

	public void setIncestLimit(double LimiteIncesto) {
		this.incestLimit = LimiteIncesto;
	}

	public double getCrossoverProbability() {
		return crossoverProbability;
	}

	public void setCrossoverProbability(double crossoverProbability) {
		this.crossoverProbability = crossoverProbability;
	}

	public int getPopulationSize() {
		return populationSize;
	}

	public void setPopulationSize(int Nindividuos) {
		// Resizing discards the current population, leaving all slots null.
		this.populationSize = Nindividuos;
		population = new Individual[this.populationSize];
	}

	public double getInversionProbability() {
		return inversionProbability;
	}

	public void setInversionProbability(double ProbInversion) {
		this.inversionProbability = ProbInversion;
	}

	public double getMutationProbability() {
		return mutationProbability;
	}

	public void setMutationProbability(double ProbMutacion) {
		this.mutationProbability = ProbMutacion;
	}

	public Individual getIndividual(int index) {
		return population[index];
	}
	
	public Individual[] getPopulation () {
		// This is the live array, and newPopulation overwrites it in place each generation.
		return this.population;
	}

	public void setPopulation(int index, Individual poblacion) {
		this.population[index] = poblacion;
	}

	/**
	 * Only the array is copied; the individuals themselves are shared with the caller. The new
	 * length is not checked against populationSize.
	 */
	public void setPopulation(Individual[] poblacion) {
		this.population = new Individual[poblacion.length];
		System.arraycopy(poblacion, 0, this.population, 0, poblacion.length);
	}


	
	@Override
	public String toString() {
		return "GeneticAlgorithm(" + terminator.description() + "," + String.valueOf(populationSize) + "," + crossoverProbability + "," + incestLimit + "," + mutationProbability  + "," + inversionProbability + "," + this.getMutationSelector().toString () + "," + this.getInversionSelector().toString() + "," + this.getCrossoverSelector().toString () + "," + this.getSurvivalReplacer().toString() + ")";
	}
	
	

	protected static MetaheuristicModel createModel() {
		// These parameter names must match the strings
		// EvolutionaryAlgorithmParamIteratorFactory.create dispatches on. The four
		// probability-like parameters are bounded to [0, 1].
		MetaheuristicModel mymodel = new BaseMetaheuristicModel(EvolutionaryAlgorithm.class, new EvolutionaryAlgorithmParamIteratorFactory());
		MetaheuristicParameter<Integer> populationSizeParameter = new BaseMetaheuristicParameter<Integer>("PopulationSize");
		MetaheuristicParameter<Double> crossoverProbabilityParameter = new BaseMetaheuristicParameter<Double>("CrossoverProbability", new BoundedDomain (0.0, 1.0));
		MetaheuristicParameter<Double> mutationProbabilityParameter = new BaseMetaheuristicParameter<Double>("MutationProbability", new BoundedDomain (0.0, 1.0));
		MetaheuristicParameter<Double> inversionProbabilityParameter = new BaseMetaheuristicParameter<Double>("InversionProbability", new BoundedDomain (0.0, 1.0));
		MetaheuristicParameter<Double> incestLimitParameter = new BaseMetaheuristicParameter<Double>("IncestLimit", new BoundedDomain (0.0, 1.0));
		MetaheuristicParameter<Replacer> survivalReplacerParameter = new BaseMetaheuristicParameter<Replacer> ("SurvivalReplacer");
		MetaheuristicParameter<Selector> mutationSelectorParameter  = new BaseMetaheuristicParameter<Selector>("MutationSelector");
		MetaheuristicParameter<Selector> inversionSelectorParameter  = new BaseMetaheuristicParameter<Selector>("InversionSelector");
		MetaheuristicParameter<Selector> crossoverSelectorParameter  = new BaseMetaheuristicParameter<Selector>("CrossoverSelector")	;
		mymodel.getParameters().add(populationSizeParameter);
		mymodel.getParameters().add(crossoverProbabilityParameter);
		mymodel.getParameters().add(mutationProbabilityParameter);
		mymodel.getParameters().add(inversionProbabilityParameter);
		mymodel.getParameters().add(incestLimitParameter);
		
		mymodel.getParameters().add(survivalReplacerParameter);
		mymodel.getParameters().add(mutationSelectorParameter);
		mymodel.getParameters().add(inversionSelectorParameter);
		mymodel.getParameters().add(crossoverSelectorParameter);
		return mymodel;
	}

	@Override
	public MetaheuristicModel getModel() {
		return getModelGA();
	}

	/**
	 * 
	 * @return model for this class
	 */
	public static MetaheuristicModel getModelGA() {
		// The model is built on first use and then shared by every instance through the static
		// field.
		if (model == null) {
			model = createModel();
		}
		return model;
	}

	/**
	 * @return the mutationSelector
	 */
	public Selector getMutationSelector() {
		return mutationSelector;
	}

	/**
	 * @param mutationSelector the mutationSelector to set
	 */
	public void setMutationSelector(Selector mutationSelector) {
		this.mutationSelector = mutationSelector;
	}

	/**
	 * @return the inversionSelector
	 */
	public Selector getInversionSelector() {
		return inversionSelector;
	}

	/**
	 * @param inversionSelector the inversionSelector to set
	 */
	public void setInversionSelector(Selector inversionSelector) {
		this.inversionSelector = inversionSelector;
	}

	/**
	 * @return the crossoverSelector
	 */
	public Selector getCrossoverSelector() {
		return crossoverSelector;
	}

	/**
	 * @param crossoverSelector the crossoverSelector to set
	 */
	public void setCrossoverSelector(Selector crossoverSelector) {
		this.crossoverSelector = crossoverSelector;
	}

	/**
	 * @return the survivalReplacer
	 */
	public Replacer getSurvivalReplacer() {
		return survivalReplacer;
	}

	/**
	 * @param survivalReplacer the survivalReplacer to set
	 */
	public void setSurvivalReplacer(Replacer survivalReplacer) {
		this.survivalReplacer = survivalReplacer;
	}

	/**
	 * @return the incestTreatment
	 */
	public boolean isIncestTreatment() {
		return incestTreatment;
	}

	/**
	 * @param incestTreatment the incestTreatment to set
	 */
	public void setIncestTreatment(boolean incestTreatment) {
		this.incestTreatment = incestTreatment;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final EvolutionaryAlgorithm other = (EvolutionaryAlgorithm) obj;
		if (this.populationSize != other.populationSize) {
			return false;
		}
		// Comparing bit patterns makes NaN equal to NaN and 0.0 differ from -0.0. It also keeps
		// equals consistent with hashCode. Population and run state are not part of equality.
		if (Double.doubleToLongBits(this.crossoverProbability) != Double.doubleToLongBits(other.crossoverProbability)) {
			return false;
		}
		if (Double.doubleToLongBits(this.incestLimit) != Double.doubleToLongBits(other.incestLimit)) {
			return false;
		}
		if (Double.doubleToLongBits(this.mutationProbability) != Double.doubleToLongBits(other.mutationProbability)) {
			return false;
		}
		if (Double.doubleToLongBits(this.inversionProbability) != Double.doubleToLongBits(other.inversionProbability)) {
			return false;
		}
		if (this.mutationSelector != other.mutationSelector
			&& (this.mutationSelector == null || !this.mutationSelector.equals(other.mutationSelector))) {
			return false;
		}
		if (this.inversionSelector != other.inversionSelector
			&& (this.inversionSelector == null || !this.inversionSelector.equals(other.inversionSelector))) {
			return false;
		}
		if (this.crossoverSelector != other.crossoverSelector
			&& (this.crossoverSelector == null || !this.crossoverSelector.equals(other.crossoverSelector))) {
			return false;
		}
		if (this.survivalReplacer != other.survivalReplacer
			&& (this.survivalReplacer == null || !this.survivalReplacer.equals(other.survivalReplacer))) {
			return false;
		}
		if (this.incestTreatment != other.incestTreatment) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 5;
		hash = 19 * hash + this.populationSize;
		// This folds the 64-bit pattern into an int the same way Double.hashCode does, matching
		// the bit comparison in equals.
		hash = 19 * hash + (int) (Double.doubleToLongBits(this.crossoverProbability)
			^ (Double.doubleToLongBits(this.crossoverProbability) >>> 32));
		hash = 19 * hash + (int) (Double.doubleToLongBits(this.incestLimit)
			^ (Double.doubleToLongBits(this.incestLimit) >>> 32));
		hash = 19 * hash + (int) (Double.doubleToLongBits(this.mutationProbability)
			^ (Double.doubleToLongBits(this.mutationProbability) >>> 32));
		hash = 19 * hash + (int) (Double.doubleToLongBits(this.inversionProbability)
			^ (Double.doubleToLongBits(this.inversionProbability) >>> 32));
		// A null selector or replacer contributes 0, mirroring the null handling in equals.
		hash = 19 * hash + (this.mutationSelector != null ? this.mutationSelector.hashCode() : 0);
		hash = 19 * hash + (this.inversionSelector != null ? this.inversionSelector.hashCode() : 0);
		hash = 19 * hash + (this.crossoverSelector != null ? this.crossoverSelector.hashCode() : 0);
		hash = 19 * hash + (this.survivalReplacer != null ? this.survivalReplacer.hashCode() : 0);
		hash = 19 * hash + (this.incestTreatment ? 1 : 0);
		return hash;
	}
	
	
	
}
