/*
 * Lazily created singleton that yields a fresh MockProblem on each request, ignoring any
 * description, and offers no renderer.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.problem.Problem;
import es.us.lsi.isa.fomfw.problem.ProblemFactory;
import es.us.lsi.isa.fomfw.problem.renderer.ProblemRenderer;

public class MockProblemFactory implements ProblemFactory {

    private static MockProblemFactory instance = null;

    private MockProblemFactory() {

    }

    /**
     * Package-private, so only code in the mock package, such as MockAbstractFactory, obtains the
     * instance.
     */
    static ProblemFactory getInstance() {

        if (instance == null) {

            instance = new MockProblemFactory();
        }

        return instance;
    }

    @Override
    public Problem problem() {
        return new MockProblem();
    }

    @Override
    public Problem problem(String description) {
        return problem();
    }

    @Override
    public ProblemRenderer renderer() {
        // No renderer exists for the mock problem; callers receive null.
        return null;
    }

    @Override
    public ProblemRenderer renderer(String description) {
        return renderer();
    }
}
