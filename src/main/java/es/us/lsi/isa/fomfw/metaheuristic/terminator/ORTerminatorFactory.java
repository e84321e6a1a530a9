/*
 * Builds ORTerminator objects from text, using one instance that create() builds on first use. The
 * general factory from TerminatorFactoryImpl.create() builds each child. It uses the default
 * descriptions unless the comma-separated description supplies replacements.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

public class ORTerminatorFactory implements TerminatorFactory {
	
	protected static TerminatorFactory singleton;
	
	public static String TERMINADOR1_POR_DEFECTO="IterationsTerminator()";
	/**
	 * Both defaults are public and mutable and are read at each call.
	 */
	public static String TERMINADOR2_POR_DEFECTO="TimeTerminator()";
        
	private ORTerminatorFactory() 
        {
		
	}

	public static TerminatorFactory create() {
		if (singleton == null) 
			singleton = new ORTerminatorFactory();
		return singleton;
	}

	@Override
	public Terminator terminator() 
	{
		TerminatorFactory tf = TerminatorFactoryImpl.create();
		Terminator t1 = tf.terminator(TERMINADOR1_POR_DEFECTO);
		Terminator t2 = tf.terminator(TERMINADOR2_POR_DEFECTO);
		return new ORTerminator(t1, t2);
	}

	@Override
	public Terminator terminator(String descripcion) 
        {
            	Terminator result=null;                
                // Empty text takes the same path as terminator() and gives the two defaults.
                if (descripcion.equals(""))
                    result=terminator();
                else
                {
                    TerminatorFactory tf = TerminatorFactoryImpl.create();                                
                    Terminator t1 = tf.terminator(TERMINADOR1_POR_DEFECTO);
                    // Both defaults are built before parsing so that missing tokens still leave a
                    // full pair. For example, "X" replaces only t1, and tokens after the second
                    // are ignored.
                    Terminator t2 = tf.terminator(TERMINADOR2_POR_DEFECTO);                     
                     
				    MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
				    if (strtok.hasMoreTokens()) 
				    {
				        String sTerm1 = strtok.nextToken();
				        t1 = tf.terminator(sTerm1);
				    }
					if (strtok.hasMoreTokens()) 
					{
					    String sTerm2 = strtok.nextToken();
					    t2 = tf.terminator(sTerm2);
					}
					//Atencion: Se considera valido el terminador con solo el primer parametro
				    result=new ORTerminator(t1,t2);   
                }
		return result;
	}

}
