package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Stops only when both wrapped terminators say stop. Which child is cleared on reset comes from
 * CompositeTerminator.
 */
public class ANDTerminator extends CompositeTerminator {
	public ANDTerminator(Terminator t1, Terminator t2) {
		super(t1, t2);
	}

	public ANDTerminator(Terminator t1, Terminator t2, boolean t1Reset,
            boolean t2Reset) {
		super(t1, t2, t1Reset, t2Reset);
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
	@Override
	public boolean terminationCriteria(Solution optima, Solution actual,
			Metaheuristic technique) {
		// With &&, t2 is asked only when t1 says stop. A stateful t2 therefore does not see the
		// calls where t1 answered false.
		return t1.terminationCriteria(optima, actual, technique)
				&& t2.terminationCriteria(optima, actual, technique);
	}
        
        @Override
        public String toString(){
            return t1.toString()+" AND "+t2.toString();
        }
        
        @Override
        public String description(){
        	return "ANDTerminator("+t1.description()+","+t2.description()+")";
        }
}
