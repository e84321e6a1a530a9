package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.solution.Solution;

/**
 *
 * + repeat: true (with replacement) or false (without replacement) selection
 * + sense: true (lower fitness preferred) or false (higher fitness preferred)
 */
public abstract class Selector {

    protected boolean repeat;
    protected boolean sense;

    public Selector(boolean repeat) {
        // Sense defaults to true, so lower fitness is preferred.
        this(repeat, true);
    }

    public Selector(boolean repeat, boolean sense){
        this.repeat = repeat;
        this.sense = sense;
    }

    /**
     * Select n solutions.
     *
     * @param n The number of solutions given back.
     * @param candidates The candidate solutions from which the selection is
     * computed.
     * @return n the selected solutions
     */
    public Solution[] select(int n, Solution[] candidates){
        // Allocates a new result array of length n for the subclass to fill. Any slot the subclass
        // leaves unfilled stays null.
        Solution[] result = new Solution[n];

        select(n, candidates, result);

        return result;
    }

    /**
     * Fills result[0..n-1], so result must have at least n slots.
     */
    public abstract void select(int n, Solution[] candidates, Solution[] result);

    public boolean isRepeat(){
        return repeat;
    }

    public void setRepeat(boolean repeticion){
        this.repeat = repeticion;
    }

    public boolean isSense(){
        return sense;
    }
    public void setSense(boolean sentido){
        this.sense = sentido;
    }
}
