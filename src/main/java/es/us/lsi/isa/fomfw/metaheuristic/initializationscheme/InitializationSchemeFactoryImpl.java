/*
 * Recognises descriptions whose text before the first '(' is RandomInitializationScheme and builds
 * a new RandomInitializationScheme for each one; any other description gives null.
 */
package es.us.lsi.isa.fomfw.metaheuristic.initializationscheme;

import java.util.StringTokenizer;

/**
 * Conoce un único esquema, "RandomInitializationScheme"; el nombre es el texto anterior al primer
 * '('.
 */
public class InitializationSchemeFactoryImpl implements InitializationSchemeFactory {

	protected static InitializationSchemeFactory singleton;

	public static String RANDOM_INITIALIZATION_SCHEME = "RandomInitializationScheme";

	public InitializationSchemeFactoryImpl() {
	}

	/**
	 * Creates one shared instance on the first call and returns that instance on every later call.
	 */
	public static InitializationSchemeFactory create() {
		if (singleton == null)
			singleton = new InitializationSchemeFactoryImpl();
		return singleton;
	}

	@Override
	public InitializationScheme initializationScheme(String description) {
		InitializationScheme result = null;
		if (isInitializationSchemeDescription(description))
			result = new RandomInitializationScheme();
		return result;
	}

	@Override
	public boolean isInitializationSchemeDescription(String description) {
		StringTokenizer strtok = new StringTokenizer(description, "(");
		// "RandomInitializationScheme()" yields the token RandomInitializationScheme and matches;
		// an empty description has no tokens and gives false.
		return strtok.hasMoreTokens() && strtok.nextToken().equals(RANDOM_INITIALIZATION_SCHEME);
	}
}
