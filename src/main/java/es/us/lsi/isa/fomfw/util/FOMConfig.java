package es.us.lsi.isa.fomfw.util;

import java.util.Random;

/**
 * Configuración común: un único generador de números aleatorios para todo el marco.
 */
public class FOMConfig {
	protected static Random randomNumberGenerator = new Random();

	public static Random getRandomNumberGenerator() {
		return randomNumberGenerator;
	}
}
