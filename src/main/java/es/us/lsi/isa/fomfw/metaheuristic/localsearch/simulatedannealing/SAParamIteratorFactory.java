/*
 * Builds the parameter iterators that let a caller sweep the tunable settings of the simulated
 * annealing model. create picks a builder by the parameter's name, matched without regard to case,
 * and hands any other name to the inherited factory. Cooler values come from a fixed set holding
 * one geometric cooler, whose ratio is swept by a nested iterator. Initial temperature and
 * repetitions are stepped over ranges and increments kept in fields, which are read only when an
 * iterator is built, so setters must run before create to take effect.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ComplexSetParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ExtensibleParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.StepParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.ExtensionDomain;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SAParamIteratorFactory extends  ExtensibleParamIteratorFactory{
		
	/**
	 * The default temperature sweep is bounded by 0.0 and Double.MAX_VALUE and advances by the
	 * increment below.
	 */
	private BoundedDomain<Double> initialTemperatureRange = new BoundedDomain<Double>(0.0, Double.MAX_VALUE);
	private Double initialTemperatureIncrement = new Double(1.0);	
	/**
	 * Repetitions are bounded by 0 and Integer.MAX_VALUE and advance by nRepIncrement, which
	 * starts at 1.
	 */
	private BoundedDomain<Integer> nRepRange = new BoundedDomain<Integer>(0, Integer.MAX_VALUE);
	private Integer nRepIncrement = new Integer(1);
	
	public ParamIterator create(MetaheuristicParameter param) {
		ParamIterator result = null;
		// These names are the ones SA.createModel registers; because case is ignored, "nrep" and
		// "Nrep" both reach the repetitions branch.
		if (param.getName().equalsIgnoreCase("Cooler")){
			result = createCoolerParamIterator(param);
		}
		else if (param.getName().equalsIgnoreCase("InitialTemperature")){
			result = createInitialTemperatureParamIterator(param);
		}
		else if (param.getName().equalsIgnoreCase("Nrep")){
			result = createNRepParamIterator(param);
		}
		else{
			// Names none of the three branches knows are left to ExtensibleParamIteratorFactory.
			result = super.create(param);
		}
		return result;
	}
    
	
	public ParamIterator createCoolerParamIterator(MetaheuristicParameter param){
		Set<Cooler> elements = new HashSet<Cooler>();
		
		// The 0.9 ratio only seeds the set's single element; its ratio is varied by the nested
		// iterator added below.
		GeometricCooler gcooler = new GeometricCooler(0.9); 
		elements.add(gcooler);
		ExtensionDomain<Cooler> paramDomain = new ExtensionDomain<Cooler>(elements);
		ComplexSetParamIterator<Cooler> result = new ComplexSetParamIterator<Cooler>(param, paramDomain);

		// configuramos como iterar los parámetros de coolers extensibles
		List<ParamIterator> piterGeometriCooler = result.getNestedParamIterators(gcooler);
		MetaheuristicParameter<Double> geometricValue = new BaseMetaheuristicParameter<Double>("Cooler.Razon");
		BoundedDomain<Double> geometricValueDomain = new BoundedDomain<Double>(0.5,0.95);
		// Ratios go from 0.5 up to 0.95 in steps of 0.05, for example 0.5, 0.55, 0.6.
		ParamIterator<Double> piterGeometricValue = new StepParamIterator<Double>(geometricValue,geometricValueDomain, 0.05);
		piterGeometriCooler.add(piterGeometricValue);
		
		return result;
	}	

	/**
	 * Crea un nuevo iterador de parámetros con el rango e incremento
	 * de temperaturas iniciales configurados.
	 * 
	 * @return Nuevo iterador de parámetros
	 */
        public ParamIterator createInitialTemperatureParamIterator(){
            // The parameter is looked up in the shared SA model, which getModelSA creates on first
            // use and then reuses.
            return createInitialTemperatureParamIterator(SA.getModelSA().getParameter("InitialTemperature"));           
    	}
            
        protected ParamIterator createInitialTemperatureParamIterator(MetaheuristicParameter<Double> param) {
            // Range and increment are fetched now, so later setter calls leave this iterator
            // unchanged.
            ParamIterator result = new StepParamIterator<Double>(param,getInitialTemperatureRange(),getInitialTemperatureIncrement());
            return result;
        }
        
	/**
	 * Crea un nuevo iterador de parámetros con el rango e incremento
	 * de repeticiones por temperatura configurados.
	 * 
	 * @return Nuevo iterador de parámetros
	 */
        public ParamIterator createNRepParamIterator(){
            return createNRepParamIterator(SA.getModelSA().getParameter("NRep"));           
    	}
            
        protected ParamIterator createNRepParamIterator(MetaheuristicParameter param) {
            // As with temperature, the current range and increment are captured when the iterator
            // is built.
            ParamIterator result = new StepParamIterator<Integer>(param,getNRepRange(),getNRepIncrement());
            return result;
        }

	public BoundedDomain<Double> getInitialTemperatureRange() {
		return initialTemperatureRange;
	}
	
	/**
	 * Only iterators created after this call use the new range.
	 */
	public void setInitialTemperatureRange(BoundedDomain<Double> initialTemperatureRange) {
		this.initialTemperatureRange = initialTemperatureRange;
	}

	public BoundedDomain<Integer> getNRepRange() {
		return nRepRange;
	}
	
	public void setNRepRange(BoundedDomain<Integer> nRepRange) {
		this.nRepRange = nRepRange;
	}
        
        public Double getInitialTemperatureIncrement() {
            return initialTemperatureIncrement;
        }
        
        public void setInitialTemperatureIncrement(Double initialTemperatureIncrement) {
            this.initialTemperatureIncrement = initialTemperatureIncrement;
        }
        
        public Integer getNRepIncrement() {
            return nRepIncrement;
        }
        
        public void setNRepIncrement(Integer nRepIncrement) {
            this.nRepIncrement = nRepIncrement;
        } 

}
