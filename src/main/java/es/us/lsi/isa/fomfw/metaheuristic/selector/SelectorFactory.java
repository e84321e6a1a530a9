/*
 * Builds selectors either with defaults or from a text description.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

public interface SelectorFactory {
    public Selector selector();

    public Selector selector(String descripcion);
}
