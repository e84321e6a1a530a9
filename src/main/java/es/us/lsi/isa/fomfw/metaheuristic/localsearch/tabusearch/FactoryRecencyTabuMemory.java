package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import es.us.lsi.isa.fomfw.util.MyParser;

/**
 * Clase que se encarga de la conversión descripción -> Memoria Tabú
 * basada en Recencia. 
 *
 */
public class FactoryRecencyTabuMemory implements TabuMemoryFactory{

	protected static TabuMemoryFactory singleton;

	private FactoryRecencyTabuMemory() {
		super();
	}

	/**
	 * Crea un {@code FactoryRecencyTabuMemory}. Con un {@link RecentTabuMemory}
	 * como {@code TabuMemory} por defecto.
	 * 
	 * @return
	 */
	public static TabuMemoryFactory create() {
		if (singleton == null)
			singleton = new FactoryRecencyTabuMemory();
		return singleton;
	}

        /**
         * Used both for an empty description and as the fallback value passed to the parser.
         */
        public static int CAPACIDAD_POR_DEFECTO = 10;
        
	public TabuMemory tabuMemory() {
		return new RecentTabuMemory(CAPACIDAD_POR_DEFECTO);
	}
   
	public TabuMemory tabuMemory(String descCapacity) {
		TabuMemory result = null;
		// An empty string means no parameters were given, so the default capacity of 10 is used.
		if (descCapacity.equals(""))
			result = tabuMemory();
		else {
			// E.g. "15" gives a memory of capacity 15.
			int capacity = MyParser.parseInt(descCapacity,CAPACIDAD_POR_DEFECTO,"Capacidad en MemoriaTabuRecencia");
			result = new RecentTabuMemory(capacity);
		}
		return result;
	}
}
