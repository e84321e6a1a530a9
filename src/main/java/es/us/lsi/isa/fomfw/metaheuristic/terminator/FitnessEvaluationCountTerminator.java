/*
 * Stops a run once the problem has performed more than a set number of fitness evaluations since a
 * baseline. The baseline is taken on the first check or on reset().
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.problem.EvaluationCountProblem;
import es.us.lsi.isa.fomfw.solution.Solution;

public class FitnessEvaluationCountTerminator implements Terminator
{
    private long initialFitnessEvaluationCount;        
    private long numberOfEvaluations;
    protected EvaluationCountProblem problem;
    
    public FitnessEvaluationCountTerminator(long evaluations,EvaluationCountProblem problem)
    {
        this.problem=problem;
        numberOfEvaluations=evaluations;
        // Long.MIN_VALUE marks that no baseline has been read yet, so the first
        // terminationCriteria call reads one.
        initialFitnessEvaluationCount=Long.MIN_VALUE;
    }

    public boolean terminationCriteria(Solution optima, Solution actual, Metaheuristic technique) 
    {
        if (initialFitnessEvaluationCount==Long.MIN_VALUE)
            initialFitnessEvaluationCount=problem.getFitnessEvaluationCount();
        // The test is strictly greater. With a baseline of 500 and a limit of 100, a count of 600
        // lets the run continue and a count of 601 stops it.
        return problem.getFitnessEvaluationCount()>initialFitnessEvaluationCount+numberOfEvaluations;        
    }
    
    @Override
    public void reset()
    {
        initialFitnessEvaluationCount=problem.getFitnessEvaluationCount();
    }
    
    @Override
    public String description()
    {
        return "FitnessEvaluationCountTerminator("+numberOfEvaluations+")";
    }

}
