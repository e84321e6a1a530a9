/*
 * Lazily created singleton that builds feasible MockSolutions with a fitness of 0.0 by default or
 * parsed from a description.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.problem.Problem;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.SolutionFactory;

public class MockSolutionFactory implements SolutionFactory {
    
    private static MockSolutionFactory instance = null;
    
    private MockSolutionFactory () {
        
    }
    
    static SolutionFactory getInstance () {
        
        if (instance == null)
            instance = new MockSolutionFactory();
        
        return instance;
    }

    @Override
    public Solution solution() {
        
        return new MockSolution(0.0);
    }

    @Override
    public Solution solution(String descripcion) {
        // The description must be a decimal number, e.g. "2.5" gives fitness 2.5; other text
        // throws NumberFormatException.
        return new MockSolution(Double.valueOf(descripcion));
    }

    @Override
    public Solution solution(Problem problem) {
        
        // The problem is ignored.
        return solution();        
    }
}
