package es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic;

import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;

/**
 * Crea el iterador de valores de un parámetro.
 */
public interface ParamIteratorFactory {
	public ParamIterator create(MetaheuristicParameter param);
}
