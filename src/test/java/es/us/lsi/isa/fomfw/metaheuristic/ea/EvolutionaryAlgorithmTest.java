/*
 * Checks that a genetic algorithm without mutation never ends worse than its best random
 * individual. It also checks that the hybrid variant puts a locally improved individual both into
 * its population and into its optimum. Bits is a bit string whose fitness counts zeros and which
 * serves two roles. As an individual it offers one-cut crossover, per-bit mutation, reversal and a
 * share of equal bits; as an explorable solution its neighbours each flip one bit, taken in order.
 * Each string made by createRandom records its fitness in the prototype's randoms list.
 */
package es.us.lsi.isa.fomfw.metaheuristic.ea;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.metaheuristic.FactoryMetaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.ea.replacer.BaseReplacer;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.SD;
import es.us.lsi.isa.fomfw.metaheuristic.selector.ElitistSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.RandomSelector;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.observer.NullObserver;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.individual.Individual;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EvolutionaryAlgorithmTest {

	@BeforeEach
	void seed() {
		FOMConfig.getRandomNumberGenerator().setSeed(1);
	}

	@Test
	void evolutionNeverLosesTheBestOfTheFirstPopulation() {
		// No mutation: the individuals of the first population never change in place.
		Metaheuristic ga = FactoryMetaheuristic.create().metaheuristic("GA(10,0.6,0.95,0.0,0.0)");
		ga.setTerminator(new NIterationsTerminator(5));
		Bits prototype = new Bits(new boolean[8]);
		// The result must be no worse than the lowest fitness among all individuals that
		// createRandom produced for this prototype.
		assertTrue(ga.optimize(prototype).getFitness() <= Collections.min(prototype.randoms));
		assertEquals(5, ga.getNiterations());
		// The observer and terminator form takes no inversion selector, yet inverts.
		EvolutionaryAlgorithm ea = new EvolutionaryAlgorithm(new NullObserver(), new NIterationsTerminator(2), 6, 0.5, 0.95, 0.0,
				0.5, new RandomSelector(false), new ElitistSelector(false), new BaseReplacer());
		ea.optimize(new Bits(new boolean[8]));
		assertEquals(2, ea.getNiterations());
	}

	@Test
	void hybridPutsTheImprovedIndividualIntoThePopulationAndTheOptimum() {
		// The hybrid uses SD as its improving technique on strings only two bits long.
		HybridEvolutionaryAlgorithm hybrid = new HybridEvolutionaryAlgorithm(3, 0.5, 1.0, 0.0, 0.0, new SD(), new RandomSelector(false), 1);
		Bits[] population = { new Bits(new boolean[] { false, true }), new Bits(new boolean[] { true, false }), new Bits(new boolean[2]) };
		// Population and optimum are set by hand so that modifyPopulation can run without
		// optimize.
		hybrid.setPopulation(population);
		hybrid.setOptimum(population[0]);
		hybrid.modifyPopulation();
		// SD from any two-bit string flips zeros one per step until it reaches two ones, fitness
		// 0, and that individual must appear in the population.
		assertTrue(Arrays.stream(hybrid.getPopulation()).anyMatch(individual -> individual.getFitness() == 0));
		assertEquals(0.0, hybrid.getOptimum().getFitness());
	}

	/** A bit string whose fitness counts its zeros; its neighbours flip one bit each. */
	static class Bits implements Individual, ExplorableSolution {
		final boolean[] bits;
		/** Fitness of each individual that createRandom made. */
		final List<Double> randoms = new ArrayList<>();
		int index = 0;
		/**
		 * All randomness in Bits comes from the shared generator, so the test's seed fixes
		 * crossover cuts, mutations and random neighbours.
		 */
		Random random = FOMConfig.getRandomNumberGenerator();

		Bits(boolean[] bits) {
			this.bits = bits;
		}

		public double getFitness() {
			int zeros = 0;
			for (boolean bit : bits)
				zeros += bit ? 0 : 1;
			return zeros;
		}

		public Solution createRandom() {
			Bits result = new Bits(new boolean[bits.length]);
			for (int i = 0; i < bits.length; i++)
				result.bits[i] = random.nextBoolean();
			// The fitness goes into the list of the instance whose createRandom was called, the
			// prototype, not into the new string's own list.
			randoms.add(result.getFitness());
			return result;
		}

		public int compareTo(Object other) {
			return Double.compare(getFitness(), ((Solution) other).getFitness());
		}

		public void optimice() {
		}

		public void mutation(double probability) {
			for (int i = 0; i < bits.length; i++)
				bits[i] ^= random.nextDouble() < probability;
		}

		public void invert() {
			// Swapping from both ends reverses the string; the middle bit of an odd length stays
			// in place.
			for (int i = 0, j = bits.length - 1; i < j; i++, j--) {
				boolean bit = bits[i];
				bits[i] = bits[j];
				bits[j] = bit;
			}
		}

		public double resemblance(Individual other) {
			double same = 0;
			for (int i = 0; i < bits.length; i++)
				same += bits[i] == ((Bits) other).bits[i] ? 1 : 0;
			// The result is the fraction of matching positions; for example, 6 matches out of 8
			// bits give 0.75.
			return same / bits.length;
		}

		public Individual[] crossover(Individual other) {
			// cut lies in [0, length); at cut 0 the first child copies the other parent and the
			// second copies this one.
			int cut = random.nextInt(bits.length);
			Bits a = new Bits(bits.clone()), b = new Bits(((Bits) other).bits.clone());
			for (int i = cut; i < bits.length; i++) {
				a.bits[i] = ((Bits) other).bits[i];
				b.bits[i] = bits[i];
			}
			return new Individual[] { a, b };
		}

		Bits flipped(int i) {
			Bits result = new Bits(bits.clone());
			result.bits[i] = !bits[i];
			return result;
		}

		public ExplorableSolution getNeighbour() {
			// The index advances on each call, so bits are flipped in order 0, 1, 2 and null comes
			// once all are tried.
			return index < bits.length ? flipped(index++) : null;
		}

		public Movement getMovement() {
			return null;
		}

		public long neighboursToExplore() {
			return bits.length - index;
		}

		public ExplorableSolution getRandomNeighbour() {
			return flipped(random.nextInt(bits.length));
		}

		public void resetNeighbourhood() {
			index = 0;
		}
	}
}
