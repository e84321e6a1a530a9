package es.us.lsi.isa.fomfw.metaheuristic;

import es.us.lsi.isa.fomfw.OptimizationTechnique;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationScheme;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.NullObserver;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.problem.Problem;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.SolutionFactory;

/**
 * Esta clase representa una metaheurística que incluye un observador y un terminador. La estructura general, sin implementación de las diferentes metaheurísticas, está presente en esta clase. La implementación de las diferentes metaheurísticas aparece en las clases particulares.
 * El funcionamiento de una metaheurística consiste en obtener una solución inicial, u obtener la mejor solución entre varias muestras aleatorias. Posteriormente, se modifica dicha solución hasta que se cumplen unos determinados criterios de parada. A continuación, se desarrolla un algoritmo básico de una metaheurística.
 * <pre>
 * (100) Solution optimizarMetaheuristic(Problem problem){
 * (101)	Solution incumbent = GenerarSolucionInicial(problem);
 * (102)	while(!terminacion()){
 * (103)		incumbent = nuevaSolucion(incumbent);
 * (104)		if (convieneMejorarActual(incumbent))
 * (105)			incumbent = mejorarActual(incumbent);
 * (106)		if (esMejorSolucion(incumbent))
 * (107)			this.optimum = incumbent;
 * (108)	}
 * (109)	return this.optimum;
 * (110)}
 * </pre>
 */
public class Metaheuristic implements OptimizationTechnique {
	/**
	 * La mejor solución encontrada por el algoritmo.
	 */
	protected Solution optimum = null;
	/**
	 * Objeto encargado de observar el comportamiento de la metaheurística.
	 */
	protected Observer observer;
	/**
	 * Objeto que se encarga de determinar el momento en el que la metaheurística debe acabar.
	 */
	protected Terminator terminator;
	/**
	 * Si es verdadera, implica que la metaheurística para.
	 */
	protected boolean stop;
	/**
	 * Esquema de generación de solución inicial empleado.
	 */
	protected InitializationScheme initializationScheme;
	/**
	 * Holds the iteration count of the last run. The base optimize sets it to 1, and ACO restarts
	 * it at 0 and counts loop rounds.
	 */
	protected int niterations;
	
	/**
	 * Crea una metaheurística por defecto.
	 */
	public Metaheuristic(){
		// The defaults are a NullObserver and an NIterationsTerminator built with 0L.
		this(new NullObserver(),new NIterationsTerminator(0L));
	}
	
	/**
	 * Crea una metaheurística con parámetros proporcionados.
	 * @param terminador Criterio seguido para añadir y terminar la metaheurística.
	 */
	public Metaheuristic(Terminator terminador){
		this(new NullObserver(), terminador);
	}
	
	/**
	 * Crea una metaheurística con parámetros proporcionados.
	 * @param observer Objeto que almacena información relativa al funcionamiento del algoritmo y permite acceder a esa información.
	 */
	public Metaheuristic(Observer observer){
		this(observer, new NIterationsTerminator(0L));
	}
	
	/**
	 * Crea una metaheurística con parámetros proporcionados.
	 * @param observador Objeto que almacena información relativa al funcionamiento del algoritmo y permite acceder a esa información.
	 * @param terminador Criterio seguido para añadir y terminar la metaheurística.
	 */
	public Metaheuristic(Observer observador, Terminator terminador){
		this(observador, terminador, null);
	}
	
	/**
	 * Crea una metaheurística con parámetros proporcionados.
	 * @param observador Objeto que almacena información relativa al funcionamiento del algoritmo y permite acceder a esa información.
	 * @param terminador Criterio seguido para añadir y terminar la metaheurística.
	 * @param initializationScheme Esquema empleado para la generación de la solución inicial.
	 */
	public Metaheuristic(Observer observador, Terminator terminador, InitializationScheme initializationScheme){
		this.observer = observador;
		this.terminator = terminador;
		// A null observer is accepted here. RandomSearch and ACO call the observer without
		// checking, so they need a non-null one.
		if (observador != null)
			observador.setMetaheuristic(this);
		// The stop flag is cleared only here and in setStop. Once set, it stays set for later runs
		// until setStop(false) is called.
		stop = false;
		this.initializationScheme = initializationScheme;
	}
	
	/**
	 * Optimiza un problema dado a partir de una solución inicial.
	 * La función proporcionada en esta clase no mejora la solución: la devuelve tal cual.
	 * 
	 * @param problem Solución inicial a mejorar. Nunca debe ser nulo.
	 * @return La mejor solución obtenida por la metaheurística.
	 */
	@Override
	public Solution optimize(Solution problem) {
		// No search happens here: the given solution becomes the optimum and counts as one
		// iteration.
		this.optimum = problem;
		niterations = 1;
		return optimum;
	}
	
	/**
	 * Obtiene la mejor solución encontrada hasta el momento por la metaheurística.
	 * @return La mejor solución encontrada.
	 */
	public Solution getOptimum(){
		return optimum;
	}
	
	/**
	 * Establece la mejor solución encontrada hasta el momento.
	 * No tiene efectos secundarios o cambios en otros valores del algoritmo.
	 * @param optimum Mejor solución encontrada hasta el momento. Nunca debe ser nulo.
	 */
	public void setOptimum(Solution optimum){
		this.optimum = optimum;
	}
	
	/**
	 * Devuelve el observador asociado a la metaheurística.
	 * @return Observador.
	 */
	public Observer getObserver() {
		return observer;
	}
	
	/**
	 * Establece el observador asociado a la metaheurística.
	 * @param observer Observador.
	 */
	public void setObserver(Observer observer) {
		this.observer = observer;
	}
	/**
	 * Devuelve el criterio de terminación asociado a la metaheurística.
	 * @return Terminador.
	 */
	public Terminator getTerminator() {
		return terminator;
	}
	/**
	 * Establece el criterio de terminación asociado a la metaheurística.
	 * @param terminador Terminador.
	 */
	public void setTerminator(Terminator terminador) {
		this.terminator = terminador;
	}
	
	@Override
	public String toString(){
		// Needs a non-null terminator, since only its description is printed.
		return "Metaheuristic("+terminator.description()+")";
	}
	
	/**
	 * Determina si la metaheurística ha recibido indicación para parar.
	 * @return Verdadero si la metaheurística ha sido indicada para parar.
	 */
	public boolean isStop() {
		return stop;
	}
	
	/**
	 * Permite indicar una petición de parada a la metaheurística.
	 * Siempre es convenio, utilizado por las metaheurísticas, devolver la mejor solución obtenida hasta el momento, aunque no se satisfagan los criterios de terminación.
	 * 
	 * @param stop Verdadero si debe indicarse la petición de parada.
	 */
	public void setStop(boolean stop) {
		this.stop = stop;
	}
	
	public MetaheuristicModel getModel(){
		// Each call builds a new model from the runtime class. ACO overrides this to return one
		// shared model instead.
		return new BaseMetaheuristicModel(this.getClass());
	}

	@Override
	public Solution optimize(Problem problem, SolutionFactory factory) {
		Solution initial = factory.solution(problem);
		// Set before delegating, but an overriding optimize(Solution) may overwrite it.
		niterations = 1;
		return optimize(initial);
	}

	public int getNiterations() {
		return niterations;
	}
	
	public InitializationScheme getInitializationScheme() {
		return initializationScheme;
	}

	public void setInitializationScheme(InitializationScheme initializationScheme) {
		this.initializationScheme = initializationScheme;
	}
}
