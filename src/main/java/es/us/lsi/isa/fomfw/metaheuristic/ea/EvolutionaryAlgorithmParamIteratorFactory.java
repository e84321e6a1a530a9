/*
 * Builds the iterators that sweep each numeric setting of the evolutionary algorithm across a
 * range, for use in hyperheuristic search. create matches a parameter by its name and returns a
 * StepParamIterator built from that parameter's range and step fields. Names it does not recognise
 * fall through to the inherited factory. The no-argument create methods look the parameter up in
 * the algorithm's shared static model, which getModelGA builds on first use, and then delegate to
 * the matching one-argument form.
 */
package es.us.lsi.isa.fomfw.metaheuristic.ea;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ExtensibleParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.StepParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.selector.SelectorParamIteratorFactory;

/**
 * Each numeric parameter has a pair of fields, a bounded range and a step. The three probabilities
 * and the incest limit default to 0.0 through 1.0 in steps of 0.01.
 */
public class EvolutionaryAlgorithmParamIteratorFactory extends ExtensibleParamIteratorFactory {

	/**
	 * Population size is swept from 1 to 1000 in steps of 1.
	 */
	private BoundedDomain<Integer> populationSizeRange = new BoundedDomain<>(1, 1000);
	/**
	 * The model declares PopulationSize without a domain, so this range, not the model, sets the
	 * bounds the sweep is given.
	 */
	private Integer populationSizeIncrement = new Integer(1);

	/**
	 * The range and step are used for the CrossoverProbability parameter, the former mortality
	 * index.
	 */
	private BoundedDomain<Double> deathProbabilityRange = new BoundedDomain<>(0.0, 1.0);
	private Double deathProbabilityIncement = new Double(0.01);

	/**
	 * The mutation, inversion and incest-limit pairs below use the same 0.0 to 1.0 bounds that
	 * createModel declares as their BoundedDomain, swept in 0.01 steps.
	 */
	private BoundedDomain<Double> mutationProbabilityRange = new BoundedDomain<>(0.0, 1.0);
	private Double mutationProbabilityIncement = new Double(0.01);

	private BoundedDomain<Double> inversionProbabilityRange = new BoundedDomain<>(0.0, 1.0);
	private Double inversionProbabilityIncement = new Double(0.01);

	private BoundedDomain<Double> incestLimitRange = new BoundedDomain<>(0.0, 1.0);
	private Double incestLimitIncrement = new Double(0.01);

	/***SURVIVAL PARAMETERS***/
	private SelectorParamIteratorFactory survivalSelectorParamIteratorFactory = new SelectorParamIteratorFactory();

	/***MUTATION PARAMETERS***/
	private SelectorParamIteratorFactory mutationSelectorParamIteratorFactory = new SelectorParamIteratorFactory();

	/***INVERSION PARAMETERS***/
	private SelectorParamIteratorFactory inversionSelectorParamIteratorFactory = new SelectorParamIteratorFactory();

	/***CROSSOVER PARAMETERS***/
	private SelectorParamIteratorFactory crossoverSelectorParamIteratorFactory = new SelectorParamIteratorFactory();

	@Override
	public ParamIterator create(MetaheuristicParameter param) {
		ParamIterator result = null;

		// Dispatch is by exact parameter name. Names not listed here, such as the selector and
		// replacer parameters, are handled by super.create.
		if (param.getName().equals("PopulationSize")) {
			// The raw param reaches a typed overload, so only the name check ties it to Integer.
			// These name strings must stay identical to the ones createModel registers, or the
			// parameter falls through to super.create.
			result = createPopulationSizeIterator(param);
		} 
		else if (param.getName().equals("CrossoverProbability")) {
			// CrossoverProbability is served by the death-probability range and step, so
			// setDeathProbabilityRange and setDeathProbabilityIncement change the crossover sweep.
			result = createDeathProbabilityIterator(param);
		}
		else if (param.getName().equals("MutationProbability")) {
			result = createMutationProbabilityIterator(param);
		}
		else if (param.getName().equals("InversionProbability")) {
			result = createInversionProbabilityIterator(param);
		}
		else if (param.getName().equals("IncestLimit")) {
			result = createIncestLimitIterator(param);
		}
		else {
			result = super.create(param);
		}

		return result;
	}

	
	public ParamIterator createDeathProbabilityIterator() {
		// Fetching by name from getModelGA builds the static model if no earlier call has, so this
		// works before any algorithm instance exists.
		return createDeathProbabilityIterator(EvolutionaryAlgorithm.getModelGA().getParameter("CrossoverProbability"));
	}

