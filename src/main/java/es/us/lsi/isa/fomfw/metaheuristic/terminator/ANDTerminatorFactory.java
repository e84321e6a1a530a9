/*
 * Builds ANDTerminator objects from text, using one shared factory instance. The general factory
 * from TerminatorFactoryImpl.create() builds each child. It starts from the two default
 * descriptions and replaces them with the first and second comma-separated tokens when the
 * description supplies them.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

public class ANDTerminatorFactory implements TerminatorFactory {
	
	protected static TerminatorFactory singleton;
	
	public static String TERMINADOR1_POR_DEFECTO="IterationsTerminator()";
	public static String TERMINADOR2_POR_DEFECTO="TimeTerminator()";
        
	private ANDTerminatorFactory() 
        {
		
	}

	/**
	 * Builds the instance on the first call and returns that same instance on every later call.
	 * The constructor is private, so this is the only way to get one.
	 */
	public static TerminatorFactory create() {
		if (singleton == null) 
			singleton = new ANDTerminatorFactory();
		return singleton;
	}

	@Override
	public Terminator terminator() 
	{
		TerminatorFactory tf = TerminatorFactoryImpl.create();
		Terminator t1 = tf.terminator(TERMINADOR1_POR_DEFECTO);
		Terminator t2 = tf.terminator(TERMINADOR2_POR_DEFECTO);
		return new ANDTerminator(t1, t2);
	}

	@Override
	public Terminator terminator(String descripcion) 
        {
            	Terminator result=null;                
                if (descripcion.equals(""))
                    result=terminator();
                else
                {
                    TerminatorFactory tf = TerminatorFactoryImpl.create();                                
                    Terminator t1 = tf.terminator(TERMINADOR1_POR_DEFECTO);
                    // Both defaults are built before parsing so that a description with one token
                    // still yields a full pair. For example, "X" replaces only t1 and keeps the
                    // default for t2.
                    Terminator t2 = tf.terminator(TERMINADOR2_POR_DEFECTO);

                     //Los dos terminadores están separados por una coma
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

                     result=new ANDTerminator(t1,t2);
                }
		return result;
	}

}
