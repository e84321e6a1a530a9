/*
 * Its static initializer registers ElitistSelector with SelectorParamIteratorFactory: the class, a
 * sample instance, this factory and an empty set of parameter names. The registration runs only
 * once the JVM initializes this class.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;

import java.util.HashSet;

public class ElitistSelectorParamIteratorFactory implements ParamIteratorFactory { 
    
    static {
        SelectorParamIteratorFactory.getSelectorClasses().add(ElitistSelector.class);
        // The sample uses no repetition and, through the one-argument Selector constructor, sense
        // true.
        SelectorParamIteratorFactory.getSelectorInstancesDomain().getElements().add(new ElitistSelector(false));
        SelectorParamIteratorFactory.getSpecificParamIteratorsFactories().put(ElitistSelector.class, new ElitistSelectorParamIteratorFactory());
        SelectorParamIteratorFactory.getSpecificParameterNames().put(ElitistSelector.class, new HashSet<>());
    }
    
    @Override
    public ParamIterator create(MetaheuristicParameter param) {
        return null;
    }
}
