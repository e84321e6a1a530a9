/*
 * Checks the selectors that FactorySelector builds from text, judged by the fitness of what they
 * return. The candidates are Points whose fitness (x-7)^2 takes each of 0, 1, 4, 9 and 16 once, so
 * a selector that picks all five without repeats returns allOnce once sorted. pair holds only the
 * best and the worst. select passes a copy of the candidates, so a selector that reorders its
 * input leaves later calls unaffected.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.Point;
import es.us.lsi.isa.fomfw.mock.MockSolution;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.time.Duration;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelectorTest {

	/** Fitness 9, 0, 16, 1 and 4. */
	Solution[] candidates = { new Point(10), new Point(7), new Point(11), new Point(8), new Point(9) };
	/** Fitness 0 and 16. */
	Solution[] pair = { new Point(7), new Point(11) };
	/**
	 * These are the five candidate fitness values in ascending order.
	 */
	double[] allOnce = { 0, 1, 4, 9, 16 };

	@BeforeEach
	void seed() {
		FOMConfig.getRandomNumberGenerator().setSeed(1);
	}

	double[] select(String description, int n, Solution[] from) {
		return Arrays.stream(FactorySelector.create().selector(description).select(n, from.clone())).mapToDouble(Solution::getFitness).toArray();
	}

	double[] sorted(double[] values) {
		Arrays.sort(values);
		return values;
	}

	@Test
	void elitistTakesTheBestBySense() {
		// The second flag sets the sense: true ranks the lowest fitness first and false the
		// highest.
		assertArrayEquals(new double[] { 0, 1 }, select("ElitistSelector(false,true)", 2, candidates));
		assertArrayEquals(new double[] { 16, 9 }, select("ElitistSelector(false,false)", 2, candidates));
		assertArrayEquals(new double[] { 0, 1, 4 }, select("ElitistSelector(false)", 3, candidates));
		// With repetition on, the best candidate fills every slot.
		assertArrayEquals(new double[] { 0, 0, 0 }, select("ElitistSelector(true)", 3, candidates));
	}

	@Test
	void randomSkipsEmptySlotsAndRepeatsOnlyWhenAsked() {
		assertArrayEquals(allOnce, sorted(select("RandomSelector(false)", 5, candidates)));
		// Null candidates are skipped, so with repetition the only real candidate, fitness 1,
		// fills all three slots.
		assertArrayEquals(new double[] { 1, 1, 1 }, select("RandomSelector(true)", 3, new Solution[] { null, new Point(8) }));
		// Without repetition, more picks than non-null candidates leave the extra slots empty.
		Solution[] sparse = { null, new Point(8), null };
		assertArrayEquals(new Solution[] { sparse[1], null, null },
				assertTimeoutPreemptively(Duration.ofSeconds(5), () -> FactorySelector.create().selector("RandomSelector(false)").select(3, sparse)));
	}

	@Test
	void rouletteWeighsFitnessBySense() {
		assertArrayEquals(allOnce, sorted(select("RouletteSelector(false,true)", 5, candidates)));
		// Over 0 and 16, the worst by sense weighs nothing, so minimising draws only 0 and
		// maximising draws only 16.
		assertArrayEquals(new double[] { 0, 0, 0 }, select("RouletteSelector(true,true)", 3, pair));
		assertArrayEquals(new double[] { 16, 16, 16 }, select("RouletteSelector(true,false)", 3, pair));
		// Minimising negative fitness, the worst (-2) weighs nothing.
		Solution[] negative = { new MockSolution(-9), new MockSolution(-5), new MockSolution(-2) };
		assertTrue(Arrays.stream(select("RouletteSelector(true,true)", 100, negative)).noneMatch(fitness -> fitness == -2));
	}

	@Test
	void tournamentKeepsTheBestOfEachDrawBySense() {
		assertArrayEquals(allOnce, sorted(select("TournamentSelector(false,true,3)", 5, candidates)));
		// With the fixed seed, each tournament of 50 draws from the pair includes the winner by
		// sense, so that winner fills all three slots.
		assertArrayEquals(new double[] { 0, 0, 0 }, select("TournamentSelector(true,true,50)", 3, pair));
		assertArrayEquals(new double[] { 16, 16, 16 }, select("TournamentSelector(true,false,50)", 3, pair));
	}

	@Test
	void compositeSplitsTheResultBetweenItsSelectors() {
		Solution[] result = new Solution[4];
		// Half of four slots come from the best-first elitist selector and half from the
		// worst-first one, both with repetition.
		FactorySelector.create().selector("CompositeSelector(false,true,ElitistSelector(true),ElitistSelector(true,false),0.5)").select(4, candidates, result);
		assertArrayEquals(new double[] { 0, 0, 16, 16 }, Arrays.stream(result).mapToDouble(Solution::getFitness).toArray());
		// With no arguments the composite defaults to two random selectors and names itself
		// SelectorCompuesto.
		assertEquals("SelectorCompuesto(RandomSelector(),RandomSelector())", FactorySelector.create().selector("CompositeSelector()").toString());
	}
}
