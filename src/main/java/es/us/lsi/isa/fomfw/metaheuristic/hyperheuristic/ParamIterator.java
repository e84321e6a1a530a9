package es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic;

import java.util.Iterator;

/**
 * Recorre los valores que se prueban para un parámetro de una metaheurística.
 */
public interface ParamIterator<T> extends Iterator<T> {
}
