package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicModel;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.observer.NullObserver;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Búsqueda descendente iterada: desde una solución aleatoria, realiza una búsqueda descendente y pasa a otra solución aleatoria. De todas las soluciones locales encontradas se
 * selecciona la mejor
 * 
 * Patrón estructural -> plantilla (GoF)
 * 
 */
public class IterativeSD extends LocalSearch{
	/**
	 * Shared by all instances and filled lazily in getModel.
	 */
	protected static MetaheuristicModel model;
	/**
	 * Referencia a la clase que realiza la búsqueda descendente
	 */
	protected SD buscador = new SD();

	public IterativeSD(int niteraciones) {
		this(new NullObserver(), niteraciones);
	}

	public IterativeSD(Observer observer, int niteraciones) {
		super(observer, new NIterationsTerminator(niteraciones));
	}

	/**
	 * Búsqueda mediante repetición de búsquedas descendentes desde soluciones aleatorias
	 * 
	 * @param sol solución inicial de la búsqueda
	 * @return mejor solución encontrada durante la búsqueda
	 */
	@Override
	protected Solution aplica(ExplorableSolution sol) {
		// The given solution seeds the optimum, so a restart result replaces it only when strictly
		// better. Otherwise the input is used only as the source for createRandom.
		this.current = sol;
		this.optimum = current;
		this.niterations = 0;
		this.terminator.reset();
		this.observer.resetObserver();

		// Because this is a do-while, at least one restart and descent run even if the terminator
		// is already satisfied.
		do {
			// reiniciar
			this.current = (ExplorableSolution) current.createRandom();
			// The same SD instance is reused for every restart, and it resets its own state on
			// each call.
			this.current = (ExplorableSolution) buscador.aplica(current);
			if (current.getFitness() < optimum.getFitness()) {
				this.optimum = current;
			}
			this.niterations++;
			this.observer.notice();
			// Repetir el proceso hasta que se cumplan los requisitos del 'criterioTerminacion' o se hay terminado la búsqueda
		} while (!terminator.terminationCriteria(optimum, current, this) && !isStop());

		return optimum;
	}

	@Override
	public void setObserver(Observer observer) {
		super.setObserver(observer);
		// Keeps the inner descent reporting to the same observer as this search.
		buscador.setObserver(observer);
	}

	public String toString() {
		return "IterativeSD(" + terminator.description() + ")";
	}
	
	protected static MetaheuristicModel createModel() {
		MetaheuristicModel mymodel = new BaseMetaheuristicModel (IterativeSD.class);
		// The iteration count is bounded to the range 0 to Integer.MAX_VALUE.
		MetaheuristicParameter<Integer> niterationsParameter = new BaseMetaheuristicParameter<>("NIterations", new BoundedDomain (0,Integer.MAX_VALUE));
		mymodel.getParameters().add(niterationsParameter);
		return mymodel;
	}

	@Override
	public MetaheuristicModel getModel() {
		if (model == null)
			model = createModel();
		
		return model;
	}
}
