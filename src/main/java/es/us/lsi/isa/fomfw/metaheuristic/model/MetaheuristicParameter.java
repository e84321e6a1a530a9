/*
 * Contract for a named parameter whose allowed values come from a domain.
 */
package es.us.lsi.isa.fomfw.metaheuristic.model;

import es.us.lsi.isa.fomfw.metaheuristic.model.domain.Domain;

public interface MetaheuristicParameter<T> {
    String getName();
    Domain<T> getDomain();
    Class<T> getParameterType();
}
