/*
 * Builds ParamIterator objects for the ACO tuning parameters by matching the parameter's name.
 * Number of ants, percentage of trail updaters, alpha and beta become StepParamIterator objects
 * over a bounded range with a fixed increment. The updaters-selector parameter goes to a
 * SelectorParamIteratorFactory, and any other name goes to the superclass. The public no-argument
 * variants look up their parameter by name in AntColonyOptimization.getModelACO(). Setters change
 * the ants and percentage ranges and increments for iterators created afterwards. Alpha and beta
 * have no setters.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ExtensibleParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.StepParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.selector.SelectorParamIteratorFactory;

public class AntColonyOptimizationParamIteratorFactory extends ExtensibleParamIteratorFactory{
	/**
	 * Each iterator is built from a range and an increment, for example ants from 1 to 100
	 * stepping by 1.
	 */
	private BoundedDomain<Integer> numberOfAntsRange = new BoundedDomain<Integer>(1,100);
	private Integer numberOfAntsIncrement = 1;
	private BoundedDomain<Integer> percentageOfTrailUpdatersRange = new BoundedDomain<Integer>(1,100);
	private Integer percentageOfTrailUpdatersIncrement = 1;	
	/**
	 * Alpha and beta run from 0.0 to 1.0 in steps of 0.01. Their creators read these fields
	 * directly, not through getters.
	 */
	private BoundedDomain<Double> alphaRange = new BoundedDomain<Double>(0.0,1.0);
	private Double alphaIncrement = 0.01;
	private BoundedDomain<Double> betaRange = new BoundedDomain<Double>(0.0,1.0);
	private Double betaIncrement = 0.01;
	/**
	 * A single selector factory instance is reused for every selector-parameter request.
	 */
	private SelectorParamIteratorFactory pheromoneTrailUpdatersSelector = new SelectorParamIteratorFactory();
	@Override
	public ParamIterator create(MetaheuristicParameter param) {
		ParamIterator result = null;
		// The first three names are matched ignoring case, but "Alpha" and "Beta" must match
		// exactly. A parameter named "alpha" therefore falls through to super.create.
		if(param.getName().equalsIgnoreCase("NumberOfAnts")){
			result = createNumberOfAntsParamIterator(param);
		} else if(param.getName().equalsIgnoreCase("PercentageOfTrailUpdaters"))
		{
			result = createPercentageOfTrailUpdatersParamIterator(param);
		} else if(param.getName().equalsIgnoreCase("PheromoneTrailUpdatersSelector"))
		{
			result = createPheromoneTrailUpdatersSelectorParamIterator(param);
		} else if (param.getName().equals("Alpha")) {
			result = createAlphaParamIterator(param);
		} else if (param.getName().equals("Beta")) {
			result = createBetaParamIterator(param);
		} else {
			// Names not handled here are passed to ExtensibleParamIteratorFactory, which lets
			// other parameter kinds be handled there.
			result = super.create(param);
		}
		return result;
	}
	public ParamIterator createPercentageOfTrailUpdatersParamIterator(){
		// The lookup string must match the parameter name in the ACO model.
		return createPercentageOfTrailUpdatersParamIterator(AntColonyOptimization.getModelACO().getParameter("PercentageOfTrailUpdaters")) ;
	}
    protected ParamIterator createPercentageOfTrailUpdatersParamIterator(MetaheuristicParameter param) {
    	// Going through the getters lets a subclass that overrides them change the range or
    	// increment.
    	ParamIterator result =  new StepParamIterator<>(param, getPercentageOfTrailUpdatersRange(), getPercentageOfTrailUpdatersIncrement());    	    	
		return result;
	}
	public ParamIterator createPheromoneTrailUpdatersSelectorParamIterator(){
		return createPheromoneTrailUpdatersSelectorParamIterator(AntColonyOptimization.getModelACO().getParameter("PheromoneTrailUpdatersSelector")) ;
	}
    protected ParamIterator createPheromoneTrailUpdatersSelectorParamIterator(MetaheuristicParameter param) {
    	// The selector factory receives the same parameter object, so its iterator varies that
    	// parameter.
    	ParamIterator result = getPheromoneTrailUpdatersSelector().create(param);
		return result;
	}
	public ParamIterator createNumberOfAntsParamIterator(){
		return createNumberOfAntsParamIterator(AntColonyOptimization.getModelACO().getParameter("NumberOfAnts")) ;
	}	
	protected ParamIterator createNumberOfAntsParamIterator(MetaheuristicParameter param) {
		ParamIterator result =  new StepParamIterator<>(param, getNumberOfAntsRange(), getNumberOfAntsIncrement());
		return result;
	}	
	public BoundedDomain<Integer> getNumberOfAntsRange() {
		return numberOfAntsRange;
	}

	public void setNumberOfAntsRange(BoundedDomain<Integer> numberOfAntsRange) {
		this.numberOfAntsRange = numberOfAntsRange;
	}

	public Integer getNumberOfAntsIncrement() {
		return numberOfAntsIncrement;
	}

	public void setNumberOfAntsIncrement(Integer numberOfAntsIncrement) {
		this.numberOfAntsIncrement = numberOfAntsIncrement;
	}

	public BoundedDomain<Integer> getPercentageOfTrailUpdatersRange() {
		return percentageOfTrailUpdatersRange;
	}

	public void setPercentageOfTrailUpdatersRange(BoundedDomain<Integer> numberOfTrailUpdatersRange) {
		this.percentageOfTrailUpdatersRange = numberOfTrailUpdatersRange;
	}

	public Integer getPercentageOfTrailUpdatersIncrement() {
		return percentageOfTrailUpdatersIncrement;
	}

	public void setPercentageOfTrailUpdatersIncrement(Integer numberOfTrailUpdatersIncrement) {
		this.percentageOfTrailUpdatersIncrement = numberOfTrailUpdatersIncrement;
	}

	public SelectorParamIteratorFactory getPheromoneTrailUpdatersSelector() {
		return pheromoneTrailUpdatersSelector;
	}
	public ParamIterator createAlphaParamIterator(){
		return createAlphaParamIterator(AntColonyOptimization.getModelACO().getParameter("Alpha")) ;
	}
    protected ParamIterator createAlphaParamIterator(MetaheuristicParameter param) {
		// A new iterator is created on each call, so two calls give independent iterators over the
		// same range.
		ParamIterator result = new StepParamIterator<>(param, alphaRange, alphaIncrement);
		return result;
	}
	public ParamIterator createBetaParamIterator(){
		return createBetaParamIterator(AntColonyOptimization.getModelACO().getParameter("Beta")) ;
	}
    protected ParamIterator createBetaParamIterator(MetaheuristicParameter param) {    	
    	ParamIterator result = new StepParamIterator<>(param, betaRange, betaIncrement);
		return result;
	}
}
