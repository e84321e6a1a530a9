/*
 * Checks the replacers that choose survivors from three parents and two offspring, whose fitness
 * values follow from Point's (x-7)^2. replace hands a replacer n empty slots and returns their
 * fitness values in slot order, so each expected array shows the order in which the replacer
 * filled them.
 */
package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.Point;
import es.us.lsi.isa.fomfw.metaheuristic.selector.ElitistSelector;
import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ReplacerTest {

	/** Fitness 1, 25 and 81. */
	Solution[] parents = { new Point(8), new Point(12), new Point(16) };
	/** Fitness 4 and 64. */
	Solution[] offsprings = { new Point(9), new Point(15) };

	double[] replace(Replacer replacer, int n) {
		Solution[] result = new Solution[n];
		replacer.replace(n, parents, offsprings, result);
		return Arrays.stream(result).mapToDouble(Solution::getFitness).toArray();
	}

	@Test
	void baseReplacerMixesOrPutsTheOffspringFirst() {
		// The mixed form takes the three best of all five, 1, 4 and 25; the offspring-first form
		// puts both children, 4 and 64, before the best parent, 1.
		assertArrayEquals(new double[] { 1, 4, 25 }, replace(FactoryReplacer.create().replacer("BaseReplacer(false,ElitistSelector(false))"), 3));
		assertArrayEquals(new double[] { 4, 64, 1 }, replace(FactoryReplacer.create().replacer("BaseReplacer(true,ElitistSelector(false))"), 3));
		// All three parents survive first, and the fourth slot takes the best child.
		assertArrayEquals(new double[] { 1, 25, 81, 4 }, replace(new ParentSurvivalReplacer(new ElitistSelector(false)), 4));
		// The default replacer and the default description both behave like the mixed elitist
		// replacer.
		assertArrayEquals(new double[] { 1, 4, 25 }, replace(FactoryReplacer.create().replacer(), 3));
		assertArrayEquals(new double[] { 1, 4, 25 }, replace(FactoryReplacer.create().replacer(FactoryReplacer.REPLACER_POR_DEFECTO), 3));
	}

	@Test
	void priorityCompositeKeepsThePrimaryShareAfterTheSecondary() {
		Replacer best = new BaseReplacer(false, new ElitistSelector(false, true));
		Replacer worst = new BaseReplacer(false, new ElitistSelector(false, false));
		// The worst-first secondary's 25, 64 and 81 come first, and the best-first primary's 1
		// comes in the last slot.
		assertArrayEquals(new double[] { 25, 64, 81, 1 }, replace(new PriorityCompositeReplacer(best, worst, 1, true), 4));
		// With 50 and false, the worst 81 and 64 come first, then the best 1 and 4.
		assertArrayEquals(new double[] { 81, 64, 1, 4 }, replace(new PriorityCompositeReplacer(best, worst, 50, false), 4));
		// Forced primaries asked for fewer survivors than the result holds.
		Replacer offspringFirst = new BaseReplacer(true, new ElitistSelector(false));
		// The offspring-first primary contributes the child 4 after the three worst.
		assertArrayEquals(new double[] { 25, 64, 81, 4 }, replace(new PriorityCompositeReplacer(offspringFirst, worst, 1, true), 4));
		Replacer parentsFirst = new ParentSurvivalReplacer(new ElitistSelector(false));
		// The parents-first primary contributes the parents 1 and 25 after the worst 81 and 64.
		assertArrayEquals(new double[] { 81, 64, 1, 25 }, replace(new PriorityCompositeReplacer(parentsFirst, worst, 50, false), 4));
	}
}
