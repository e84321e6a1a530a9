/*
 * Counts consecutive calls in which the inner MinImprovTerminator reports too small an improvement
 * of the best fitness. It answers true once that streak reaches the limit. Any call with enough
 * improvement sets the count back to zero. Because the inner terminator keeps the previous best
 * between calls, the streak measures iterations only if the check runs once per iteration.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Termina si en un nº de iteraciones no hay mejora
 */
public class MinImprovIterTerminator implements Terminator 
{
	long niteracionesMaxNoMejora;	
	/**
	 * This is the length of the current streak. It is not part of equals or hashCode, which depend
	 * only on the limit and the inner terminator.
	 */
	long niteracionesNoMejora=0;
	MinImprovTerminator mejora;

	public MinImprovIterTerminator(long iteracionesSinMejora, double mejoraMinima) 
	{
		niteracionesMaxNoMejora = iteracionesSinMejora;
		mejora = new MinImprovTerminator(mejoraMinima);
	}

        @Override
	public boolean terminationCriteria(Solution optima, Solution actual,
			Metaheuristic technique) {
		// On its first use the inner call answers false, because it has no previous best yet, so
		// the streak starts at zero.
		if(mejora.terminationCriteria(optima, actual,technique))
		{
			niteracionesNoMejora++;
		}
		else
		{
			niteracionesNoMejora=0;		
		}
		// With a limit of 3, three insufficient improvements in a row give 3 >= 3 and stop the
		// run. A limit of 0 or less stops the run on the first call.
		return niteracionesNoMejora >= niteracionesMaxNoMejora;
	}
	
        @Override
	public String toString()
	{
		StringBuffer s=new StringBuffer();
		
		s.append(" N de iteraiones sin mejora: ");
		s.append(niteracionesNoMejora);
		s.append(" .");
		s.append(mejora.toString());		
		
		return s.toString();
	}
	
        @Override
	public void reset()
	{
		// Clears the streak and the inner terminator's last best.
		niteracionesNoMejora=0;
		mejora.reset();
	}
	
        @Override
	public String description()
	{
		return "ImprovementIterationsTerminator("+String.valueOf(mejora)+","+String.valueOf(niteracionesMaxNoMejora)+")";
	}
        
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final MinImprovIterTerminator other = (MinImprovIterTerminator) obj;
            if (this.niteracionesMaxNoMejora != other.niteracionesMaxNoMejora) {
                return false;
            }
            if (this.mejora != other.mejora && (this.mejora == null || !this.mejora.equals(other.mejora))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 37 * hash + (int) (this.niteracionesMaxNoMejora ^ (this.niteracionesMaxNoMejora >>> 32));
            hash = 37 * hash + (this.mejora != null ? this.mejora.hashCode() : 0);
            return hash;
        }
}
