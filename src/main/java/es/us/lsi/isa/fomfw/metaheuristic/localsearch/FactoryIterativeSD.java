package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.util.MyParser;

/**
 * Implementación del patrón factoría para crear <code>IterativeSD</code>s.
 * 
 * Patrón conreto (GoF)
 * 
 * 
 * 
 */
public class FactoryIterativeSD implements MetaheuristicFactory {
	
	/**
	 * Singleton
	 */
	protected static MetaheuristicFactory singleton;
	
	/**
	 * Public and non-final, so changing it alters every IterativeSD created afterwards without a
	 * description.
	 */
	public static int NITERACIONES_POR_DEFECTO = 50;
	
	private FactoryIterativeSD ()
	{
		super ();
	}
	
	/**
	 * Lazily builds the shared instance on the first call, and later calls return that same
	 * object.
	 */
	public static MetaheuristicFactory create() {
		if (singleton == null)
			singleton = new FactoryIterativeSD ();
		
		return singleton;
	}


	@Override
	public Metaheuristic metaheuristic() {
		return new IterativeSD(NITERACIONES_POR_DEFECTO);
	}


	@Override
	public Metaheuristic metaheuristic(String descripcion) {
		if (descripcion.equals(""))
			return metaheuristic();
		Metaheuristic result = null;
		// Otherwise the whole description is a single integer, the iteration count. The default is
		// handed to the parser for it to fall back on.
		int niteraciones = MyParser.parseInt(descripcion, NITERACIONES_POR_DEFECTO, "N iterciones en IterativeSD");
		
		result = new IterativeSD(niteraciones);
		
		return result;
	}
}
