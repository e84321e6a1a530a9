package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.Point;
import es.us.lsi.isa.fomfw.metaheuristic.FactoryMetaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing.FactoryCooler;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing.SA;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch.TabuSearch;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.mock.MockExplorableSolution;
import es.us.lsi.isa.fomfw.solution.ExplorableNeighbourhood;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LocalSearchTest {

	FactoryMetaheuristic factory = FactoryMetaheuristic.create();

	@BeforeEach
	void seed() {
		FOMConfig.getRandomNumberGenerator().setSeed(1);
	}

	Solution run(Metaheuristic m, Solution start) {
		return assertTimeoutPreemptively(Duration.ofSeconds(5), () -> m.optimize(start));
	}

	@Test
	void sdWalksDownTheChainToTheLocalOptimum() {
		MockExplorableSolution one = new MockExplorableSolution(1);
		MockExplorableSolution three = new MockExplorableSolution(3, List.of(one));
		MockExplorableSolution five = new MockExplorableSolution(5, List.of(three));
		assertSame(one, run(factory.metaheuristic("SD()"), five));
	}

	@Test
	void iterativeSdStopsAfterNRestarts() {
		Metaheuristic isd = factory.metaheuristic("IterativeSD(4)");
		assertEquals(0.0, run(isd, new Point(30)).getFitness());
		assertEquals(4, isd.getNiterations());
	}

	@Test
	void vnsImprovesItsStartAndCountsItsRounds() {
		Metaheuristic vns = factory.metaheuristic("VNS(0,1,1,SD())");
		assertEquals(0.0, run(vns, new Point(30)).getFitness());
		vns.setTerminator(new NIterationsTerminator(3));
		run(vns, new Point(30));
		assertEquals(3, vns.getNiterations());
		// Built from a terminator alone, it describes the SD it searches with.
		assertEquals("VNS(NIterationsTerminator(3),0,1,1,SD())", new VNS(new NIterationsTerminator(3)).toString());
	}

	@Test
	void vmnsShakesInTheNeighbourhoodThatKSelects() {
		int[] used = new int[2];
		ExplorableNeighbourhood[] hoods = { step(used, 0, -1), step(used, 1, +1) };
		VMNS vmns = new VMNS(hoods, 1, 1, 1, new Metaheuristic());
		vmns.setTerminator(new NIterationsTerminator(2));
		// Round 1: k = 1 picks the second neighbourhood, whose move is worse, so k grows to 2.
		// Round 2: two shakes in the first neighbourhood take 10 down to 8.
		assertEquals(1.0, run(vmns, new Point(10)).getFitness());
		assertArrayEquals(new int[] { 2, 1 }, used);
	}

	ExplorableNeighbourhood step(int[] used, int i, int delta) {
		return new ExplorableNeighbourhood() {
			public ExplorableSolution getRandomNeighbour() {
				used[i]++;
				return new Point(((Point) currentSolution).x + delta);
			}

			public ExplorableSolution getNeighbour() {
				return null;
			}

			public Movement getMovement() {
				return null;
			}

			public long neighboursToExplore() {
				return 0;
			}

			public void resetNeighbourhood() {
			}
		};
	}

	@Test
	void saImprovesItsStartAndCoolersGiveTheirTemperatures() {
		Metaheuristic sa = factory.metaheuristic("SA(Geometrico(0.9),100,1,NIterationsTerminator(50))");
		assertTrue(run(sa, new Point(30)).getFitness() < 529);
		assertEquals(50, sa.getNiterations());
		// Aarts-Korst cools by the size of the last difference, improving or not.
		SA aartsKorst = (SA) factory.metaheuristic("SA(AartsKorst(2),100,1,NIterationsTerminator(60))");
		run(aartsKorst, new Point(30));
		assertEquals(60, aartsKorst.getNiterations());
		assertTrue(aartsKorst.getTemperaturaActual() > 0);
		// A scheme alone keeps the default cooler, and a bare cooler name its default value.
		for (String description : new String[] { "SA(RandomInitializationScheme())", "SA(Geometrico)" })
			assertEquals(factory.metaheuristic("SA()").toString(), factory.metaheuristic(description).toString());
		for (String prefix : new String[] { "", "Cooler" }) {
			assertEquals(50.0, FactoryCooler.create().cooler(prefix + "Geometrico(0.5)").enfria(100, 3), 1e-9);
			assertEquals(100.0 / 101, FactoryCooler.create().cooler(prefix + "LundyMees(1.0)").enfria(100, 3), 1e-9);
			assertEquals(100 / (1 + 100 / 6.0), FactoryCooler.create().cooler(prefix + "AartsKorst(2)").enfria(100, Math.E - 1), 1e-9);
		}
	}

	@Test
	void tabuMoveIsSkippedUnlessTheAspiratorAcceptsIt() {
		Metaheuristic ts = factory.metaheuristic("TS(RecencyTabuMemory(3),ImprovementAspirator(),NIterationsTerminator(10))");
		// Going back to a visited point is tabu and no improvement on the best, so ten moves
		// walk from 30 down to 20.
		assertEquals(169.0, run(ts, new Point(30)).getFitness());
		// At 0 the only neighbour is tabu and refused, so the search goes back to it.
		assertEquals(1.0, run(ts, new Bounded(4)).getFitness());
		((TabuSearch) ts).setAspirator((candidate, current, best) -> true);
		// Accepted tabu moves lead back, so the walk swings between 29 and 28.
		assertEquals(441.0, run(ts, new Point(30)).getFitness());
		// A memory without its parentheses, or its closing one, keeps the default capacity.
		for (String memory : new String[] { "RecencyTabuMemory", "RecencyTabuMemory(7" })
			assertEquals(factory.metaheuristic("TS()").toString(), factory.metaheuristic("TS(" + memory + ")").toString());
	}

	/** f(x) = x^2 + 1 over the integers 0..10; a move is known by the pair of points it joins. */
	static class Bounded implements ExplorableSolution {
		final int x;
		final int[] hood;
		int index = 0;

		Bounded(int x) {
			this.x = x;
			hood = IntStream.of(x - 1, x + 1).filter(y -> y >= 0 && y <= 10).toArray();
		}

		public double getFitness() {
			return x * x + 1;
		}

		public Solution createRandom() {
			return new Bounded(FOMConfig.getRandomNumberGenerator().nextInt(11));
		}

		public int compareTo(Object other) {
			return Double.compare(getFitness(), ((Solution) other).getFitness());
		}

		public ExplorableSolution getNeighbour() {
			Bounded result = index < hood.length ? new Bounded(hood[index]) : null;
			index++;
			return result;
		}

		public Movement getMovement() {
			return index < hood.length ? new Join(x, hood[index]) : null;
		}

		public long neighboursToExplore() {
			return hood.length - index;
		}

		public ExplorableSolution getRandomNeighbour() {
			return new Bounded(hood[FOMConfig.getRandomNumberGenerator().nextInt(hood.length)]);
		}

		public void resetNeighbourhood() {
			index = 0;
		}
	}

	static class Join extends Movement {
		final Set<Integer> ends;

		Join(int a, int b) {
			ends = Set.of(a, b);
		}

		public boolean equals(Object other) {
			return other instanceof Join && ((Join) other).ends.equals(ends);
		}

		public int hashCode() {
			return ends.hashCode();
		}
	}

	@Test
	void graspKeepsTheBestOfItsRounds() {
		Metaheuristic grasp = factory.metaheuristic("GRASP(5,SD())");
		assertEquals(0.0, run(grasp, new Point(30)).getFitness());
		assertEquals(5, grasp.getNiterations());
	}
}
