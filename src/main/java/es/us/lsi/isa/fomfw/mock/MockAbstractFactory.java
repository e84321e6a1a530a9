/*
 * Bundles the mock problem and solution factories under the problem type name "MockProblem",
 * matching MockProblem.getProblemType.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.problem.ProblemFactory;
import es.us.lsi.isa.fomfw.solution.FOMAbstractFactory;
import es.us.lsi.isa.fomfw.solution.SolutionFactory;

public class MockAbstractFactory implements FOMAbstractFactory {

    @Override
    public String getProblemTypeName() {
        return "MockProblem";
    }

    @Override
    public SolutionFactory solutionFactory() {
        // Returns a shared singleton, so every call yields the same factory object; problemFactory
        // below does the same.
        return MockSolutionFactory.getInstance();
    }

    @Override
    public ProblemFactory problemFactory() {
        return MockProblemFactory.getInstance();
        
    }
    
}
