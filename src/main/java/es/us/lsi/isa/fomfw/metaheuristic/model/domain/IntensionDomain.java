/*
 * Domain defined by a rule: membership is whatever the subclass's predicate returns for the value.
 */
package es.us.lsi.isa.fomfw.metaheuristic.model.domain;

public abstract class IntensionDomain<T> extends Domain<T> {

    @Override
    public boolean belongs(T value) {
        return predicate(value);
    }
    
    public abstract boolean predicate(T value);
}
