package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Stops when either wrapped terminator says stop.
 */
public class ORTerminator extends CompositeTerminator {
	public ORTerminator(Terminator t1, Terminator t2) {
		super(t1, t2);
	}

	public ORTerminator(Terminator t1, Terminator t2, boolean t1Reset,
            boolean t2Reset) {
		super(t1, t2, t1Reset, t2Reset);
	}

        @Override
        public String toString(){
            return t1.toString()+" 0R "+t2.toString();
        }
        
        @Override
        public String description(){
        	return "ORTerminator("+t1.description()+","+t2.description()+")";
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
	public boolean terminationCriteria(Solution optima, Solution actual, Metaheuristic technique) {
		// With ||, t2 is asked only when t1 says keep going. A stateful t2 does not see the calls
		// where t1 already answered true.
		return t1.terminationCriteria(optima, actual,technique)
				|| t2.terminationCriteria(optima, actual,technique);
	}
}
