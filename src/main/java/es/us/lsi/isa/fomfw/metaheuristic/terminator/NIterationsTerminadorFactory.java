/*
 * Builds NIterationsTerminator objects, using one instance that create() builds on first use.
 * Empty text gives a limit of NUMERO_ITERACIONES_POR_DEFECTO. Other text is the limit itself,
 * which is passed to MyParser.parseLong with that default and a label.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyParser;

public class NIterationsTerminadorFactory implements TerminatorFactory {
	
	protected static TerminatorFactory singleton;
	
	/**
	 * This is public and mutable and is read on each terminator() call, so changing it changes the
	 * default terminators built afterwards.
	 */
	public static long NUMERO_ITERACIONES_POR_DEFECTO=100;
        
	private NIterationsTerminadorFactory() 
        {
		
	}

	public static TerminatorFactory create() {
		if (singleton == null) 
			singleton = new NIterationsTerminadorFactory();
		return singleton;
	}

	@Override
	public Terminator terminator() 
	{
		return new NIterationsTerminator(NUMERO_ITERACIONES_POR_DEFECTO);
	}

	@Override
	public Terminator terminator(String descripcion) 
        {
            	Terminator result=null;                
                if (descripcion.equals(""))
                    result=terminator();
                else
                {                    
                    long niteraciones=MyParser.parseLong(descripcion, NUMERO_ITERACIONES_POR_DEFECTO, "Nmero de iteracioens en TermiandorNIteraciones");                    
                    result=new NIterationsTerminator(niteraciones);
                }
		return result;
	}

}
