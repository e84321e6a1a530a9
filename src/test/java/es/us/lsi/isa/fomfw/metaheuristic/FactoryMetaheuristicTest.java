/*
 * Checks that FactoryMetaheuristic turns text descriptions into metaheuristics of the expected
 * classes, and that those metaheuristics run from a solution factory or from a prototype solution.
 * It also checks that they notify their observer and that nested or malformed descriptions are
 * parsed as expected. The shared factory field is built per test instance, and the shared random
 * generator is reseeded to 1 before each test, so random sampling and annealing draw the same
 * numbers on every run.
 */
package es.us.lsi.isa.fomfw.metaheuristic;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.Point;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.FactorySD;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.SD;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.mock.MockAbstractFactory;
import es.us.lsi.isa.fomfw.mock.MockObserver;
import es.us.lsi.isa.fomfw.problem.Problem;
import es.us.lsi.isa.fomfw.solution.FOMAbstractFactory;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FactoryMetaheuristicTest {

	FactoryMetaheuristic factory = FactoryMetaheuristic.create();

	@BeforeEach
	void seed() {
		// Reseeding makes every draw from the shared generator repeat, so the counts and fitness
		// values asserted below stay fixed.
		FOMConfig.getRandomNumberGenerator().setSeed(1);
	}

	@Test
	void everyRegisteredNameBuildsItsMetaheuristic() {
		for (String name : FactoryMetaheuristic.getCatalog()) {
			Metaheuristic m = factory.metaheuristic(name + "()");
			assertNotNull(m, name);
			// Only the catalog entry named "Metaheuristic" is expected to yield the base class
			// itself; every other name must yield a different class.
			assertEquals(name.equals("Metaheuristic"), m.getClass() == Metaheuristic.class, name);
			// The parentheses may be left out.
			assertSame(m.getClass(), factory.metaheuristic(name).getClass(), name);
		}
		// A name missing from the catalog falls back to the base Metaheuristic rather than giving
		// null.
		assertSame(Metaheuristic.class, factory.metaheuristic("Unknown()").getClass());
		// put registers a further factory under a new name through a static method, and the next
		// lookup reaches an SD through it.
		FactoryMetaheuristic.put("Descent", FactorySD.create());
		assertInstanceOf(SD.class, factory.metaheuristic("Descent()"));
	}

	@Test
	void optimizeBuildsTheStartFromTheSolutionFactory() {
		FOMAbstractFactory mock = new MockAbstractFactory();
		Problem problem = mock.problemFactory().problem();
		Metaheuristic search = new RandomSearch(new NIterationsTerminator(3));
		// The preemptive five-second bound turns a terminator that never fires into a failure
		// instead of a hung test.
		Solution result = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> search.optimize(problem, mock.solutionFactory()));
		// The mock's start has fitness 0, which no random sample in [0, 1) beats.
		assertEquals(0.0, problem.fitness(result));
		assertEquals(3, search.getNiterations());
	}

	@Test
	void randomSearchTakesKSamplesAndKeepsTheLowest() {
		// One-element arrays let the local class below update counters that the test reads
		// afterwards, because a captured local must stay effectively final.
		int[] samples = { 0 };
		double[] lowest = { Double.MAX_VALUE };
		class Sample implements Solution {
			final double fitness;

			Sample(double fitness) {
				this.fitness = fitness;
			}

			public double getFitness() {
				return fitness;
			}

			public Solution createRandom() {
				Sample sample = new Sample(FOMConfig.getRandomNumberGenerator().nextDouble());
				samples[0]++;
				lowest[0] = Math.min(lowest[0], sample.fitness);
				return sample;
			}

			public int compareTo(Object o) {
				return 0;
			}
		}
		Solution result = assertTimeoutPreemptively(Duration.ofSeconds(5),
				() -> new RandomSearch(new NIterationsTerminator(7)).optimize(new Sample(2.0)));
		// Seven iterations mean seven createRandom calls; the start is built directly and is not
		// counted.
		assertEquals(7, samples[0]);
		assertEquals(lowest[0], result.getFitness());
	}

	@Test
	void observerIsResetAtEachRunAndNoticedOncePerIteration() {
		// counts[0] tallies observer resets and counts[1] tallies renderer calls.
		int[] counts = new int[2];
		MockObserver observer = new MockObserver(new String[] { "x" }, new Object[] { 0 }) {
			{
				// The instance initializer swaps the mock's renderer so that each notification
				// increments counts[1].
				renderer = data -> counts[1]++;
			}

			@Override
			public void resetObserver() {
				counts[0]++;
			}
		};
		Metaheuristic sa = factory.metaheuristic("SA(Geometrico(0.9),100,1,NIterationsTerminator(5))");
		sa.setObserver(observer);
		sa.optimize(new Point(30));
		// One run of five iterations gives one reset and five notifications.
		assertArrayEquals(new int[] { 1, 5 }, counts);
		sa.optimize(new Point(30));
		// The second run resets again and the counts accumulate: two resets and ten notifications.
		assertArrayEquals(new int[] { 2, 10 }, counts);
	}

	@Test
	void descriptionsKeepNestedParenthesesAndFallBackOnBadNumbers() {
		// Commas inside parentheses do not split, and the empty token between the two adjacent
		// commas is skipped.
		MyStringTokenizer strtok = new MyStringTokenizer("ANDTerminator(NIterationsTerminator(5),TimeTerminator(9)),,RandomSelector()", ",");
		assertEquals("ANDTerminator(NIterationsTerminator(5),TimeTerminator(9))", strtok.nextToken());
		assertEquals("RandomSelector()", strtok.nextToken());
		assertFalse(strtok.hasMoreTokens());
		// System.err is redirected to a buffer to capture the factory's warning, and the finally
		// block restores it so later tests print normally.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed));
		try {
			// An empty description is no bad number: it takes the default silently.
			assertEquals("IterativeSD(NIterationsTerminator(50))", factory.metaheuristic("IterativeSD()").toString());
			assertEquals("", printed.toString());
			// An unparsable number keeps the default of 50 iterations and prints a warning that
			// quotes the bad text.
			assertEquals("IterativeSD(NIterationsTerminator(50))", factory.metaheuristic("IterativeSD(5x)").toString());
			assertTrue(printed.toString().contains("\"5x\""));
		} finally {
			System.setErr(err);
		}
	}
}
