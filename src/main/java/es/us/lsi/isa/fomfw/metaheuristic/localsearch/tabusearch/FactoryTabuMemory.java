package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Clase que se encarga de la conversión descripción -> Memoria Tabú.
 *  
 */
public class FactoryTabuMemory implements TabuMemoryFactory {

	protected static FactoryTabuMemory singleton;

	protected Map mapa = new HashMap();

	/**
	 * Registered under this name in the constructor, so tabuMemory() always finds a factory.
	 */
	public static String MEMORIA_TABU_POR_DEFECTO = "RecencyTabuMemory";
        
	private FactoryTabuMemory() {
		super();
		mapa.put(MEMORIA_TABU_POR_DEFECTO, FactoryRecencyTabuMemory.create());
		mapa.put("RecencyTabuMemory", FactoryRecencyTabuMemory.create());
	}

	/**
	 * Crea una nueva instancia del {@code FactoryTabuMemory}. Con una
	 * {@link RecentTabuMemory} como memoria tabú por defecto.
	 * 
	 * @return La fábrica de memorias tabú.
	 */
	public static TabuMemoryFactory create() {
		if (singleton == null)
			singleton = new FactoryTabuMemory();
		return singleton;
	}

	public TabuMemory tabuMemory() {
		// "RecencyTabuMemory()" passes an empty parameter string, giving the default capacity.
		return tabuMemory(MEMORIA_TABU_POR_DEFECTO+"()");
	}
	
	/**
	 * Devuelve una memoria tabú según la descripción indicada. 
	 * La descripción viene dada en la forma
	 * nombreMemoria(descripción) donde la descripción concreta depende 
	 * de cada memoria y puede ser cadena vacía. Si el nombre no es
	 * conocido se devuelve la memoria por defecto.
	 * @return Memoria tabú según la descripción indicada. 
	 */
	public TabuMemory tabuMemory(String descripcion) {
		TabuMemory result = null;
		StringTokenizer strtok = new StringTokenizer(descripcion, "(");
		if (strtok.hasMoreTokens()) {
			// Only the text before the first '(' is used as the lookup key.
			TabuMemoryFactory fmt = (TabuMemoryFactory) mapa.get(strtok.nextToken());
			if (fmt != null) {
				// Everything between the first '(' and the last ')' is passed on, e.g.
				// "RecencyTabuMemory(15)" gives "15". Without a ')', "" is passed and the memory
				// takes its default.
				String params = descripcion.lastIndexOf(')') < 0 ? "" : descripcion.substring(descripcion.indexOf('(') + 1, descripcion.lastIndexOf(')'));
				result = fmt.tabuMemory(params);
			} else
				result = this.tabuMemory();
		} else
			result = this.tabuMemory();
		return result;
	}
}
