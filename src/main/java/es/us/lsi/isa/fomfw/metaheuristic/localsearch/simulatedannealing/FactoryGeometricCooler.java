/*
 * Single lazily created factory for GeometricCooler, with the rate defaulting to 0.99.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

import es.us.lsi.isa.fomfw.util.MyParser;

public class FactoryGeometricCooler implements CoolerFactory {
	protected static CoolerFactory singleton;

	private FactoryGeometricCooler() {
	}

	public static CoolerFactory create() {
		if (singleton == null) {
			singleton = new FactoryGeometricCooler();
		}
		return singleton;
	}

	public static double RAZON_POR_DEFECTO = 0.99;

	@Override
	public Cooler cooler() {
		return new GeometricCooler(RAZON_POR_DEFECTO);
	}

	@Override
	public Cooler cooler(String descripcion) {
		Cooler resultado = null;
		// An empty description gives rate 0.99; otherwise the whole text is parsed as the rate,
		// e.g. "0.95" multiplies the temperature by 0.95 at each cooling step.
		if (descripcion.equals("")) {
			resultado = cooler();
		} else {
			double razon = MyParser.parseDouble(descripcion, RAZON_POR_DEFECTO, "Cooling rate in a GeometricCooler");
			resultado = new GeometricCooler(razon);
		}
		return resultado;
	}
}
