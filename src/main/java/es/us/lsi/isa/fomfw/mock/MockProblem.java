/*
 * Problem whose fitness and feasibility simply read the values stored in a MockSolution; loading
 * and saving do no I/O.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.problem.Problem;
import es.us.lsi.isa.fomfw.solution.Solution;

import java.io.InputStream;
import java.io.OutputStream;

public class MockProblem implements Problem {

    @Override
    public double fitness(Solution sol) {

        // Any solution that is not a MockSolution gets Double.MAX_VALUE as fitness.
        double result = Double.MAX_VALUE;

        if (sol instanceof MockSolution) {
            result = ((MockSolution) sol).getFitness();
        }

        return result;
    }

    @Override
    public boolean feasible(Solution sol) {
        // Non-mock solutions are reported as infeasible.
        boolean result = false;

        if (sol instanceof MockSolution) {
            result = ((MockSolution) sol).isFeasible();
        }

        return result;
    }

    @Override
    public String getDescription() {
        return getProblemType();
    }

    @Override
    public String getProblemType() {
        return "MockProblem";
    }

    @Override
    public Problem load(InputStream stream) {

        // The stream is not read; the same instance is returned.
        return this;
    }

    @Override
    public void save(OutputStream stream) {
    }
}
