package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

import es.us.lsi.isa.fomfw.metaheuristic.localsearch.LocalSearch;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

/**
 * Implementación del SimulatedAnnealing.
 * Hereda de {@link LocalSearch}.
 */
public class SA extends LocalSearch{
    /**
     * Número de repeticiones de cada temperatura
     */
    protected int nrep = 1;
    /**
     * Temperatura inicial
     */
    protected double initialTemperature = 0;
    /**
     * Temperatura actual durante el recocido
     */
    protected double temperaturaActual;
    /**
     * {@link Cooler} a utilizar para enfriar la temperatura a lo largo del recocido.
     */
    protected Cooler cooler;
    
    /**
     * Modelo de la metaheurística SA
     */
    protected static MetaheuristicModel model;

    /**
     * Crea un {@code SimulatedAnnealing} con el {@link Cooler} y la {@code temperaturaInicial} indicados.
     * @param cooler - {@link Cooler} a usar.
     * @param temperaturaInicial - temperatura al inicio del recocido.
     */
    public SA(Cooler cooler, double temperaturaInicial) {
        // Only the cooler, initial temperature and nrep are set here; the starting state of the
        // search is built in aplica.
        super();
        this.cooler = cooler;
        this.initialTemperature = temperaturaInicial;
    	this.nrep = 1;
    }
    /**
     * Crea un {@code SimulatedAnnealing} con el {@link Cooler}, la {@code temperaturaInicial} y el número de repeticiones por temperatura indicados.
     * @param cooler - {@link Cooler} a usar.
     * @param temperaturaInicial - temperatura al inicio del recocido.
     * @param nrep - número de repeticiones de cada temperatura
     */
    public SA(Cooler cooler,double temperaturaInicial,int nrep) {
        super();
        this.cooler = cooler;
        this.initialTemperature = temperaturaInicial;
    	this.nrep = nrep;
    }
    /**
     * Crea un {@code SimulatedAnnealing} con el {@link Observer} indicado.
     * @param observer - {@link Observer} a usar.
     * @param cooler - {@link Cooler} a usar.
     * @param temperaturaInicial - temperatura al inicio del recocido.
     */
    public SA(Observer observer,Cooler cooler, double temperaturaInicial) {
        // nrep is not assigned here, so it keeps the field value of 1.
        super(observer);
        this.cooler = cooler;
        this.initialTemperature = temperaturaInicial;
    }

    /**
     * Crea una SA con una iteración por temperatura a partir de una temperatura y un Terminador
     * @param terminador
     * @param temperaturaInicial - temperatura al inicio del recocido.
     * @param cooler
     */
    public SA(Terminator terminador,Cooler cooler, double temperaturaInicial) {
        super(terminador);
        this.cooler = cooler;
        this.initialTemperature = temperaturaInicial;
    	this.nrep = 1;
    }
    
    /**
     * Crea un {@code SimulatedAnnealing} a partir de un {@link Observer} y un {@link Terminator}
     * @param observer - {@link Observer} a usar.
     * @param terminador - El {@link Terminator} indicado
     * @param cooler - {@link Cooler} a usar.
     * @param temperaturaInicial - temperatura al inicio del recocido.
     */
    public SA(Observer observer, Terminator terminador, Cooler cooler, double temperaturaInicial) {
        super(observer,terminador);
        this.cooler = cooler;
        this.initialTemperature = temperaturaInicial;
    	this.nrep = 1;
    }
    /**
     * Realiza la búsqueda de una mejor solución.
     *
     * @param candidata - La solución de partida
     * @return {@link Solution} - La mejor solución encontrada.
     */
    @Override
    protected Solution aplica(ExplorableSolution candidata) {
        // current and optimum start as the same object; optimum only ever changes on an improving
        // move.
        current = candidata;
        optimum = candidata;
        double diferencia = 0;
        niterations = 0;
        temperaturaActual = initialTemperature;
        // Every run starts from a clean state: neighbourhood, terminator, observer and iteration
        // count are all reset, so an instance can be reused.
        current.resetNeighbourhood();
        terminator.reset();
        observer.resetObserver();
        // Lower fitness is better. The loop also ends when the temperature reaches exactly 0, so
        // with an initial temperature of 0 the start solution is returned unchanged.
        while (!terminator.terminationCriteria(optimum, current, this) && temperaturaActual != 0 && !stop) {
					// The same temperature is used for nrep neighbours. If nrep is 0 or less, no
					// neighbour is tried, but the temperature still cools.
					for(int i=0;i<getNrep();i++){
						ExplorableSolution otra=current.getRandomNeighbour();
						diferencia = otra.getFitness() - current.getFitness();
						if (diferencia < 0) {
							current = otra;
							// A worse move cannot beat optimum, because current is never better
							// than optimum. So optimum only needs checking here.
							if (this.current.getFitness() < this.optimum.getFitness()) {
								optimum = current;
							}
						} else {
							// With diferencia 0 the probability is exp(0) = 1, and nextDouble is
							// below 1, so moves of equal fitness are always accepted.
							if (FOMConfig.getRandomNumberGenerator().nextDouble() < probAceptacion(diferencia)) {
								current = otra;
							}
						}
					}
					// The cooler gets the difference from the last neighbour tried at this
					// temperature. If no neighbour was tried, it gets the previous value, or 0 on
					// the first pass.
					temperaturaActual = cooler.enfria(temperaturaActual, diferencia);
					niterations++;
					observer.notice();
				}
        return optimum;
    }

