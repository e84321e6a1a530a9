package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.solution.ExplorableNeighbourhood;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * LinkerFactory provides generation of Linker objects.
 * The Linker class is independent of Metaheuristics, in the sense that it
 * is a kind of ExplorableNeighbourhood. The current solution of the linker 
 * is the current solution of the metaheuristic using it, while origin and
 * guiding solutions are kept as properties of the linker.
 * 
 * 
 * 
 * @see LinkerFactory
 * 
 * 
 */

public abstract class Linker<X extends Solution>  extends ExplorableNeighbourhood {
	
	/**
	 * solution to be used as guide
	 */
	protected X guidingSolution;
	
	/**
	 * solution from which path starts
	 */
	protected X originSolution;
	
	/**
	 * Origin, guiding and current solution all stay unset until assigned.
	 */
	public Linker(){		
		guidingSolution=null;
		originSolution=null;
		}
	
	
	public Linker(X originSolution, X guidingSolution){
		this.guidingSolution=guidingSolution;
		this.originSolution=originSolution;
		// The path starts at the origin, so the current solution begins there.
		this.currentSolution=originSolution;
	}
	
	public X getGuidingSolution() {
		return guidingSolution;
	}
	

	public void setGuidingSolution(X guidingSolution) {
		this.guidingSolution = guidingSolution;
	}

	
	
	public Solution getOriginSolution() {
		return originSolution;
	}

	
	public void setOriginSolution(X originSolution) {
		this.originSolution = originSolution;
	}
	
	/**
	 * The solution of the neighbourhood is defined when
	 * a Iteration Scheme moves to another solution, signalling
	 * the movement
	 * 
	 */
	@Override
	public void setCurrentSolution(Solution solactual, Movement move) {
		
		// A non-null move means the iteration scheme stepped along the path, so the subclass
		// applies it; null means a fresh start, so the solution is stored and the neighbourhood
		// reset.
		if(move!=null){
			updateCurrentSolution(move);
		}else{
			super.setCurrentSolution(solactual, move);
			resetNeighbourhood();
		}
				
	}

	protected abstract void updateCurrentSolution(Movement move);
	
	
	
	
	
}
