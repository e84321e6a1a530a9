/*
 * Contract for describing a metaheuristic: its class, its named parameters, and a factory for
 * iterating parameter values.
 */
package es.us.lsi.isa.fomfw.metaheuristic.model;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIteratorFactory;

import java.util.Set;

public interface MetaheuristicModel {
    Set<MetaheuristicParameter> getParameters();
    MetaheuristicParameter getParameter(String name);
    Class getMetaheuristic();
    ParamIteratorFactory getParamIteratorBuilder();
}
