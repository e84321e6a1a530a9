/*
 * Builds MinImprovIterTerminator objects from text of the form "iterations[,minimum improvement]",
 * using one instance that create() builds on first use. With no text, or with no second value, the
 * public defaults are used.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyParser;

import java.util.StringTokenizer;

public class MinImprovIterTerminatorFactory implements TerminatorFactory {
	
	protected static TerminatorFactory singleton;
	
	public static long NUMERO_ITERACIONES_POR_DEFECTO=10;
	public static double MEJORA_MINIMA_POR_DEFECTO=0.0;
        
	private MinImprovIterTerminatorFactory() 
        {
		
	}

	public static TerminatorFactory create() {
		if (singleton == null) 
			singleton = new MinImprovIterTerminatorFactory();
		return singleton;
	}

	@Override
	public Terminator terminator() 
	{
		return new MinImprovIterTerminator(NUMERO_ITERACIONES_POR_DEFECTO,MEJORA_MINIMA_POR_DEFECTO);
	}

	@Override
	public Terminator terminator(String descripcion) 
        {
            	Terminator result=null;                
                if (descripcion.equals(""))
                    result=terminator();
                else
                {
                    StringTokenizer strtok= new StringTokenizer(descripcion,",");
                    // The first token is read without a hasMoreTokens check, so a non-empty
                    // description needs at least one character that is not a comma.
                    long nIteraciones=MyParser.parseLong(strtok.nextToken(), NUMERO_ITERACIONES_POR_DEFECTO, "N de iteraciones en ImprovementIterationsTerminator");
                    double mejora=MEJORA_MINIMA_POR_DEFECTO;
                    // "20,0.05" gives a limit of 20 with an improvement of 0.05. "20" keeps the
                    // improvement at MEJORA_MINIMA_POR_DEFECTO. Tokens after the second are
                    // ignored.
                    if(strtok.hasMoreTokens())
                    	mejora=MyParser.parseDouble(strtok.nextToken(), MEJORA_MINIMA_POR_DEFECTO, "Mejora mnima en ImprovementIterationsTerminator");                    
                    result      =   new MinImprovIterTerminator(nIteraciones,mejora);
                }
		return result;
	}

}
