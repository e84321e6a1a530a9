/*
 * Tests that the terminator factory builds working terminators from text descriptions. Registered
 * names and an alias are parsed, AND/OR combinators combine their parts, a streak terminator
 * starts over after reset, a find-solution terminator survives a round trip through its
 * description, and an evaluation-count terminator counts calls made after reset against its
 * budget.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.Point;
import es.us.lsi.isa.fomfw.problem.EvaluationCountProblem;
import es.us.lsi.isa.fomfw.problem.Problem;
import es.us.lsi.isa.fomfw.solution.Solution;

import java.io.InputStream;
import java.io.OutputStream;
import org.junit.jupiter.api.Test;

class TerminatorFactoryTest {

	TerminatorFactory factory = TerminatorFactoryImpl.create();

	/**
	 * All three arguments are null, so this helper only suits terminators that ignore them, such
	 * as the constant combinations below.
	 */
	boolean stops(String description) {
		return factory.terminator(description).terminationCriteria(null, null, null);
	}

	@Test
	void everyRegisteredNameBuildsItsTerminator() {
		for (String description : new String[] { "NIterationsTerminator(5)", "TimeTerminator(50)", "ConstantTerminator(false)",
				"ORTerminator(NIterationsTerminator(100),TimeTerminator(1000))" })
			assertEquals(description, factory.terminator(description).description());
		// The alias is accepted, but the description comes back under the NIterationsTerminator
		// name.
		assertEquals("NIterationsTerminator(5)", factory.terminator("IterationsTerminator(5)").description());
		assertInstanceOf(MinImprovTerminator.class, factory.terminator("MinimalImprovementTerminator(0.1)"));
		assertInstanceOf(MinImprovIterTerminator.class, factory.terminator("MinimalImprovementNItersTerminator(3,0.1)"));
		// An empty ANDTerminator() falls back to 100 iterations and 1000 time units.
		assertEquals("ANDTerminator(NIterationsTerminator(100),TimeTerminator(1000))", factory.terminator("ANDTerminator()").description());
		assertFalse(stops("ANDTerminator(ConstantTerminator(true),ConstantTerminator(false))"));
		assertTrue(stops("ORTerminator(ConstantTerminator(false),ConstantTerminator(true))"));
	}

	@Test
	void improvementStreakStartsAfreshAfterReset() {
		// Passing the same point twice gives no improvement: the first call returns false and the
		// second true, and the call after reset is false again.
		Terminator streak = factory.terminator("MinimalImprovementNItersTerminator(1,0.0)");
		Point best = new Point(8);
		assertFalse(streak.terminationCriteria(best, best, null));
		assertTrue(streak.terminationCriteria(best, best, null));
		streak.reset();
		assertFalse(streak.terminationCriteria(best, best, null));
	}

	@Test
	void findSolutionTerminatorIsBuiltFromTextAndClassName() {
		Terminator find = factory.terminator("FindSolutionTerminator(7," + Point.class.getName() + ")");
		assertTrue(find.terminationCriteria(null, new Point(7), null));
		assertFalse(find.terminationCriteria(null, new Point(8), null));
		assertEquals(find, factory.terminator(find.description()));
	}

	@Test
	void evaluationCountTerminatorStopsPastItsBudget() {
		CountingProblem problem = new CountingProblem();
		problem.fitness(new Point(0));
		Terminator terminator = new FitnessEvaluationCountTerminator(2, problem);
		// The reset sets the baseline, so the evaluation before it is not counted: two calls after
		// it give false and the third gives true.
		terminator.reset();
		problem.fitness(new Point(1));
		problem.fitness(new Point(2));
		assertFalse(terminator.terminationCriteria(null, null, null));
		problem.fitness(new Point(3));
		assertTrue(terminator.terminationCriteria(null, null, null));
	}

	/**
	 * fitness counts each call and returns the solution's own fitness; save writes nothing.
	 */
	static class CountingProblem implements EvaluationCountProblem {
		long count = 0;

		public long getFitnessEvaluationCount() {
			return count;
		}

		public double fitness(Solution sol) {
			count++;
			return sol.getFitness();
		}

		public boolean feasible(Solution sol) {
			return true;
		}

		public String getDescription() {
			return getProblemType();
		}

		public String getProblemType() {
			return "CountingProblem";
		}

		public Problem load(InputStream stream) {
			return this;
		}

		public void save(OutputStream stream) {
		}
	}
}
