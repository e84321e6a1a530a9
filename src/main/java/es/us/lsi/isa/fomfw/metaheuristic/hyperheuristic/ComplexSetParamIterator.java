/*
 * Walks the elements of an extension domain once, in the order its element collection iterates.
 * Alongside the walk it keeps, for each element, a list of nested parameter iterators that callers
 * fill through getNestedParamIterators.
 */
package es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic;

import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.ExtensionDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Recorre una vez cada elemento de un dominio por extensión. Cada elemento puede llevar sus propios
 * iteradores anidados, para sus parámetros.
 */
public class ComplexSetParamIterator<T> implements ParamIterator<T> {
	protected MetaheuristicParameter<T> param;
	protected Iterator<T> elements;
	protected Map<T, List<ParamIterator>> nestedParamIterators = new HashMap<T, List<ParamIterator>>();

	public ComplexSetParamIterator(MetaheuristicParameter<T> param, ExtensionDomain<T> domain) {
		this.param = param;
		// The element iterator is taken once here, so one instance walks the domain only once and
		// cannot be restarted.
		this.elements = domain.getElements().iterator();
	}

	@Override
	public boolean hasNext() {
		return elements.hasNext();
	}

	@Override
	public T next() {
		return elements.next();
	}

	public List<ParamIterator> getNestedParamIterators(T element) {
		// The first request for an element creates and stores an empty list, so later calls get
		// the same list to append to.
		return nestedParamIterators.computeIfAbsent(element, e -> new ArrayList<ParamIterator>());
	}
}
