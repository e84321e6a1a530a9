/*
 * Builds VNS metaheuristics from a comma-separated description of up to four fields: initial k, k
 * step, b, and the inner search's own description. The inner search is built by the general
 * metaheuristic factory, and any missing field takes the public static default.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.FactoryMetaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

/**
 * Implementación del patrón factoría para crear <code>VNS</code>s.
 * 
 * Patrón concreto (GoF)
 * 
 * 
 */
public class FactoryVNS implements MetaheuristicFactory {
	
	/**
	 * Singleton
	 */
	protected static MetaheuristicFactory singleton;
	
	/**
	 * These match the VNS no-argument constructor: start at k 0, step by 1, and sample one random
	 * neighbour per exploration.
	 */
	public static long DEFAULT_INITIAL_K = 0;
	public static long DEFAULT_K_STEP = 1;
	public static long DEFAULT_B = 1;
	public static String DEFAULT_LOCAL_SEARCH = "SD()";
	
	private FactoryVNS ()
	{
		super ();
	}
	
	public static MetaheuristicFactory create() {
		if (singleton == null)
			singleton = new FactoryVNS ();
		
		return singleton;
	}


	@Override
	public Metaheuristic metaheuristic() {
		MetaheuristicFactory fm = FactoryMetaheuristic.create();
		Metaheuristic busqueda = fm.metaheuristic(DEFAULT_LOCAL_SEARCH);
		return new VNS (DEFAULT_INITIAL_K, DEFAULT_K_STEP, DEFAULT_B, busqueda);
	}


	@Override
	public Metaheuristic metaheuristic(String descripcion) {
		Metaheuristic result = null;
		MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
		long kInicial = DEFAULT_INITIAL_K;
		long kPaso = DEFAULT_K_STEP;
		long b = DEFAULT_B;
		MetaheuristicFactory fm = FactoryMetaheuristic.create();
		Metaheuristic busqueda = fm.metaheuristic(DEFAULT_LOCAL_SEARCH);
		// Example: "3,2,5" gives kInicial 3, kPaso 2, b 5 and the inner search built from "SD()".
		if (strtok.hasMoreTokens())
			kInicial = MyParser.parseLong (strtok.nextToken(), DEFAULT_INITIAL_K, "Kinicial en VNS");
		if (strtok.hasMoreTokens())
			kPaso = MyParser.parseLong (strtok.nextToken(), DEFAULT_K_STEP, "Kpaso en VNS");
		if (strtok.hasMoreTokens())
			b = MyParser.parseLong (strtok.nextToken(), DEFAULT_B, "B en VNS");
		// Tokens after the fourth are never read.
		if (strtok.hasMoreTokens())
			busqueda = fm.metaheuristic(strtok.nextToken());
		
		result = new VNS (kInicial, kPaso, b, busqueda);
		
		return result;
	}
}
