package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import es.us.lsi.isa.fomfw.metaheuristic.localsearch.LocalSearch;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.Domain;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.ExtensionDomain;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.ConstantTerminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.HashSet;
import java.util.Set;

/**
 * Técnica básica de Búsqueda Tabú.
 */
public class TabuSearch extends LocalSearch{

    /** 
     * Memoria tabú del algoritmo.
     */
    private TabuMemory tabuMemory;

    /** 
     * Aspiración del algoritmo.
     */
    private Aspirator aspirator;

    /**
     * Shared by every instance and filled lazily by getModel, so all searches return the same
     * model object.
     */
    protected static MetaheuristicModel model;

    /** 
     * Criterio de terminación para recorrer el vecindario en cada iteración.
     */
    protected Terminator terminadorBusquedaVecino;

    /** 
     * Movimiento por el que se ha llegado a la solución actual del algoritmo.
     */
    protected Movement movimientoActual;

    /** 
     * Constructor por defecto de la técnica Búsqueda Tabú. 
     * La aspiración por defecto es ImprovementAspirator y El criterio de parada por defecto es ConstantTerminator(false), es decir, recorrermos todo el vecindario.
     * @param mem Memoria tabú. 
     */
    public TabuSearch(TabuMemory mem) {
        this(mem, new ImprovementAspirator());
    }

    /** 
     * Constructor de la técnica Búsqueda Tabú, pasando la memoria tabú y la aspiración. 
     * El criterio de parada por defecto es ConstantTerminator(false), es decir, recorremos todo el vecindario.
     * @param mem Memoria tabú.
     * @param aspirator Aspiración.  
     */
    public TabuSearch(TabuMemory mem, Aspirator aspirator) {
        this(mem, aspirator, new ConstantTerminator(false));
    }

    /** 
     * Constructor por defecto de la técnica Búsqueda Tabú.
     * @param mem Memoria tabú.
     * @param aspirator Aspiración.
     * @param terminadorBusquedaVecino Criterio de parada de la técnica local seleccionada. 
     */
    public TabuSearch(TabuMemory mem, Aspirator aspirator, Terminator terminadorBusquedaVecino) {
        this.tabuMemory = mem;
        this.aspirator = aspirator;
        this.terminadorBusquedaVecino = terminadorBusquedaVecino;
        this.movimientoActual = null;
    }

    /**
     * Constructor de la técnica Búsqueda Tabú
     * @param observer Observador del algoritmo
     * @param terminador Criterio de terminación para el algoritmo 
     * @param mem Memoria tabú.
     * @param asp Criterio de aspiración
     * @param term Criterio de terminación para la técnica local seleccionada 
     */
    public TabuSearch(Observer observer, Terminator terminador, TabuMemory mem, Aspirator asp, Terminator term) {
        super(observer, terminador);
        this.tabuMemory = mem;
        this.aspirator = asp;
        this.terminadorBusquedaVecino = term;
        this.movimientoActual = null;
    }
    
    /** 
     * Selecciona de entre el vecindario especificado del entorno, el mejor estado como nuevo estado actual.
     * @param actual solución actual del algoritmo.
     * @return el nuevo estado del algoritmo.
     */
    protected ExplorableSolution buscaVecino(ExplorableSolution actual){
        // Fitness is minimised. Among non-tabu neighbours the lowest fitness wins, and on a tie
        // the later one wins. A tabu neighbour is taken only when the aspirator accepts it, and it
        // then replaces the current choice whatever its fitness.
        ExplorableSolution resultado = null;
        long vecinasPorExplorar = 0;
        Movement mov = null;

        // Both resets must come first so every call walks the neighbourhood from its start and the
        // neighbour terminator counts afresh.
        actual.resetNeighbourhood();
        terminadorBusquedaVecino.reset();

        // The movement is read before its neighbour so that mov stays paired with candidata. The
        // loop end repeats the same order.
        mov = actual.getMovement();
        ExplorableSolution candidata = actual.getNeighbour();
        Movement primerMovimiento = mov;
        ExplorableSolution primera = candidata;

        // The global terminator is checked here too, so a run can end partway through a
        // neighbourhood. A negative neighboursToExplore ends the walk.
        while (!terminadorBusquedaVecino.terminationCriteria(actual, resultado, this) &&
                actual.neighboursToExplore() >= 0 && !terminator.terminationCriteria(optimum, actual, this)) {

            if (!tabuMemory.isTabu (mov)) {
                if (resultado == null){
                    resultado = candidata;
                    movimientoActual = mov;
                }
                else if (candidata.getFitness() <= resultado.getFitness()){
                    resultado = candidata;
                    movimientoActual = mov;
                }
            }
            else
            if (getAspirator().aspirationCriteria(candidata, actual, optimum)){
                resultado = candidata;
                movimientoActual = mov;
            }
            mov = actual.getMovement();
            candidata = actual.getNeighbour();
        }

        // When no neighbour was accepted, the first one fetched is returned with its movement.
        if (resultado == null) {
            resultado = primera;
            movimientoActual = primerMovimiento;
        }
        return resultado;
    }
    
