package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.Collection;

/**
 * This class provides a technique to establish the characteristics of the elite solutions in path relinking
 * <p>
 * This technique called elitist insert the new solution in the elite solution set only if it is better than the worst in the set.
 * @see  EliteSolutionsUpdaterFactory
 * @see PathRelinking
 */
public class ElitistSolutionUpdater<X extends Solution> implements EliteSolutionsUpdater<X>{

	protected PathRelinking pr;
	
	public ElitistSolutionUpdater(PathRelinking pr){
		this.pr=pr;
	}
	
	@Override
	public void update() {
	}
	

	@Override
	public void update(X sol) {
		// Starting from the candidate's fitness means only an elite with strictly higher fitness
		// is replaced, so higher fitness counts as worse. Example: elites 3, 7, 5 and candidate 6
		// replace the 7.
		double worst = sol.getFitness();
		int indexWorst = -1;
		for (int i = 0; i < pr.eliteSolutions.length; i++) {
			if (pr.eliteSolutions[i].getFitness() > worst) {
				worst = pr.eliteSolutions[i].getFitness();
				indexWorst = i;
			}
		}

		// -1 means no elite is worse than the candidate, so the set stays unchanged.
		if (indexWorst != -1) {
			pr.eliteSolutions[indexWorst] = sol;
		}
		
	}

	@Override
	public void update(X[] sols) {
		for (X sol : sols){
			this.update(sol);
		}
	}

	@Override
	public void update(Collection<X> sols) {
		for (X sol : sols){
			this.update(sol);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		// Instances hold no compared state, so all of one class are equal and hashCode is constant
		// to match.
		if (getClass() != o.getClass()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		return hash;
	}
	
}
