/*
 * Its static initializer registers RandomSelector with SelectorParamIteratorFactory: the class, a
 * sample instance, this factory and an empty set of parameter names. The registration takes effect
 * only after the JVM initializes this class.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;

import java.util.HashSet;

public class RandomSelectorParamIteratorFactory implements ParamIteratorFactory { 
    
    static {
        SelectorParamIteratorFactory.getSelectorClasses().add(RandomSelector.class);
        // The sample draws without repetition and has sense true through the one-argument
        // constructor.
        SelectorParamIteratorFactory.getSelectorInstancesDomain().getElements().add(new RandomSelector(false));
        SelectorParamIteratorFactory.getSpecificParamIteratorsFactories().put(RandomSelector.class, new RandomSelectorParamIteratorFactory());
        SelectorParamIteratorFactory.getSpecificParameterNames().put(RandomSelector.class, new HashSet<>());
    }
    
    @Override
    public ParamIterator create(MetaheuristicParameter param) {
        return null;
    }
}
