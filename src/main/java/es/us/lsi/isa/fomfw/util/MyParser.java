package es.us.lsi.isa.fomfw.util;

/**
 * Lee los valores de las descripciones. Un texto que no se puede leer da el valor por defecto y
 * se avisa por la salida de error.
 */
public class MyParser {

	public static int parseInt(String text, int defaultValue, String what) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException ex) {
			return error(defaultValue, text, what);
		}
	}

	public static long parseLong(String text, long defaultValue, String what) {
		try {
			return Long.parseLong(text.trim());
		} catch (NumberFormatException ex) {
			return error(defaultValue, text, what);
		}
	}

	public static double parseDouble(String text, double defaultValue, String what) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException ex) {
			return error(defaultValue, text, what);
		}
	}

	public static boolean parseBoolean(String text, boolean defaultValue, String what) {
		String valor = text.trim();
		if (valor.equalsIgnoreCase("true") || valor.equalsIgnoreCase("false"))
			return Boolean.parseBoolean(valor);
		return error(defaultValue, text, what);
	}

	private static <T> T error(T defaultValue, String text, String what) {
		System.err.println("Valor no valido en " + what + ": \"" + text + "\", se usa " + defaultValue);
		return defaultValue;
	}
}
