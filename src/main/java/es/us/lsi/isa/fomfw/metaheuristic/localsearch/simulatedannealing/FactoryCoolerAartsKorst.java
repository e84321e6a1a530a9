/*
 * Single lazily created factory that builds CoolerAartsKorst instances, using sigma 2 unless the
 * description supplies another value.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.simulatedannealing;

import es.us.lsi.isa.fomfw.util.MyParser;

import java.util.StringTokenizer;

public class FactoryCoolerAartsKorst implements CoolerFactory {

	protected static CoolerFactory singleton;

	private FactoryCoolerAartsKorst() {
	}

	public static CoolerFactory create() {
		if (singleton == null) {
			singleton = new FactoryCoolerAartsKorst();
		}
		return singleton;
	}

	public static double DEFAULT_SIGMA = 2;

	@Override
	public Cooler cooler() {
		return new CoolerAartsKorst(DEFAULT_SIGMA);
	}

	@Override
	public Cooler cooler(String descripcion) {
		Cooler resultado = null;
		// An empty description gives the default sigma; otherwise only the first comma-separated
		// token is parsed, e.g. "3,7" gives sigma 3 and ignores 7.
		if (descripcion.equals("")) {
			resultado = cooler();
		} else {
			StringTokenizer strtok = new StringTokenizer(descripcion, ",");
			double sigma = MyParser.parseDouble(strtok.nextToken(), DEFAULT_SIGMA, "Sigma en CoolerAartsKorst");
			resultado = new CoolerAartsKorst(sigma);
		}
		return resultado;
	}

}