	protected ParamIterator createDeathProbabilityIterator(MetaheuristicParameter<Double> param) {
		StepParamIterator<Double> result;

		// The range and step are read through the getters at this moment. A later setter replaces
		// the field and affects only iterators created after it, while iterators already built
		// keep the objects they were given.
		result = new StepParamIterator<Double>(param, getDeathProbabilityRange(), getDeathProbabilityIncement());
		return result;
	}

	
	public ParamIterator createPopulationSizeIterator() {
		return createPopulationSizeIterator(EvolutionaryAlgorithm.getModelGA().getParameter("PopulationSize"));
	}

	protected ParamIterator createPopulationSizeIterator(MetaheuristicParameter<Integer> param) {
		StepParamIterator<Integer> result;

		result = new StepParamIterator<Integer>(param, getPopulationSizeRange(), getPopulationSizeIncrement());
		return result;
	}

	
	public ParamIterator createMutationProbabilityIterator() {
		return createMutationProbabilityIterator(EvolutionaryAlgorithm.getModelGA().getParameter("MutationProbability"));
	}

	protected ParamIterator createMutationProbabilityIterator(MetaheuristicParameter<Double> param) {
		StepParamIterator<Double> result;

		result = new StepParamIterator<Double>(param, getMutationProbabilityRange(), getMutationProbabilityIncement());
		return result;
	}

	
	public ParamIterator createInversionProbabilityIterator() {
		return createInversionProbabilityIterator(EvolutionaryAlgorithm.getModelGA().getParameter("InversionProbability"));
	}

	public ParamIterator createInversionProbabilityIterator(MetaheuristicParameter<Double> param) {
		StepParamIterator<Double> result;

		result = new StepParamIterator<Double>(param, getInversionProbabilityRange(), getInversionProbabilityIncement());
		return result;
	}

	public ParamIterator createIncestLimitIterator() {
		return createIncestLimitIterator(EvolutionaryAlgorithm.getModelGA().getParameter("IncestLimit"));
	}

	protected ParamIterator createIncestLimitIterator(MetaheuristicParameter<Double> param) {
		StepParamIterator<Double> result;

		// The algorithm takes the incest path when resemblance is at least incestLimit. At 0.0
		// every pair with non-negative resemblance is treated as incest, and raising the limit
		// step by step narrows that set.
		result = new StepParamIterator<Double>(param, getIncestLimitRange(), getIncestLimitIncrement());
		return result;
	}
	
	/**
	 * Each of these four getters returns its own instance, created separately as a field
	 * initialiser, not a shared one.
	 */
	public SelectorParamIteratorFactory getSurvivalSelectorParamIteratorFactory() {
		return survivalSelectorParamIteratorFactory;
	}
	
	public SelectorParamIteratorFactory getMutationSelectorParamIteratorFactory() {
		return mutationSelectorParamIteratorFactory;
	}	 
	
	public SelectorParamIteratorFactory getInversionSelectorParamIteratorFactory() {
		return inversionSelectorParamIteratorFactory;
	}
	
	public SelectorParamIteratorFactory getCrossoverSelectorParamIteratorFactory() {
		return crossoverSelectorParamIteratorFactory;
	}

	/**
	 * @return the populationSizeRange
	 */
	public BoundedDomain<Integer> getPopulationSizeRange() {
		return populationSizeRange;
	}

