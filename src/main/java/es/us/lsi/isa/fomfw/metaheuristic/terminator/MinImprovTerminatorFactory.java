/*
 * Builds MinImprovTerminator objects, using one instance that create() builds on first use. Empty
 * text uses MEJORA_MINIMA_POR_DEFECTO. Other text is the minimum improvement itself, which is
 * passed to MyParser.parseDouble with that default and a label.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyParser;

public class MinImprovTerminatorFactory implements TerminatorFactory {
	
	protected static TerminatorFactory singleton;
	
	/**
	 * With 0.0, MinImprovTerminator answers true for any ratio of at most 1. For positive fitness,
	 * that means any call where the best fitness did not drop.
	 */
	public static double MEJORA_MINIMA_POR_DEFECTO=0.0;
        
	private MinImprovTerminatorFactory() 
        {
		
	}

	public static TerminatorFactory create() {
		if (singleton == null) 
			singleton = new MinImprovTerminatorFactory();
		return singleton;
	}

	@Override
	public Terminator terminator() 
	{
		return new MinImprovTerminator(MEJORA_MINIMA_POR_DEFECTO);
	}

	@Override
	public Terminator terminator(String descripcion) 
        {
            	Terminator result=null;                
                if (descripcion.equals(""))
                    result=terminator();
                else
                {                                        
                    double mejora=MyParser.parseDouble(descripcion, MEJORA_MINIMA_POR_DEFECTO, "Mejora en TerminadormejoraMinima");                    
                    result=new MinImprovTerminator(mejora);
                }
		return result;
	}

}
