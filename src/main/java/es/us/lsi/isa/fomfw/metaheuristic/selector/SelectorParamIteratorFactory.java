/*
 * Builds a parameter iterator over every registered selector instance. Each instance gets the
 * nested iterators that its class's specific factory yields for that class's parameter names.
 * Registration state lives in static collections that are shared by all instances and exposed
 * through public getters. create reads that state, so its result reflects whatever has been
 * registered by the time it runs.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ComplexSetParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIterator;
import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.model.BaseMetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.ExtensionDomain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Recorre los selectores registrados y, para cada uno, los parámetros propios de su clase. Cada
 * factoría específica (Elitist, Random, RouletteWeel) se registra en su bloque estático.
 */
public class SelectorParamIteratorFactory implements ParamIteratorFactory {

    private static Set<Class> selectorClasses = new HashSet<>();
    /**
     * Holds the selector instances that create walks; it starts empty.
     */
    private static ExtensionDomain<Selector> selectorInstancesDomain = new ExtensionDomain<>(new HashSet<Selector>());
    private static Map<Class, ParamIteratorFactory> specificParamIteratorsFactories = new HashMap<>();
    private static Map<Class, Set<String>> specificParameterNames = new HashMap<>();

    static {
        // Crear una instancia de cada factoría específica ejecuta su registro.
        new ElitistSelectorParamIteratorFactory();
        new RandomSelectorParamIteratorFactory();
        new RouletteWeelSelectorParamIteratorFactory();
    }

    public static Set<Class> getSelectorClasses() {
        return selectorClasses;
    }

    public static ExtensionDomain<Selector> getSelectorInstancesDomain() {
        return selectorInstancesDomain;
    }

    public static Map<Class, ParamIteratorFactory> getSpecificParamIteratorsFactories() {
        return specificParamIteratorsFactories;
    }

    public static Map<Class, Set<String>> getSpecificParameterNames() {
        return specificParameterNames;
    }

    @Override
    public ParamIterator create(MetaheuristicParameter param) {
        // The outer iterator walks the same shared domain, so the nested lists prepared below line
        // up with the elements it returns.
        ComplexSetParamIterator<Selector> result = new ComplexSetParamIterator<>(param, getSelectorInstancesDomain());
        for (Selector selector : getSelectorInstancesDomain().getElements()) {
            List<ParamIterator> nested = result.getNestedParamIterators(selector);
            // Each selector's class needs an entry in both maps, because the factory and the name
            // set are used here without a null check.
            ParamIteratorFactory factory = getSpecificParamIteratorsFactories().get(selector.getClass());
            for (String name : getSpecificParameterNames().get(selector.getClass())) {
                ParamIterator iterator = factory.create(new BaseMetaheuristicParameter(name));
                // A factory returns null for a parameter it cannot iterate, as
                // ExtensibleParamIteratorFactory does for a domain that is not an extension
                // domain, and such parameters are left out of the nested list.
                if (iterator != null) {
                    nested.add(iterator);
                }
            }
        }
        return result;
    }
}
