package es.us.lsi.isa.fomfw.metaheuristic;

import es.us.lsi.isa.fomfw.metaheuristic.ea.FactoryEvolutionaryAlgorithm;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.FactoryIterativeSD;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.FactorySD;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.FactoryVNS;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.grasp.FactoryGRASP;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking.FactoryPathRelinking;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing.FactorySA;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch.FactoryTabuSearch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Esta clase representa una factoría de algoritmos metaheurísticos.
 * Almacena de forma interna las factorías de las metaheurísticas, identificadas por su nombre.
 * Obtiene referencias a diferentes metaheurísticas, para ello, debe facilitarse
 * el nombre de la metaheurística concreta y, si se desea, añadir entre paréntesis
 * el valor particular con el que se desea que se caracterice dicha técnica.
 */
public class FactoryMetaheuristic implements MetaheuristicFactory {
	/**
	 * Referencia al objeto que actúa como única factoría de algoritmos metaheurísticos.
	 */
	protected static FactoryMetaheuristic singleton;
	/**
	 * Asociación que almacena las factorías de metaheurísticas. Cada factoría es
	 * identificada por el nombre de su metaheurística.
	 */
	protected static Map map;
	
	/**
	 * Constructor privado por defecto.
	 */
	private FactoryMetaheuristic(){
		// The map is static but filled only here, and create() runs this only once. Every value is
		// a MetaheuristicFactory. This factory sits under "Metaheuristic" so the base class can be
		// requested by name as well.
		map = new HashMap();

		//Introducimos la metaheurística base con parámetros por defecto:
		map.put("Metaheuristic",this);

		//Añadimos funciones propias:
		//Función EA
		map.put("GeneticAlgorithm", FactoryEvolutionaryAlgorithm.create());
		// Aliases get separate create() results from the same factory class, so every name
		// resolves on its own.
		map.put("GA", FactoryEvolutionaryAlgorithm.create());
		map.put("EA", FactoryEvolutionaryAlgorithm.create());

		//Función TabuSearch
		map.put("TS", FactoryTabuSearch.create());
		map.put("TabuSearch", FactoryTabuSearch.create());
		
		//Función SD
		map.put("SD", FactorySD.create());
		map.put("IterativeSD", FactoryIterativeSD.create());
		
		//Función SA
		map.put("SA", FactorySA.create());
		map.put("SimulatedAnnealing",FactorySA.create());
		
		//Función VNS
		map.put("VNS", FactoryVNS.create());
		
		//Función GRASP
		map.put("GRASP", FactoryGRASP.create());
		
		//Función PR
		map.put("PathRelinking", FactoryPathRelinking.create());
		map.put("PR", FactoryPathRelinking.create());
	}
	
	/**
	 * Obtiene la referencia a la única factoría de algoritmos metaheurísticos.
	 * @return Referencia a la factoría. Nunca es nulo.
	 */
	public static FactoryMetaheuristic create(){
		// The first call builds the single instance and fills the static map that the other static
		// methods read.
		if (singleton==null)
			singleton = new FactoryMetaheuristic();
		return singleton;
	}
	
	/**
	 * Obtiene una referencia a una metaheurística con sus parámetros por defecto.
	 * @return Referencia a la metaheurística.
	 */
	public Metaheuristic metaheuristic(){
		return new Metaheuristic();
	}
	
	/**
	 * Obtiene una referencia a una metaheurística especificando los parámetros.
	 * @param descripcion Cadena con el nombre de la metaheurística y los parámetros entre paréntesis.
	 * @return Referencia a la metaheurística. Si el nombre no está registrado, devuelve una metaheurística con los parámetros por defecto.
	 */
	public Metaheuristic metaheuristic(String descripcion) {
		Metaheuristic resultado = null;
		// A description must be non-empty, since nextToken throws when there is no token. The name
		// is the text before the first '('.
		StringTokenizer strtok = new StringTokenizer(descripcion,"(");
		String metaheuristica = strtok.nextToken();
		if (metaheuristica.equals("Metaheuristic"))
			return new Metaheuristic();
		MetaheuristicFactory factoryconcreta = (MetaheuristicFactory) map.get(metaheuristica);
		if (factoryconcreta != null){
			// The parameters are what lies between the first '(' and the last ')'. For example,
			// "SA(100,0.9)" passes "100,0.9". A bare name, with no ')', passes "" and gets the
			// factory's defaults.
			String params = descripcion.lastIndexOf(')') < 0 ? "" : descripcion.substring(descripcion.indexOf('(')+1, descripcion.lastIndexOf(')'));
			resultado = factoryconcreta.metaheuristic(params);
		}else
			resultado = metaheuristic();
		return resultado;
	}
	
	/**
	 * Obtiene un catálogo con los nombres de las metaheurísticas que se están gestionando.
	 * @return Nombres de las metaheurísticas registradas.
	 */
	public static String[] getCatalog(){
		// This static method reads the map, so create() must have run first. Entries follow
		// HashMap order, which is unspecified.
		Set keys = map.keySet();
		Iterator iterKeys = keys.iterator();
		String[] resultado = new String[keys.size()];
		int i=0;
		while(iterKeys.hasNext()){
			resultado[i] = iterKeys.next().toString();
			i++;
		}
		return resultado;
	}
	
	/**
	 * Registra una nueva metaheurística, para poder ser obtenida posteriormente.
	 * @param clave Nombre genérico de la metaheurística.
	 * @param af Factoría de la metaheurística.
	 */
	public static void put(String clave, MetaheuristicFactory af){
		// An existing entry under the same key is replaced, including the built-in aliases.
		map.put(clave, af);
	}
}
