/*
 * A termination criterion that ignores the solutions and the technique and returns the value fixed
 * at construction; equality and hashing depend on that one value.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Responde siempre el mismo valor: true para en seguida, false no para nunca.
 */
public class ConstantTerminator implements Terminator {
	boolean valor;

	public ConstantTerminator(boolean valor) {
		this.valor = valor;
	}

	@Override
	public boolean terminationCriteria(Solution optima, Solution actual, Metaheuristic technique) {
		return valor;
	}

	/**
	 * No state changes between runs, so there is nothing to reset.
	 */
	@Override
	public void reset() {
	}

	@Override
	public String description() {
		return "ConstantTerminator(" + valor + ")";
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Comparing the exact class means an instance of a subclass is never equal to an instance
		// of this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ConstantTerminator other = (ConstantTerminator) obj;
		return this.valor == other.valor;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		// This gives 124 for true and 123 for false, so equal terminators hash alike.
		hash = 41 * hash + (this.valor ? 1 : 0);
		return hash;
	}
}
