/*
 * Single lazily created factory for CoolerLundyMees, with beta defaulting to 1.1.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

import es.us.lsi.isa.fomfw.util.MyParser;

public class FactoryCoolerLundyMees implements CoolerFactory {

	public static CoolerFactory singleton;

	private FactoryCoolerLundyMees() {
	}

	/**
	 * The first call creates the instance; later calls return that same one.
	 */
	public static CoolerFactory create() {
		if (singleton == null) {
			singleton = new FactoryCoolerLundyMees();
		}
		return singleton;
	}

	public static double DEFAULT_BETA = 1.1;

	@Override
	public Cooler cooler() {
		return new CoolerLundyMees(DEFAULT_BETA);
	}

	@Override
	public Cooler cooler(String descripcion) {
		Cooler resultado = null;
		// Unlike the Aarts–Korst factory, this parses the whole description as beta without
		// splitting on commas, so "0.5" gives beta 0.5.
		if (descripcion.equals("")) {
			resultado = cooler();
		} else {
			double beta = MyParser.parseDouble(descripcion, DEFAULT_BETA, "LundyMees\u00c2\u00b4cooler beta");
			resultado = new CoolerLundyMees(beta);
		}
		return resultado;
	}

}
