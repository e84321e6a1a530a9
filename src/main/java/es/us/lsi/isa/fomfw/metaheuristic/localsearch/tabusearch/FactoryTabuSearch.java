package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationScheme;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationSchemeFactory;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationSchemeFactoryImpl;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.TerminatorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.TerminatorFactoryImpl;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

/**
 * Fábrica de {@code TabuSearch} a partir de descripciones con el formato
 * <pre>
 * <code>
 * [esquemaInicialización,]memoriaTabú[,aspirador[,terminador]]
 * </code>
 * </pre>
 */
public class FactoryTabuSearch implements MetaheuristicFactory {

	/**
	 * Created lazily by create and then shared.
	 */
	protected static MetaheuristicFactory singleton;

	public static String DEFAULT_ASPIRATOR = "ImprovementAspirator()";
	public static String DEFAULT_TABU_MEMORY = "MTRecencia()";
	

	private FactoryTabuSearch() {
		super();
	}

	public static MetaheuristicFactory create() {
        if (singleton == null)
            singleton = new FactoryTabuSearch();
        return singleton;
    }

	/**
     * Crea una {@code TabuSearch} con la memoria tabú y el aspirador por defecto
     * @return {@code TabuSearch} por defecto
     */
	public Metaheuristic metaheuristic() {
		TabuMemoryFactory fmt = FactoryTabuMemory.create();
		AspiratorFactory fa = FactoryAspirador.create();
		// Each call builds new aspirator and memory objects from the default descriptions.
		Aspirator aspirator = fa.aspirator(DEFAULT_ASPIRATOR);
		TabuMemory mt = fmt.tabuMemory(DEFAULT_TABU_MEMORY);
		return new TabuSearch(mt, aspirator);
	}

	/**
     * Crea la {@code TabuSearch}
     * descrita por {@code String}
     * @param descripcion una descripción de la {@code TabuSearch}
     * @return Una {@code TabuSearch}
     */
	public Metaheuristic metaheuristic(String descripcion) {
		Metaheuristic result = null;
		// Tokens are read in a fixed order: initialization scheme (optional), tabu memory,
		// aspirator, terminator.
		MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
		InitializationScheme initializationScheme = null;
		Terminator terminator = null;
		InitializationSchemeFactory isf = new InitializationSchemeFactoryImpl();
		TabuMemoryFactory fmt = FactoryTabuMemory.create();
		AspiratorFactory fa = FactoryAspirador.create();
		TerminatorFactory tf = TerminatorFactoryImpl.create();
		// The defaults are built first, so a missing token keeps the default aspirator and memory.
		Aspirator aspirator = fa.aspirator(DEFAULT_ASPIRATOR);
		TabuMemory mt = fmt.tabuMemory(DEFAULT_TABU_MEMORY);
		String nextToken = null;

		// Esquema de inicialización opcional seguido de la memoria tabú
		if (strtok.hasMoreTokens()) {
			nextToken = strtok.nextToken();
			// The first token is a scheme only if the scheme factory recognises it. Otherwise it
			// is taken as the tabu memory.
			if (isf.isInitializationSchemeDescription(nextToken)) {
				initializationScheme = isf.initializationScheme(nextToken);
				if (strtok.hasMoreTokens())
					nextToken = strtok.nextToken();
			}
			// E.g. "RecencyTabuMemory(5),ImprovementAspirator()" gives capacity 5, the default
			// aspirator and no terminator.
			mt = fmt.tabuMemory(nextToken);
		}
		if (strtok.hasMoreTokens())
			aspirator = fa.aspirator(strtok.nextToken());
		if (strtok.hasMoreTokens())
			terminator = tf.terminator(strtok.nextToken());
		result = new TabuSearch(mt, aspirator);
		// The scheme and terminator are set only when given, so TabuSearch keeps its own ones
		// otherwise.
		if (initializationScheme != null)
			result.setInitializationScheme(initializationScheme);
		if (terminator != null)
			result.setTerminator(terminator);
		return result;
	}
}
