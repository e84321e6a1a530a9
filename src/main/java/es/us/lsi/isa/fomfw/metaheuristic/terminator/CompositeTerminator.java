/*
 * Holds two child terminators and, for each child, a flag that decides whether reset() is passed
 * on to it. Subclasses supply the combining rule and the description. The AND and OR subclasses
 * combine the children with short-circuit operators, so t2 is not called whenever t1 alone settles
 * the answer. A stateful child such as MinImprovIterTerminator then misses that call. equals and
 * hashCode cover both children and both flags.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

public abstract class CompositeTerminator implements Terminator {
	/**
	 * These fields are package-private so that the subclasses in this package read the children
	 * directly.
	 */
	Terminator t1;
	Terminator t2;
	
	boolean t1Reset;
	boolean t2Reset;
	
	public CompositeTerminator(Terminator t1, Terminator t2) {
		// With this constructor, both children are reset along with the composite.
		this(t1, t2, true, true);
	}

	/**
	 * Composición de terminadores
	 */
	public CompositeTerminator(Terminator t1, Terminator t2, boolean t1Reset,
		boolean t2Reset) {
		this.t1 = t1;
		this.t2 = t2;
		this.t1Reset = t1Reset;
		this.t2Reset = t2Reset;
	}

	/**
	 * Comprueba si se cumple el criterio de detención
	 * 
	 * @param actual
	 *            Solución actual
	 * @param optima
	 *            Solucion optima actual
	 * @return Si se cumple el criterio o no.
	 */
	public abstract boolean terminationCriteria(Solution optima, Solution actual,
			Metaheuristic technique);

	/**
	 * Reinicia el terminador
	 */
	public void reset() 
	{
		// A child built with its flag set to false keeps its counters and previous values across
		// resets of the composite.
		if (t1Reset) 
			t1.reset();
		
		if (t2Reset) 
			t2.reset();
	}
	
	@Override
	public abstract String description();
        
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            // Runtime classes are compared, so an AND and an OR over equal children are not equal.
            if (getClass() != obj.getClass()) {
                return false;
            }
            final CompositeTerminator other = (CompositeTerminator) obj;
            if (this.t1 != other.t1 && (this.t1 == null || !this.t1.equals(other.t1))) {
                return false;
            }
            if (this.t2 != other.t2 && (this.t2 == null || !this.t2.equals(other.t2))) {
                return false;
            }
            if (this.t1Reset != other.t1Reset) {
                return false;
            }
            if (this.t2Reset != other.t2Reset) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 17 * hash + (this.t1 != null ? this.t1.hashCode() : 0);
            hash = 17 * hash + (this.t2 != null ? this.t2.hashCode() : 0);
            hash = 17 * hash + (this.t1Reset ? 1 : 0);
            hash = 17 * hash + (this.t2Reset ? 1 : 0);
            return hash;
        }
}
