package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.Collection;

/**
 * This technique of update is a master-slave technique. PathRelinking is the master, and use to control the elite set of solutions.
 * How the solutions are stored is a slave technique. This is the class called updater.
 * Besides, the tecnique of update can use metaheuristics as slaves, providing an improvement of the solution analyzed.
 */
public class MetaheuristicBasedSolutionUpdater <X extends Solution> implements EliteSolutionsUpdater<X>{
	
	private Metaheuristic tecnique;
	private EliteSolutionsUpdater<X> updater;
	private PathRelinking pathRelinking;
	
	public MetaheuristicBasedSolutionUpdater(EliteSolutionsUpdater<X> updater, PathRelinking myPR, Metaheuristic technique) {
		super();
		this.updater = updater;
		this.tecnique=technique;
		this.pathRelinking=myPR;
	}

	@Override
	public void update() {
		// The current path relinking solution is first offered to the wrapped updater, then the
		// technique runs from it. A non-null result becomes the new current solution; null leaves
		// it unchanged.
		this.update((X) this.getPathRelinking().getCurrentSolution());
		Solution sol=this.getTecnique().optimize(this.getPathRelinking().getCurrentSolution());
		if(sol!= null)
		{
			this.getPathRelinking().setCurrentSolution(sol);
			
		}
	}

	@Override
	public void update(X sol) {
		// The single, array and collection forms delegate straight to the wrapped updater, so the
		// elite-set rules come from it alone.
		this.getUpdater().update(sol);
	}

	@Override
	public void update(X[] sols) {
		this.getUpdater().update(sols);
		
	}

	@Override
	public void update(Collection<X> sols) {
		this.getUpdater().update(sols);
	}

	public Metaheuristic getTecnique() {
		return tecnique;
	}

	public void setTecnique(Metaheuristic tecnique) {
		this.tecnique = tecnique;
	}

	public EliteSolutionsUpdater<X> getUpdater() {
		return updater;
	}

	public void setUpdater(EliteSolutionsUpdater<X> updater) {
		this.updater = updater;
	}

	public PathRelinking getPathRelinking() {
		return pathRelinking;
	}

	public void setPathRelinking(PathRelinking pathRelinking) {
		this.pathRelinking = pathRelinking;
	}

}
