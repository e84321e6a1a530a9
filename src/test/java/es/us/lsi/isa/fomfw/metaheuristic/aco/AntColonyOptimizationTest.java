/*
 * Runs ant colony optimisation on a bit-string problem and checks the colony's factory and its
 * self-managed max-min pheromone trail. BitAnt sets each bit with probability
 * tau^alpha/(tau^alpha+1) taken from a BitTrail, or one half for any other trail, and its fitness
 * counts zero bits. BitTrail keeps one pheromone value per bit, evaporates each through the
 * inherited scheme, and adds 1/(1+fitness) to every bit an ant set.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.selector.ElitistSelector;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.observer.NullObserver;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.ant.Ant;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AntColonyOptimizationTest {

	@BeforeEach
	void seed() {
		FOMConfig.getRandomNumberGenerator().setSeed(1);
	}

	@Test
	void factoryBuildsTheColonyByDefaultAndFromItsDescription() {
		AntColonyOptimizationFactory factory = new AntColonyOptimizationFactory();
		Metaheuristic byDefault = factory.metaheuristic();
		// Six bits allow at most six zeros, so any result's fitness lies in [0, 6].
		assertTrue(byDefault.optimize(new BitAnt(new boolean[6])).getFitness() <= 6);
		assertEquals(1, byDefault.getNiterations());
		// 15 ants at 10% leave room for one trail updater.
		AntColonyOptimization described = (AntColonyOptimization) factory.metaheuristic("15," + DummyPheromoneTrail.class.getName()
				+ ",10,ElitistSelector(),1.0,2.0,NIterationsTerminator(3)");
		assertTrue(described.optimize(new BitAnt(new boolean[6])).getFitness() <= 6);
		assertEquals(3, described.getNiterations());
		assertEquals(15, described.getNumberOfAnts());
	}

	@Test
	void autoManagedTrailJoinsTheColonyAndTakesMaxAndMinFromTheOptimum() {
		BitTrail trail = new BitTrail();
		AntColonyOptimization aco = new AntColonyOptimization(6, trail, 50, new ElitistSelector(false), 1, 1, new NullObserver(),
				new NIterationsTerminator(2));
		aco.optimize(new BitAnt(new boolean[4]));
		// Running the colony attaches the trail to it, although the trail was built with no
		// colony.
		assertSame(aco, trail.getACO());
		// The expected maximum is the optimum's deposit 1/(1+f) over one minus 0.9; for example,
		// an optimum of fitness 1 gives 0.5/0.1 = 5.
		double max = 1 / (1 + trail.optimum.getFitness()) / (1 - 0.9);
		// pdec is the fourth root of 0.05, about 0.473, so the minimum is about 1.115 times the
		// maximum.
		double pdec = Math.pow(0.05, 1 / 4.0);
		assertEquals(max, trail.getMax(), 1e-9);
		assertEquals(max * (1 - pdec) / pdec, trail.getMin(), 1e-9);
		BitTrail other = new BitTrail();
		// Setting a new trail attaches it to the colony without another run.
		aco.setPheromoneTrail(other);
		assertSame(aco, other.getACO());
	}

	/** One pheromone value per bit, evaporated geometrically; ants deposit on their set bits. */
	static class BitTrail extends AbstractAutoManagedMMPheromoneTrail {
		double[] tau = { 1, 1, 1, 1 };

		BitTrail() {
			// 0.9, 0.05 and 4 are the values from which the test recomputes the maximum and the
			// minimum.
			super(null, 0.9, 0.05, 4, 2);
		}

		public void evaporate() {
			for (int i = 0; i < tau.length; i++)
				tau[i] = getEvaporationScheme().evaporationValue(tau[i]);
		}

		protected void update(Ant ant, double value) {
			for (int i = 0; i < tau.length; i++)
				tau[i] += ((BitAnt) ant).bits[i] ? value : 0;
		}

		protected double pheromoneToDeposit(Ant ant) {
			return potentialPheromoneToDeposit(ant);
		}

		protected double potentialPheromoneToDeposit(Ant ant) {
			return 1 / (1 + ant.getFitness());
		}
	}

	/** A bit string whose fitness counts its zeros; each bit is set with odds given by its trail. */
	static class BitAnt implements Ant {
		final boolean[] bits;

		BitAnt(boolean[] bits) {
			this.bits = bits;
		}

		public double getFitness() {
			int zeros = 0;
			for (boolean bit : bits)
				zeros += bit ? 0 : 1;
			return zeros;
		}

		public Solution createRandom() {
			BitAnt ant = new BitAnt(new boolean[bits.length]);
			// With no trail the odds fall back to 1, so each bit is a fair coin: 1/(1+1).
			ant.updateSolution(null, 1, 1);
			return ant;
		}

		public int compareTo(Object other) {
			return Double.compare(getFitness(), ((Solution) other).getFitness());
		}

		public BitAnt clone() {
			return new BitAnt(bits.clone());
		}

		public void updateSolution(PheromoneTrail trail, double alpha, double beta) {
			for (int i = 0; i < bits.length; i++) {
				// With alpha 1 and tau 3 the odds are 3, so the bit is set with chance 3/4.
				double odds = trail instanceof BitTrail ? Math.pow(((BitTrail) trail).tau[i], alpha) : 1;
				bits[i] = FOMConfig.getRandomNumberGenerator().nextDouble() < odds / (odds + 1);
			}
		}
	}
}
