/*
 * Runs path relinking: each outer iteration picks up to min(elite count, number of paths) guiding
 * solutions from an elite pool and, for each one, runs a local search over the neighbourhood a
 * Linker builds between the current solution and that guide. initialize must run first, and
 * optimize calls it, to seed optimum, current and the pool. explorePath then folds each path's
 * result into optimum and into the pool, and the updater is called once per outer iteration. The
 * local search's terminator is shared state: explorePath retargets explorationTerminator before
 * every path, and setTerminator and setLocalSearch rebuild it. Lower fitness counts as better
 * throughout.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationScheme;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.LocalSearch;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.SD;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.FindSolutionTerminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.ORTerminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.solution.ExplorableSolutionUsingNeighbourhood;
import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.Collection;

public class PathRelinking extends Metaheuristic {

	private LocalSearch localSearch;
	/**
	 * Pool of elite solutions; optimize rebuilds it in initialize, so whatever a constructor
	 * stores here is replaced when a run starts.
	 */
	Solution[] eliteSolutions;
	protected Selector guidingSolutionSelector;
	protected LinkerFactory<?> linkerFactory;
	private int numberOfPaths;
	private EliteSolutionsUpdater updater;
	protected Solution current;
	private int numberOfEliteSolutions;
	private FindSolutionTerminator explorationTerminator;
	private int maxSolutionExploredInPath;

	public PathRelinking(LinkerFactory linkerFactory, Selector guidingSolutionSelector, InitializationScheme<Solution> initScheme, EliteSolutionsUpdater updater, int numberofPaths, int numberOfEliteSolutions, int maxSolutionExploredInPath) {
		this.eliteSolutions = null;
		this.initializationScheme = initScheme;
		this.current = null;
		this.linkerFactory = linkerFactory;
		this.updater = updater;
		this.numberOfEliteSolutions = numberOfEliteSolutions;
		this.numberOfPaths = numberofPaths;
		this.guidingSolutionSelector = guidingSolutionSelector;
		this.localSearch = new SD();
		this.explorationTerminator = new FindSolutionTerminator();
		// Each path search ends when either the exploration terminator fires or the
		// NIterationsTerminator built from maxSolutionExploredInPath does.
		this.localSearch.setTerminator(new ORTerminator(explorationTerminator, new NIterationsTerminator(maxSolutionExploredInPath)));
		this.maxSolutionExploredInPath = maxSolutionExploredInPath;
	}

	public PathRelinking(LinkerFactory<?> linkerFactory, Selector guidingSolutionSelector, Solution[] eliteSolutions, EliteSolutionsUpdater updater, int numberOfPaths, int maxSolutionExploredInPath) {
		this.eliteSolutions = new Solution[eliteSolutions.length];
		System.arraycopy(eliteSolutions, 0, this.eliteSolutions, 0, eliteSolutions.length);
		this.guidingSolutionSelector = guidingSolutionSelector;
		this.linkerFactory = linkerFactory;
		// The selector is asked for one solution from the supplied array, and that solution
		// becomes the current one.
		Solution[] chosen = this.guidingSolutionSelector.select(1, eliteSolutions);
		this.current = chosen[0];
		this.updater = updater;
		this.numberOfPaths = numberOfPaths;
		this.numberOfEliteSolutions = eliteSolutions.length;
		this.localSearch = new SD();
		this.explorationTerminator = new FindSolutionTerminator();
		this.localSearch.setTerminator(new ORTerminator(explorationTerminator, new NIterationsTerminator(maxSolutionExploredInPath)));
		this.maxSolutionExploredInPath = maxSolutionExploredInPath;
	}

	@Override
	public Solution optimize(Solution sol) {
		this.initialize(sol);
		// Guiding solutions per iteration are capped by the pool size; e.g. 10 elites and 3 paths
		// give 3, while 2 elites and 5 paths give 2.
		int nGuidingSolutions = Math.min(this.getNumberOfEliteSolutions(), this.getNumberOfPaths());
		Solution[] guidingSolutions = new Solution[nGuidingSolutions];
		Solution s = null;
		while (!this.terminator.terminationCriteria(this.optimum, this.getCurrentSolution(), this) && !this.stop) {
			// The same array is refilled every iteration; slots that are still null are skipped
			// below.
			this.guidingSolutionSelector.select(nGuidingSolutions, this.eliteSolutions, guidingSolutions);
			// The terminator and the stop flag are rechecked between paths, so a run can end
			// partway through an iteration.
			for (int i = 0; i < guidingSolutions.length && !this.stop && !this.terminator.terminationCriteria(this.optimum, this.getCurrentSolution(), this); i++) {
				s = guidingSolutions[i];
				if (s != null) {
					// Every path starts from getCurrentSolution; nothing in this class changes
					// current after initialize except setCurrentSolution.
					this.explorePath(this.getCurrentSolution(), s);
				}
			}
			this.niterations++;
			this.observer.notice();
			this.getUpdater().update();
		}
		return this.optimum;
	}

	/**
	 * Runs one path from the origin toward the guide, then merges its result into optimum and the
	 * elite pool.
	 */
	protected void explorePath(Solution originSolution, Solution guidingSolution) {
		Linker l = this.linkerFactory.create(originSolution, guidingSolution);
		// The origin is wrapped so the local search moves through the neighbours produced by the
		// Linker l.
		ExplorableSolutionUsingNeighbourhood expSol = new ExplorableSolutionUsingNeighbourhood<>(originSolution, l);
		// The exploration terminator gets this guide as the solution to find, so the path can end
		// on reaching it.
		this.explorationTerminator.setSolutionToBeFound(guidingSolution);
		Solution foundSolution = this.localSearch.optimize(expSol);
		// The search may hand back the wrapper; unwrapping keeps plain solutions in optimum and
		// the pool.
		if (foundSolution instanceof ExplorableSolutionUsingNeighbourhood) {
			foundSolution = ((ExplorableSolutionUsingNeighbourhood) foundSolution).getSolution();
		}
		if (foundSolution.getFitness() < this.optimum.getFitness()) {
			this.optimum = foundSolution;
		}
		// This replaces the first elite worse than the result, not the worst one, and then sets i
		// to length to leave the loop; e.g. fitnesses [5,3,8] with a result of 4 replace the 5. A
		// result no better than any elite leaves the pool unchanged.
		for (int i = 0; i < this.eliteSolutions.length; i++) {
			if (this.eliteSolutions[i].getFitness() > foundSolution.getFitness()) {
				this.eliteSolutions[i] = foundSolution;
				i = this.eliteSolutions.length;
			}
		}
	}

	public EliteSolutionsUpdater getUpdater() {
		return this.updater;
	}

	public Solution getCurrentSolution() {
		return this.current;
	}

	public void setCurrentSolution(Solution current) {
		this.current = current;
	}

	protected void initialize(Solution sol) {
		this.terminator.reset();
		this.niterations = 0;
		// With a scheme and no given solution, the scheme creates the starting one.
		if (sol == null && this.getInitializationScheme() != null) {
			sol = this.getInitializationScheme().create();
		}
		this.optimum = sol;
		this.current = sol;
		this.eliteSolutions = new Solution[this.getNumberOfEliteSolutions()];
		// Without a scheme, the pool is sol plus numberOfEliteSolutions−1 solutions from
		// sol.createRandom(), so sol must be non-null and the count at least one.
		if (this.getInitializationScheme() == null) {
			this.eliteSolutions[0] = sol;
			for (int i = 1; i < this.getNumberOfEliteSolutions(); i++) {
				this.eliteSolutions[i] = sol.createRandom();
			}
		} else {
			Collection<Solution> initialSols = this.getInitializationScheme().create(this.getNumberOfEliteSolutions(), sol);
			// toArray fills the sized array when the collection fits and allocates a new one when
			// the collection is larger, so the pool length follows the scheme's result.
			this.eliteSolutions = initialSols.toArray(this.eliteSolutions);
		}
		// optimum ends as the lowest-fitness solution among sol and the pool; if sol was null, the
		// first elite seeds it.
		for (Solution s : this.eliteSolutions) {
			if (this.optimum == null) {
				this.optimum = s;
			} else {
				if (s.getFitness() < this.optimum.getFitness()) {
					this.optimum = s;
				}
			}
		}
		if (this.observer != null) {
			this.observer.resetObserver();
		}
	}

	public void setUpdater(EliteSolutionsUpdater updater) {
		this.updater = updater;
	}

	public LocalSearch getLocalSearch() {
		return this.localSearch;
	}

	public void setLocalSearch(LocalSearch localSearch) {
		if (localSearch != this.localSearch) {
			this.localSearch = localSearch;
			// The new search keeps its own terminator, OR'd with this metaheuristic's terminator;
			// the exploration terminator and the path cap from the constructor are not attached
			// here.
			this.localSearch.setTerminator(new ORTerminator(this.localSearch.getTerminator(), this.getTerminator(), true, false));
		}
	}

	public int getNumberOfPaths() {
		return this.numberOfPaths;
	}

	public void setNumberOfPaths(int numberOfPaths) {
		this.numberOfPaths = numberOfPaths;
	}

	public int getNumberOfEliteSolutions() {
		return this.numberOfEliteSolutions;
	}

	public void setNumberOfEliteSolutions(int numberOfEliteSolutions) {
		this.numberOfEliteSolutions = numberOfEliteSolutions;
	}

	@Override
	public String toString() {
		return "PR(" + this.getInitializationScheme() + "," + numberOfEliteSolutions + "," + numberOfPaths + "," + localSearch + "," + this.guidingSolutionSelector + ")";
	}

	@Override
	public void setTerminator(Terminator terminator) {
		this.terminator = terminator;
		// This replaces the local search's terminator with the overall terminator OR'd with the
		// per-path cap, dropping the earlier combination that held explorationTerminator.
		localSearch.setTerminator(new ORTerminator(terminator, new NIterationsTerminator(maxSolutionExploredInPath), false, true));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final PathRelinking other = (PathRelinking) obj;
		if (this.localSearch != other.localSearch && (this.localSearch == null || !this.localSearch.equals(other.localSearch))) {
			return false;
		}
		if (this.guidingSolutionSelector != other.guidingSolutionSelector && (this.guidingSolutionSelector == null || !this.guidingSolutionSelector.equals(other.guidingSolutionSelector))) {
			return false;
		}
		if (this.numberOfPaths != other.numberOfPaths) {
			return false;
		}
		if (this.updater != other.updater && (this.updater == null || !this.updater.equals(other.updater))) {
			return false;
		}
		if (this.numberOfEliteSolutions != other.numberOfEliteSolutions) {
			return false;
		}
		if (this.maxSolutionExploredInPath != other.maxSolutionExploredInPath) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 5;
		hash = 59 * hash + (this.localSearch != null ? this.localSearch.hashCode() : 0);
		hash = 59 * hash + (this.guidingSolutionSelector != null ? this.guidingSolutionSelector.hashCode() : 0);
		hash = 59 * hash + this.numberOfPaths;
		hash = 59 * hash + (this.updater != null ? this.updater.hashCode() : 0);
		hash = 59 * hash + this.numberOfEliteSolutions;
		hash = 59 * hash + this.maxSolutionExploredInPath;
		return hash;
	}
}
