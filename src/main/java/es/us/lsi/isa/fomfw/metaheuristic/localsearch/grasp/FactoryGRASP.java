package es.us.lsi.isa.fomfw.metaheuristic.localsearch.grasp;

import es.us.lsi.isa.fomfw.metaheuristic.FactoryMetaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

/**
 * Implementación del patrón factoría para crear <code>GRASP</code>s a partir de
 * "iteraciones[,búsquedaLocal]".
 */
public class FactoryGRASP implements MetaheuristicFactory {

	protected static MetaheuristicFactory singleton;

	public static int NITERACIONES_POR_DEFECTO = 50;
	public static String DEFAULT_LOCAL_SEARCH = "SD()";

	private FactoryGRASP() {
	}

	public static MetaheuristicFactory create() {
		if (singleton == null)
			singleton = new FactoryGRASP();
		return singleton;
	}

	@Override
	public Metaheuristic metaheuristic() {
		return metaheuristic("");
	}

	@Override
	public Metaheuristic metaheuristic(String descripcion) {
		// FactoryMetaheuristic crea esta factoría en su constructor, así que la búsqueda local se
		// pide aquí y no en create().
		MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
		int niteraciones = NITERACIONES_POR_DEFECTO;
		String busqueda = DEFAULT_LOCAL_SEARCH;
		if (strtok.hasMoreTokens())
			niteraciones = MyParser.parseInt(strtok.nextToken(), NITERACIONES_POR_DEFECTO, "N iteraciones en GRASP");
		if (strtok.hasMoreTokens())
			busqueda = strtok.nextToken();
		return new GRASP(niteraciones, FactoryMetaheuristic.create().metaheuristic(busqueda));
	}
}
