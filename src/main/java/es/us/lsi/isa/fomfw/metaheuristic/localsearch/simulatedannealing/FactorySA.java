/*
 * Builds SA metaheuristics either with defaults (the default cooler, temperature 1000 and one
 * solution per iteration) or from a comma-separated description. The description is read in order:
 * an optional initialization scheme, the cooler, the initial temperature, the solutions per
 * iteration and a terminator. Tokens may be left off from the end. The cooler text goes to
 * FactoryCooler and the terminator text to the terminator factory.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationScheme;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationSchemeFactory;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationSchemeFactoryImpl;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.TerminatorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.TerminatorFactoryImpl;
import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

public class FactorySA implements MetaheuristicFactory {

	static MetaheuristicFactory singleton;

	private FactorySA() {
	}

	public static MetaheuristicFactory create() {
		if (singleton == null) {
			singleton = new FactorySA();
		}
		return singleton;
	}

	/**
	 * The empty parentheses make FactoryCooler pass an empty parameter string, so the geometric
	 * factory falls back to its default rate.
	 */
	public static String DEFAULT_COOLER = "Geometrico()";
	public static double DEFAULT_INITIAL_TEMPERATURE = 1000;
	public static int DEFAULT_SOLUTIONS_PER_ITERATION = 1;

	@Override
	public Metaheuristic metaheuristic() {
		CoolerFactory cf = FactoryCooler.create();
		Cooler c = cf.cooler(DEFAULT_COOLER);
		return new SA(c, DEFAULT_INITIAL_TEMPERATURE, DEFAULT_SOLUTIONS_PER_ITERATION);
	}

	@Override
	public Metaheuristic metaheuristic(String descripcion) {
		Metaheuristic result = null;
		Terminator terminator = null;
		TerminatorFactory tf = TerminatorFactoryImpl.create();
		InitializationScheme initializationScheme = null;
		InitializationSchemeFactory isf = new InitializationSchemeFactoryImpl();
		if (descripcion.equals("")) {
			result = metaheuristic();
		} else {
			MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
			double temperature = FactorySA.DEFAULT_INITIAL_TEMPERATURE;
			int nrep = FactorySA.DEFAULT_SOLUTIONS_PER_ITERATION;
			String sCooler = null;
			CoolerFactory cf = FactoryCooler.create();
			String nextToken = null;
			if (strtok.hasMoreTokens()) {
				nextToken = strtok.nextToken();
				// The first token counts as a scheme only if the scheme factory recognises it;
				// otherwise it is read as the cooler. A scheme alone keeps the default cooler.
				if (isf.isInitializationSchemeDescription(nextToken)) {
					initializationScheme = isf.initializationScheme(nextToken);
					if (strtok.hasMoreTokens()) {
						nextToken = strtok.nextToken();
					} else {
						nextToken = DEFAULT_COOLER;
					}
				}
				sCooler = nextToken;
			}
			Cooler c = cf.cooler(sCooler);
			// The remaining tokens are positional; e.g. "LundyMees(0.5),500,10" gives beta 0.5,
			// initial temperature 500 and 10 solutions per iteration, with no terminator set here.
			if (strtok.hasMoreTokens()) {
				temperature = MyParser.parseDouble(strtok.nextToken(), FactorySA.DEFAULT_INITIAL_TEMPERATURE, "Initial temperature of Simulated Annealing");
			}
			if (strtok.hasMoreTokens()) {
				nrep = MyParser.parseInt(strtok.nextToken(), FactorySA.DEFAULT_SOLUTIONS_PER_ITERATION, "Number of solutions explored per iteration");
			}
			if (strtok.hasMoreTokens()) {
				terminator = tf.terminator(strtok.nextToken());
			}
			result = new SA(c, temperature, nrep);
			// The scheme and terminator are applied only when they were parsed; otherwise SA keeps
			// its own.
			if (initializationScheme != null) {
				result.setInitializationScheme(initializationScheme);
			}
			if (terminator != null) {
				result.setTerminator(terminator);
			}
		}
		return result;
	}

}
