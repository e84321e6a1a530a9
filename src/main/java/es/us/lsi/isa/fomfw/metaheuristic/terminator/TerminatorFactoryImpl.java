package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Factoria Singleton de terminadores genericos
 */
public class TerminatorFactoryImpl implements TerminatorFactory{
	protected static TerminatorFactory singleton = null;
	
	/** Fabricas registradas */
	protected static Map map;

	/** Fabrica por defecto */
	public static String DEFAULT_TERMINATOR = "IterationsTerminator";

	/**
	 * Constructor
	 */
	private TerminatorFactoryImpl() {
		// map is static, yet it is only assigned here, so put() and getCatalog() call create()
		// first.
		map = new HashMap();
	      // DEFAULT_TERMINATOR and "NIterationsTerminator" both map to the same iterations
	      // factory, so either key gives the same kind of terminator.
	      map.put(DEFAULT_TERMINATOR, NIterationsTerminadorFactory.create());
	      map.put("TimeTerminator", TimeTerminatorFactory.create());
	      map.put("MinimalImprovementTerminator", MinImprovTerminatorFactory.create());
	      map.put("MinimalImprovementNItersTerminator", MinImprovIterTerminatorFactory.create());
	      map.put("NIterationsTerminator", NIterationsTerminadorFactory.create());
	      map.put("ConstantTerminator", ConstatTerminatorFactory.create());
	      map.put("ANDTerminator", ANDTerminatorFactory.create());
	      map.put("ORTerminator", ORTerminatorFactory.create());
	      map.put("FindSolutionTerminator", FindSolutionTerminatorFactory.create());
	}

	/**
	 * Patron creador del Singleton
	 * 
	 * @return El objeto Singleton
	 */
	public static TerminatorFactory create() {
		if (TerminatorFactoryImpl.singleton == null)
			TerminatorFactoryImpl.singleton = new TerminatorFactoryImpl();
		return TerminatorFactoryImpl.singleton;
	}

	/**
	 * Genera un terminador por defecto
	 * 
	 * @return Terminador
	 */
	public Terminator terminator() {
		return terminator(DEFAULT_TERMINATOR);
	}

	@Override
	public Terminator terminator(String descripcion) {
		Terminator result = null;
		// An empty description gives the default terminator.
		if (descripcion.equals(""))
			result = terminator();
		else {

			MyStringTokenizer strtok = new MyStringTokenizer(descripcion, "(");

			// The text before the first '(' picks the factory, and an unknown name falls back to
			// the default terminator.
			TerminatorFactory ft = (TerminatorFactory) map.get(strtok.nextToken());
			if (ft != null) {
				// For "TimeTerminator(500)" the text between the first '(' and the last ')' is
				// "500". Without a ')' the factory's own default is used.
				int indiceInic = descripcion.indexOf('(') + 1;
				int indiceFin = descripcion.lastIndexOf(')');
				if (indiceFin > 0) {
					String params = descripcion.substring(indiceInic, indiceFin);
					result = ft.terminator(params);
				} else {
					result = ft.terminator();
				}
			} else
				result = terminator();
		}

		return result;
	}

	/**
	 * Catalogo de fabricas de terminadores registradas
	 * 
	 * @return Array con los terminadores registradas
	 */
	public static String[] getCatalog() {
		// Names come out in HashMap order, not in the order they were registered.
		create();
		Set keys = map.keySet();
		Iterator iterKeys = keys.iterator();
		String[] resultado = new String[keys.size()];
		int i = 0;
		while (iterKeys.hasNext()) {
			resultado[i] = iterKeys.next().toString();
			i++;
		}
		return resultado;
	}

	/**
	 * Registra una nueva fabrica de terminadores
	 * 
	 * @param clave Clave de la fabrica para poder acceder a ella la fabrica de
	 *              terminadores
	 * @param af    Fabrica de terminadeores
	 */
	public static void put(String clave, TerminatorFactory af) {
		create();
		map.put(clave, af);
	}


}