	/**
	 * @param populationSizeRange the populationSizeRange to set
	 */
	public void setPopulationSizeRange(BoundedDomain<Integer> populationSizeRange) {
		// No bounds check is made here, so a range wider than 1 to 1000 is passed on unchanged to
		// the next PopulationSize iterator.
		this.populationSizeRange = populationSizeRange;
	}

	/**
	 * @return the populationSizeIncrement
	 */
	public Integer getPopulationSizeIncrement() {
		return populationSizeIncrement;
	}

	/**
	 * @param populationSizeIncrement the populationSizeIncrement to set
	 */
	public void setPopulationSizeIncrement(Integer populationSizeIncrement) {
		this.populationSizeIncrement = populationSizeIncrement;
	}

	/**
	 * @return the deathProbabilityRange
	 */
	public BoundedDomain<Double> getDeathProbabilityRange() {
		return deathProbabilityRange;
	}

	/**
	 * @param deathProbabilityRange the deathProbabilityRange to set
	 */
	public void setDeathProbabilityRange(BoundedDomain<Double> deathProbabilityRange) {
		this.deathProbabilityRange = deathProbabilityRange;
	}

	/**
	 * @return the deathProbabilityIncement
	 */
	public Double getDeathProbabilityIncement() {
		return deathProbabilityIncement;
	}

	/**
	 * @param deathProbabilityIncement the deathProbabilityIncement to set
	 */
	public void setDeathProbabilityIncement(Double deathProbabilityIncement) {
		// A coarser value such as 0.1 gives the crossover sweep ten-point strides instead of the
		// default 0.01.
		this.deathProbabilityIncement = deathProbabilityIncement;
	}

	/**
	 * @return the mutationProbabilityRange
	 */
	public BoundedDomain<Double> getMutationProbabilityRange() {
		return mutationProbabilityRange;
	}

	/**
	 * @param mutationProbabilityRange the mutationProbabilityRange to set
	 */
	public void setMutationProbabilityRange(BoundedDomain<Double> mutationProbabilityRange) {
		this.mutationProbabilityRange = mutationProbabilityRange;
	}

	/**
	 * @return the mutationProbabilityIncement
	 */
	public Double getMutationProbabilityIncement() {
		return mutationProbabilityIncement;
	}

	/**
	 * @param mutationProbabilityIncement the mutationProbabilityIncement to set
	 */
	public void setMutationProbabilityIncement(Double mutationProbabilityIncement) {
		this.mutationProbabilityIncement = mutationProbabilityIncement;
	}

	/**
	 * @return the inversionProbabilityRange
	 */
	public BoundedDomain<Double> getInversionProbabilityRange() {
		return inversionProbabilityRange;
	}

	/**
	 * @param inversionProbabilityRange the inversionProbabilityRange to set
	 */
	public void setInversionProbabilityRange(BoundedDomain<Double> inversionProbabilityRange) {
		this.inversionProbabilityRange = inversionProbabilityRange;
	}

	/**
	 * @return the inversionProbabilityIncement
	 */
	public Double getInversionProbabilityIncement() {
		return inversionProbabilityIncement;
	}

	/**
	 * @param inversionProbabilityIncement the inversionProbabilityIncement to set
	 */
	public void setInversionProbabilityIncement(Double inversionProbabilityIncement) {
		this.inversionProbabilityIncement = inversionProbabilityIncement;
	}

	/**
	 * @return the incestLimitRange
	 */
	public BoundedDomain<Double> getIncestLimitRange() {
		return incestLimitRange;
	}

	/**
	 * @param incestLimitRange the incestLimitRange to set
	 */
	public void setIncestLimitRange(BoundedDomain<Double> incestLimitRange) {
		this.incestLimitRange = incestLimitRange;
	}

	/**
	 * @return the incestLimitIncrement
	 */
	public Double getIncestLimitIncrement() {
		return incestLimitIncrement;
	}

	/**
	 * @param incestLimitIncrement the incestLimitIncrement to set
	 */
	public void setIncestLimitIncrement(Double incestLimitIncrement) {
		// Like the other steps, this value is read when createIncestLimitIterator runs, not when
		// it is set.
		this.incestLimitIncrement = incestLimitIncrement;
	}

}
