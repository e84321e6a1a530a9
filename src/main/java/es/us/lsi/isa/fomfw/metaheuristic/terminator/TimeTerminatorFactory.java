package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyParser;

/**
 * Factoria de terminadores por tiempo
 *
 */
public class TimeTerminatorFactory implements TerminatorFactory{

	/** Instancia Singleton generica de la factoria */
	protected static TerminatorFactory singleton = null;
	/** Tiempo por defecto a usar en un terminador por tiempo */
	public static long TIEMPO_POR_DEFECTO = 1000;

	/**
	 * Constructor privado de la factoria
	 */
	private TimeTerminatorFactory() {
		
	}

	/**
	 * Creador del singleton
	 * 
	 * @return La instancia de la factoria
	 */
	public static TerminatorFactory create() {
		// Created lazily on the first call, and every later call returns that same instance.
		if (TimeTerminatorFactory.singleton == null)
			TimeTerminatorFactory.singleton = new TimeTerminatorFactory();

		return TimeTerminatorFactory.singleton;
	}

	/**
	 * Crea un terminador por tiempo por defecto
	 * 
	 * @return El terminador por tiempo por defecto
	 */
	public Terminator terminator() {
		// TIEMPO_POR_DEFECTO is public and mutable, so changing it affects every default
		// terminator built afterwards.
		return new TimeTerminator(TIEMPO_POR_DEFECTO);
	}

	@Override
	public Terminator terminator(String descripcion) {
		Terminator result = null;
		if (descripcion.equals(""))
			result = terminator();
		else {
			// The description is only the parameter text, such as "500". TIEMPO_POR_DEFECTO goes
			// to MyParser with it.
			long tiempo = MyParser.parseLong(descripcion, TIEMPO_POR_DEFECTO, "Tiempo en TimeTerminator");
			result = new TimeTerminator(tiempo);
		}

		return result;
	}

}
