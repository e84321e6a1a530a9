package es.us.lsi.isa.fomfw.metaheuristic.model.domain;

/**
 * Dominio de los valores entre un mínimo y un máximo, ambos incluidos.
 */
public class BoundedDomain<T extends Comparable<T>> extends Domain<T> {
	private T min;
	private T max;

	public BoundedDomain(T min, T max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public boolean belongs(T value) {
		return value != null && min.compareTo(value) <= 0 && value.compareTo(max) <= 0;
	}

	public T getMin() {
		return min;
	}

	public T getMax() {
		return max;
	}
}
