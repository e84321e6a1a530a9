/*
 * Holds the two settings its subclasses' replace methods consult: a flag telling whether offspring
 * survival is forced and the selector used to choose survivors. The flag starts as false and the
 * selector as null until a subclass constructor or the setters assign them, and replace itself is
 * left abstract.
 */
package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.solution.Solution;

public abstract class AbstractReplacer implements Replacer {

    /**
     * Survival of the children.
     */
    protected boolean survivalForced;
    
    /**
     * Children substitutor selector.
     */
    protected Selector replacementSelector;

    public boolean isSurvivalForced() {
        return survivalForced;
    }


    public void setSurvivalForced(boolean childrenSurvivalForced) {
        this.survivalForced = childrenSurvivalForced;
    }

    public Selector getreplacementSelector() {
        return replacementSelector;
    }

    public void setreplacementSelector(Selector replacementSelector) {
        this.replacementSelector = replacementSelector;
    }
    
    /**
    *  Method that replaces a generation from the parents and the children.
    */
    @Override
    public abstract void replace(int n,Solution[] parents,Solution[] offsprings,Solution[] result);
    
    
}