    /**
     * Calcula la probabilidad de aceptación para una solución peor.
     *
     * @param diferencia - Diferencia entre la calidad de las dos soluciones
     * @return La probabilidad de aceptación.
     */
    public double probAceptacion(double diferencia) {
        // Worked example: diferencia 2 at temperature 10 gives exp(-0.2), about 0.82. At
        // temperature 1 the same move gives about 0.14.
        return Math.exp(-diferencia / temperaturaActual);
    }

    /**
     * Devuelve el {@link Cooler} utilizado.
     * @return the cooler - El {@link Cooler} utilizado.
     */
    public Cooler getCooler() {
        return cooler;
    }

    /**
     * Asigna un {@link Cooler}
     * @param cooler - El {@link Cooler} indicado.
     */
    public void setCooler(Cooler cooler) {
        this.cooler = cooler;
    }
    
     /**
     * Devuelve la temperatura actual
     * 
     * @return
     */
    public double getTemperaturaActual() {
        return temperaturaActual;
    }

    /**
     * Devuelve una descripción del método en formato SA(terminator,temperaturaInicial,nrep,cooler).
     * @return String - La descripción del método en formato SA(terminator,temperaturaInicial,nrep,cooler)
     */
    @Override
    public String toString() {
        return "SA("+terminator.description()+","+initialTemperature+","+getNrep()+","+cooler.toString()+")";
    }

    /**
     * Devuelve el número de iteraciones de cada temperatura.
     * @return int - El número de iteraciones de cada temperatura..
     */
	public int getNrep() {
		return nrep;
	}

    /**
     * Asigna el número de iteraciones de cada temperatura.
     * @param - El número de iteraciones de cada temperatura..
     */
	public void setNrep(int nrep) {
		this.nrep = nrep;
	}

    /**
	 * Devuelve el modelo de la metaheurística SA
	 * 
	 * @return Modelo de la metaheurística SA
	 */
    @Override
	public MetaheuristicModel getModel() {
		return getModelSA();
	}
	
	/**
	 * The model is built on the first call and shared by all SA instances.
	 */
	public static MetaheuristicModel getModelSA() {
		if (model == null){
			model = createModel();
		}
		return model;
	}
	
    protected static MetaheuristicModel createModel(){
		// Parameter names must match the names tested in SAParamIteratorFactory.create.
		MetaheuristicModel mymodel = new BaseMetaheuristicModel(SA.class, new SAParamIteratorFactory());
		MetaheuristicParameter<Double> initialTemperatureParemeter = new BaseMetaheuristicParameter<Double>("InitialTemperature", new BoundedDomain<Double>(0.0, Double.MAX_VALUE));
		MetaheuristicParameter<Integer> nRepParameter = new BaseMetaheuristicParameter<Integer>("Nrep", new BoundedDomain(0.0, Double.MAX_VALUE));
		MetaheuristicParameter<Cooler> coolerParameter = new BaseMetaheuristicParameter<Cooler>("Cooler");
		mymodel.getParameters().add(coolerParameter);
		mymodel.getParameters().add(initialTemperatureParemeter);
		mymodel.getParameters().add(nRepParameter);
		return mymodel;
	}
	
	public double getInitialTemperature() {
		return initialTemperature;
	}
	
	public void setInitialTemperature(double value) {
		initialTemperature = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final SA other = (SA) obj;
		if (this.nrep != other.nrep) {
			return false;
		}
		// Comparing bit patterns makes NaN equal to NaN, but 0.0 and -0.0 unequal.
		if (Double.doubleToLongBits(this.initialTemperature) != Double.doubleToLongBits(other.initialTemperature)) {
			return false;
		}
		if (this.cooler != other.cooler && (this.cooler == null || !this.cooler.equals(other.cooler))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal instances give equal hashes.
		int hash = 7;
		hash = 53 * hash + this.nrep;
		hash = 53 * hash + (int) (Double.doubleToLongBits(this.initialTemperature) ^ (Double.doubleToLongBits(this.initialTemperature) >>> 32));
		hash = 53 * hash + (this.cooler != null ? this.cooler.hashCode() : 0);
		return hash;
	}

   
}
