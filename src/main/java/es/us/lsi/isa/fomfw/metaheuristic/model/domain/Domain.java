/*
 * Base domain whose membership test accepts every value.
 */
package es.us.lsi.isa.fomfw.metaheuristic.model.domain;

public class Domain<T> {

    public boolean belongs(T value) {
        return true;
    }
    
}
