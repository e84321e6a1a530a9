/*
 * Solution with fitness and feasibility fixed at construction; equals and hashCode compare both
 * values, so equal mocks act alike in sets and maps.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.util.Random;

public class MockSolution implements Solution {

    private double fitness;
    private boolean feasible;

    public MockSolution(double fitness) {

        // Feasible unless stated otherwise.
        this(fitness, true);
    }

    public MockSolution(double fitness, boolean feasible) {

        this.fitness = fitness;
        this.feasible = feasible;
    }

    @Override
    public double getFitness() {
        return fitness;
    }

    public boolean isFeasible() {
        return feasible;
    }

    @Override
    public Solution createRandom() {
        Random random = FOMConfig.getRandomNumberGenerator();

        // Fitness falls in [0, 1) and feasibility is a coin flip, both drawn from the shared
        // generator in FOMConfig.
        return new MockSolution(random.nextDouble(), random.nextBoolean());
    }

    @Override
    public int compareTo(Object obj) {
        // Ordering is not implemented, so any sort or comparison of mock solutions throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object clone() {
        return new MockSolution(fitness, feasible);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MockSolution other = (MockSolution) obj;
        // Comparing bit patterns makes NaN equal to NaN but 0.0 differ from -0.0.
        if (Double.doubleToLongBits(this.fitness) != Double.doubleToLongBits(other.fitness)) {
            return false;
        }
        if (this.feasible != other.feasible) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Folds the high and low 32 bits of the fitness bits together, matching equals.
        hash = 17 * hash + (int) (Double.doubleToLongBits(this.fitness) ^ (Double.doubleToLongBits(this.fitness) >>> 32));
        hash = 17 * hash + (this.feasible ? 1 : 0);
        return hash;
    }
}
