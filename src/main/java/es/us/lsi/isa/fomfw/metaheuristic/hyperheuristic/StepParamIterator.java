package es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic;

import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.BoundedDomain;

import java.util.NoSuchElementException;

/**
 * Recorre un rango de enteros o reales a pasos fijos: min, min + incremento, ... hasta max. Cada
 * valor es min + k * incremento; el último se mantiene si pasa de max sólo por redondeo (0.5 a
 * 0.95 de 0.05 en 0.05 da diez valores).
 */
public class StepParamIterator<T extends Comparable<T>> implements ParamIterator<T> {
	protected MetaheuristicParameter<T> param;
	protected BoundedDomain<T> range;
	protected T increment;
	protected long k = 0;

	public StepParamIterator(MetaheuristicParameter<T> param, BoundedDomain<T> range, T increment) {
		this.param = param;
		this.range = range;
		this.increment = increment;
	}

	private double value() {
		return ((Number) range.getMin()).doubleValue() + k * ((Number) increment).doubleValue();
	}

	@Override
	public boolean hasNext() {
		double tolerancia = Math.abs(((Number) increment).doubleValue()) * 1e-9;
		return value() <= ((Number) range.getMax()).doubleValue() + tolerancia;
	}

	@Override
	public T next() {
		if (!hasNext())
			throw new NoSuchElementException();
		double valor = value();
		k++;
		if (range.getMin() instanceof Integer)
			return (T) Integer.valueOf((int) Math.round(valor));
		return (T) Double.valueOf(valor);
	}
}