    /**
     * Memory, terminator, observer and counter are reset first so repeated calls on the same
     * instance start fresh.
     */
    @Override
    protected Solution aplica(ExplorableSolution sol){
        optimum = sol;
        current = sol;
        getTabuMemory().resetTabuMemory();
        terminator.reset();
        observer.resetObserver();
        niterations = 0;
        
        while (!terminator.terminationCriteria(optimum, current, this)) {
        	
            // current may be worse than before. Only optimum keeps the best solution seen.
            current = buscaVecino(current);
            
            // The movement that led to the new current becomes tabu for later iterations.
            getTabuMemory().addAsTabu(movimientoActual);
            
            // The comparison is strict, so an equally fit solution does not replace the optimum.
            if (current.getFitness() < optimum.getFitness()) optimum = current;
            
            niterations++;
            
            observer.notice();
        }
        return optimum;
    }

    /** 
     * Obtiene el último movimiento realizado.
     * @return el último movimiento realizado.
     */
    public Movement getMovimientoActual() {
        return movimientoActual;
    }

    /** 
     * Modifica el último movimiento realizado.
     * @param movimientoActual último movimiento realizado.
     */
    public void setMovimientoActual(Movement movimientoActual) {
        this.movimientoActual = movimientoActual;
    }


    /**
     * Devuelve una descripción de la técnica.
     * @return la descripción de la técnica
     */
    @Override
    public String toString(){
        return "TabuSearch("+terminator.description()+","+this.getTabuMemory().toString()+","+this.getAspirator().toString()+")";
    }

    /** 
     * Create the instance of {es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicModel} for this metaheuristic.
     *
     * @return MetaheuristicModel  ModelMetaheuristic instance
     */
    @Override
    public MetaheuristicModel getModel(){
    	// Not synchronised. The model is built once and then shared by all instances.
    	if(model==null){
    		model = createModel();
    	}
        return model;
    }

    protected static MetaheuristicModel createModel(){
    	// Each parameter domain lists a single allowed value, so the model offers one choice per
    	// parameter.
    	MetaheuristicModel model = new BaseMetaheuristicModel(TabuSearch.class);

    	Set<TabuMemory> possibleValuesTabuMemory = new HashSet();
        possibleValuesTabuMemory.add(new RecentTabuMemory(100));
        Domain<TabuMemory> tabuMemoryDomain = new ExtensionDomain(possibleValuesTabuMemory);
        // getParameter matches these names case-insensitively.
        MetaheuristicParameter<TabuMemory> tabuMemoryParameter = new BaseMetaheuristicParameter("TabuMemory", tabuMemoryDomain);

        Set<Aspirator> possibleValuesAspirator = new HashSet();
        possibleValuesAspirator.add(new ImprovementAspirator());
        Domain<Aspirator> aspiratorDomain = new ExtensionDomain(possibleValuesAspirator);
        MetaheuristicParameter<Aspirator> aspiratorParameter = new BaseMetaheuristicParameter("Aspirator", aspiratorDomain);

    	model.getParameters().add(tabuMemoryParameter);
    	model.getParameters().add(aspiratorParameter);

        return model;
    }

    /**
     * Devuelve la memoria tabú.
     * @return la memoria tabú
     */
    public TabuMemory getTabuMemory() {
        return tabuMemory;
    }

    /**
     * Modifica la memoria tabú.
     * @param tabuMemory memoria tabú.
     */
    public void setTabuMemory(TabuMemory tabuMemory) {
        this.tabuMemory = tabuMemory;
    }

    /**
     * Devuelve el criterio de aspiación.
     * @return el criterio de aspiración
     */
    public Aspirator getAspirator() {
        return aspirator;
    }

    /**
     * Modifica el criterio de aspiación.
     * @param aspirator criterio de aspiración.
     */
    public void setAspirator(Aspirator aspirator) {
        this.aspirator = aspirator;
    }

    /**
     * Indica si dos técnicas básicas de Búsqueda Tabú son iguales.
     * @param obj técnica con la que comparamos.
     * @return <code>true</code> si son iguales; <code>false</code> en otro caso.
     */
    @Override
    public boolean equals(Object obj) {
    	// Equality uses only the tabu memory, aspirator and neighbour terminator. The global
    	// terminator and observer are ignored.
    	if (obj == null) return false;
        
        if (getClass() != obj.getClass()) return false;
        
        final TabuSearch other = (TabuSearch) obj;
        
        // Two fields match when they are the same reference or are both non-null and equal. Null
        // matches only null.
        if (this.tabuMemory != other.tabuMemory && (this.tabuMemory == null || !this.tabuMemory.equals(other.tabuMemory))) 
            return false;
        
        if (this.aspirator != other.aspirator && (this.aspirator == null || !this.aspirator.equals(other.aspirator))) 
            return false;
        
        if (this.terminadorBusquedaVecino != other.terminadorBusquedaVecino && (
        		this.terminadorBusquedaVecino == null || !this.terminadorBusquedaVecino.equals(other.terminadorBusquedaVecino)))
        	return false;
        
        return true;
    }
    
    /**
     * Obtiene un número hash de la clase.
     * @return el número hash de esta clase
     */
    @Override
    public int hashCode() {
    	// Combines the same three fields as equals, so equal searches get equal hashes.
    	int hash = 5;
        hash = 29 * hash + (this.tabuMemory != null? this.tabuMemory.hashCode() : 0);
        hash = 29 * hash + (this.aspirator != null? this.aspirator.hashCode() : 0);
        hash = 29 * hash + (this.terminadorBusquedaVecino != null? this.terminadorBusquedaVecino.hashCode() : 0);
        return hash;
    }
}
