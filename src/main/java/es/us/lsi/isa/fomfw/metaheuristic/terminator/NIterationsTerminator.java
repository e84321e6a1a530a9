/*
 * Answers true once an iteration count reaches a maximum. The count is read from the Metaheuristic
 * passed to each call. Equality and hashing depend only on the maximum.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

public class NIterationsTerminator implements Terminator 
{
	long nIterations = 0;	
	long nMaxIterations = 0;
		
	public NIterationsTerminator(long niteracionesMax) 
        {
		nMaxIterations = niteracionesMax;
	}

        @Override
	public boolean terminationCriteria(Solution optima, Solution actual,Metaheuristic technique) 
	{
            // With a maximum of 100, the check is false up to 99 iterations and true from 100 on.
            return technique.getNiterations()>=nMaxIterations;
	}

        @Override
	public String toString()
	{
		StringBuffer s=new StringBuffer();
		
		s.append("N de iteraciones actual: ");
		s.append(nIterations);
		s.append(" N mximo de iteraciones: ");
		s.append(nMaxIterations);
		
		return s.toString();
	}
	
        @Override
	public void reset() 
        {
            // Only the local counter is cleared; the maximum is kept.
            nIterations = 0;
	}
	
	/**
	 * @return the nIterations
	 */
	public long getNIterations() 
        {
	    return nIterations;
	}

	/**
	 * @param niteraciones the nIterations to set
	 */
	public void setNIterations(long niteraciones) 
        {
	    nIterations = niteraciones;
	}
	
	/**
	 * @return the nMaxIterations
	 */
	public long getNMaxIterations() 
        {
	    return nMaxIterations;
	}

	/**
	 * @param niteracionesMax the nMaxIterations to set
	 */
	public void setNMaxIteraciones(long niteracionesMax) 
        {
	    // The new maximum takes effect on the next terminationCriteria call, because the maximum
	    // is read there each time. It also changes equals and hashCode, so change it only while
	    // the object is not a key in a hash collection.
	    nMaxIterations = niteracionesMax;
	}	
	
        @Override
        public String description() 
        {
            return "NIterationsTerminator(" + String.valueOf(nMaxIterations)+ ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final NIterationsTerminator other = (NIterationsTerminator) obj;
            if (this.nMaxIterations != other.nMaxIterations) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 3;
            // Folds the 64-bit maximum into an int by XORing its high and low halves, the same way
            // Long.hashCode does.
            hash = 67 * hash + (int) (this.nMaxIterations ^ (this.nMaxIterations >>> 32));
            return hash;
        }
}
