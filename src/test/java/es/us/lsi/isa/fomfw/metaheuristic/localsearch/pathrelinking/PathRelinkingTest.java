/*
 * Checks path relinking built from a text description, and its two solution updaters. One test
 * expects the described local search to be in use and the start's single neighbour, fitness -1, to
 * be returned after two iterations. The other drives ElitistSolutionUpdater and
 * MetaheuristicBasedSolutionUpdater directly against a hand-made set of three elites.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.metaheuristic.FactoryMetaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.SD;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.VNS;
import es.us.lsi.isa.fomfw.metaheuristic.selector.RandomSelector;
import es.us.lsi.isa.fomfw.mock.MockExplorableSolution;
import es.us.lsi.isa.fomfw.mock.MockLinker;
import es.us.lsi.isa.fomfw.mock.MockSolution;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class PathRelinkingTest {

	@Test
	void pathsAreExploredWithTheDescribedLocalSearch() {
		// Seeding fixes the random elites and the selector's choices for this run.
		FOMConfig.getRandomNumberGenerator().setSeed(1);
		PathRelinking pr = (PathRelinking) FactoryMetaheuristic.create().metaheuristic("PR(2,5,3,RandomSelector(),VNS(0,1,1,SD()),"
				+ MockLinker.class.getName() + ",ElitistSolutionUpdater(),NIterationsTerminator(2))");
		// The VNS named inside the description must come back as the local search, so nested
		// parentheses survive parsing.
		assertInstanceOf(VNS.class, pr.getLocalSearch());
		// The start's only neighbour lies on every path; the random elites lie in [0, 1).
		MockExplorableSolution start = new MockExplorableSolution(5, List.of(new MockExplorableSolution(-1)));
		Solution result = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> pr.optimize(start));
		assertEquals(-1.0, result.getFitness());
		assertEquals(2, pr.getNiterations());
	}

	@Test
	void updatersKeepBetterElitesAndImproveTheCurrentSolution() {
		Solution[] elites = { new MockSolution(3), new MockSolution(7), new MockSolution(5) };
		PathRelinking pr = new PathRelinking(new LinkerFactory(MockLinker.class), new RandomSelector(false), elites, null, 1, 1);
		ElitistSolutionUpdater<Solution> updater = new ElitistSolutionUpdater<>(pr);
		updater.update(new MockSolution(6));
		// 6 replaces the worst elite, 7, while 9 is worse than all three and is refused, which
		// leaves 3, 6 and 5 in place.
		updater.update(new MockSolution(9));
		assertArrayEquals(new double[] { 3, 6, 5 }, Arrays.stream(pr.eliteSolutions).mapToDouble(Solution::getFitness).toArray());
		// The metaheuristic-based updater runs its technique from the current solution.
		pr.setCurrentSolution(new MockExplorableSolution(5, List.of(new MockExplorableSolution(2))));
		// SD moves the current solution from fitness 5 to its neighbour of fitness 2, and the
		// updater stores that as the current solution.
		new MetaheuristicBasedSolutionUpdater<Solution>(updater, pr, new SD()).update();
		assertEquals(2.0, pr.getCurrentSolution().getFitness());
	}
}
