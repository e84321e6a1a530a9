/*
 * Checks the parameter iterators that enumerate candidate values for simulated annealing, the
 * evolutionary algorithm and ant colony optimisation. values drains an iterator into a list, and
 * assertSteps checks a list of doubles by its size and its first and last entries. Ranges set
 * through BoundedDomain step by one, as in 10, 11, 12. The default double parameters shown here
 * run over 101 values from 0 to 1, which is a step of 0.01.
 */
package es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic;

import static org.junit.jupiter.api.Assertions.*;

import es.us.lsi.isa.fomfw.metaheuristic.aco.AntColonyOptimization;
import es.us.lsi.isa.fomfw.metaheuristic.aco.AntColonyOptimizationParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.ea.EvolutionaryAlgorithm;
import es.us.lsi.isa.fomfw.metaheuristic.ea.EvolutionaryAlgorithmParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing.Cooler;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing.SA;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing.SAParamIteratorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;
import es.us.lsi.isa.fomfw.metaheuristic.selector.ElitistSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.RandomSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.RouletteWeelSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ParamIteratorTest {

	List<Object> values(Iterator<?> iterator) {
		List<Object> result = new ArrayList<>();
		iterator.forEachRemaining(result::add);
		return result;
	}

	void assertSteps(List<Object> values, int count, double first, double last) {
		assertEquals(count, values.size());
		// The 1e-9 tolerance allows for rounding in doubles built by repeated stepping.
		assertEquals(first, (Double) values.get(0), 1e-9);
		assertEquals(last, (Double) values.get(count - 1), 1e-9);
	}

	@Test
	void saIteratesItsTemperatureAndTheRatioOfItsCooler() {
		SAParamIteratorFactory sa = new SAParamIteratorFactory();
		sa.setInitialTemperatureRange(new BoundedDomain<>(10.0, 12.0));
		assertEquals(List.of(10.0, 11.0, 12.0), values(sa.createInitialTemperatureParamIterator()));
		// The cooler parameter yields exactly one cooler, whose first nested iterator covers its
		// ratio from 0.5 to 0.95 in ten steps of 0.05.
		ComplexSetParamIterator<Cooler> coolers = (ComplexSetParamIterator<Cooler>) sa.create(SA.getModelSA().getParameter("Cooler"));
		Cooler cooler = coolers.next();
		assertFalse(coolers.hasNext());
		assertSteps(values(coolers.getNestedParamIterators(cooler).get(0)), 10, 0.5, 0.95);
	}

	@Test
	void eaIteratesItsPopulationSizeAndCrossoverProbability() {
		EvolutionaryAlgorithmParamIteratorFactory ea = new EvolutionaryAlgorithmParamIteratorFactory();
		ea.setPopulationSizeRange(new BoundedDomain<>(10, 12));
		assertEquals(List.of(10, 11, 12), values(ea.create(EvolutionaryAlgorithm.getModelGA().getParameter("PopulationSize"))));
		assertSteps(values(ea.create(EvolutionaryAlgorithm.getModelGA().getParameter("CrossoverProbability"))), 101, 0.0, 1.0);
		// PopulationSize carries no parameter type in the GA model, yet the factory still iterates
		// it over the range set above.
		assertNull(EvolutionaryAlgorithm.getModelGA().getParameter("PopulationSize").getParameterType());
	}

	@Test
	void acoIteratesItsAntsAlphaAndTheRegisteredSelectors() {
		AntColonyOptimizationParamIteratorFactory aco = new AntColonyOptimizationParamIteratorFactory();
		aco.setNumberOfAntsRange(new BoundedDomain<>(1, 3));
		assertEquals(List.of(1, 2, 3), values(aco.createNumberOfAntsParamIterator()));
		assertSteps(values(aco.createAlphaParamIterator()), 101, 0.0, 1.0);
		// Comparing classes, not instances, makes the check independent of the arguments each
		// selector was built with.
		Set<Object> selectors = values(aco.create(AntColonyOptimization.getModelACO().getParameter("PheromoneTrailUpdatersSelector")))
				.stream().map(Object::getClass).collect(Collectors.toSet());
		assertEquals(Set.of(ElitistSelector.class, RandomSelector.class, RouletteWeelSelector.class), selectors);
	}
}
