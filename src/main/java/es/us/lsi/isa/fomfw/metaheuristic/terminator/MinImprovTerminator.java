package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Answers true when the ratio of the previous best fitness to the new one is not above 1 +
 * mejoraMinima. Fitness is minimised, so a lower new best gives a ratio above 1.
 */
public class MinImprovTerminator implements Terminator 
{
	double mejoraMinima;
	/**
	 * Read only by toString. It shows 1 until the first ratio is computed.
	 */
	double mejoraTotal=1;	
	Solution optimaAnterior=null;
	
	public MinImprovTerminator(double mejora)
	{
		mejoraMinima=mejora;
	}
	
        @Override
	public boolean terminationCriteria(Solution optima, Solution actual,
				Metaheuristic technique) 
    {
        boolean result = true;
        // The first call only stores the best solution and never stops.
        if (optimaAnterior == null) 
        {
            optimaAnterior = optima;
            result = false;
        } 
        else 
        {
            double mejora;
            // Ratio example: previous 110, new 100 gives 1.1. With mejoraMinima 0.05, that is above
            // 1.05, so the run continues. A new fitness of 0 uses the previous fitness itself
            // instead of dividing by zero.
            if (optima.getFitness() != 0) 
            {
                mejora = optimaAnterior.getFitness() / optima.getFitness();
            } 
            else 
            {
                mejora = optimaAnterior.getFitness();
            }

            mejoraTotal = mejora;
            // Each call compares with the best of the previous call. The ratio assumes that fitness
            // is minimised, as every technique here does.
            optimaAnterior = optima;
            result = (mejora <= 1 + mejoraMinima);
        }

        return result;

    }

        @Override
	public String toString()
	{
		StringBuffer s=new StringBuffer();
		
		s.append("Mejora total conseguida: ");
		s.append(mejoraTotal);
		
		return s.toString();
	}

        @Override
	public void reset() 
        {
            // Clears the stored best, so the next call again returns false.
            optimaAnterior = null;
        }
	
    @Override
    public String description() {
        return "TemindorMejoraMinima(" + String.valueOf(mejoraMinima) + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MinImprovTerminator other = (MinImprovTerminator) obj;
        // Equality and hash use only mejoraMinima. Because bit patterns are compared, NaN equals
        // NaN and 0.0 differs from -0.0.
        if (Double.doubleToLongBits(this.mejoraMinima) != Double.doubleToLongBits(other.mejoraMinima)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 83 * hash + (int) (Double.doubleToLongBits(this.mejoraMinima) ^ (Double.doubleToLongBits(this.mejoraMinima) >>> 32));
        return hash;
    }

}
