package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class FactoryCooler implements CoolerFactory {
	/**
	 * Lista de enfriadores de la que disponemos
	 */
	protected Map mapa;

	/**
	 * Enfriador por defecto
	 */
	public static String COOLER_POR_DEFECTO = "Geometrico";

	/**
	 * Constructor de la fábrica sobre la lista de enfriadores
	 */
	private FactoryCooler() {
		mapa = new HashMap();
		// Each cooler is registered under a short name and a "Cooler"-prefixed name, both mapping
		// to the same singleton factory.
		mapa.put(FactoryCooler.COOLER_POR_DEFECTO, FactoryGeometricCooler.create());
		mapa.put("LundyMees", FactoryCoolerLundyMees.create());
		mapa.put("AartsKorst", FactoryCoolerAartsKorst.create());
		mapa.put("CoolerGeometrico", FactoryGeometricCooler.create());
		mapa.put("CoolerLundyMees", FactoryCoolerLundyMees.create());
		mapa.put("CoolerAartsKorst", FactoryCoolerAartsKorst.create());
	}

	/**
	 * Singleton
	 */
	protected static CoolerFactory singleton;

	/**
	 * Método para recuperar la fábrica
	 * 
	 * @return Devuelve la fábrica
	 */
	public static CoolerFactory create() {
		if (singleton == null) {
			singleton = new FactoryCooler();
		}
		return singleton;
	}

	/**
	 * Método para crear un enfriador
	 */
	@Override
	public Cooler cooler() {
		CoolerFactory fc = (CoolerFactory) mapa.get(COOLER_POR_DEFECTO);
		return fc.cooler();
	}

	/**
	 * Crea un enfriador determinado a partir de una descripción en formato
	 * String
	 */
	@Override
	public Cooler cooler(String descripcion) {
		Cooler c;
		if (!descripcion.equals("")) {
			// Text before the first '(' picks the factory; text between the first '(' and the last
			// ')' goes to it, e.g. "AartsKorst(3)" passes "3" and a bare "AartsKorst" passes "".
			StringTokenizer strtok = new StringTokenizer(descripcion, "(");
			CoolerFactory fc = (CoolerFactory) mapa.get(strtok.nextToken());
			String params = descripcion.lastIndexOf(')') < 0 ? "" : descripcion.substring(descripcion.indexOf('(') + 1, descripcion.lastIndexOf(')'));
			return fc.cooler(params);
		} else {
			// An empty description gives the geometric default.
			c = cooler();
		}
		return c;
	}

}
