/*
 * Its static initializer registers RouletteWeelSelector with SelectorParamIteratorFactory: the
 * class, a sample instance, this factory and an empty set of parameter names. The registration
 * takes effect only once the JVM initializes this class.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;

import java.util.HashSet;

public class RouletteWeelSelectorParamIteratorFactory implements ParamIteratorFactory { 
    
    static {
        SelectorParamIteratorFactory.getSelectorClasses().add(RouletteWeelSelector.class);
        // The sample spins without repetition and has sense true through the one-argument
        // constructor.
        SelectorParamIteratorFactory.getSelectorInstancesDomain().getElements().add(new RouletteWeelSelector(false));
        SelectorParamIteratorFactory.getSpecificParamIteratorsFactories().put(RouletteWeelSelector.class, new RouletteWeelSelectorParamIteratorFactory());
        SelectorParamIteratorFactory.getSpecificParameterNames().put(RouletteWeelSelector.class, new HashSet<>());
    }
    
    @Override
    public ParamIterator create(MetaheuristicParameter param) {
        return null;
    }
}
