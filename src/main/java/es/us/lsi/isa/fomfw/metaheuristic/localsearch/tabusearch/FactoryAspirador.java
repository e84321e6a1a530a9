package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Clase que se encarga de la conversión descripción -> aspirador.
 * Relaciona nombres de aspiradores con sus fábricas.
 *  
 */
public class FactoryAspirador implements AspiratorFactory{

	/**
	 * Created lazily by create and then shared.
	 */
	protected static AspiratorFactory singleton;

	private Map mapa;
	
	public static String ASPIRADOR_POR_DEFECTO = "ImprovementAspirator"; 

	/**
	 * The default name must stay in the map. Unknown names fall back to aspirator(), which looks
	 * up that name.
	 */
	private FactoryAspirador() {
		super();
		this.mapa = new HashMap();
		mapa.put(ASPIRADOR_POR_DEFECTO, FactoryImprovementAspirator.create());
	}

	/**
	 * Crea un {@code FactoryAspirador}. Con un {@link ImprovementAspirator}
	 * como {@code Aspirador} por defecto.
	 * 
	 * @return
	 */
	public static AspiratorFactory create() {
		if (singleton == null)
			singleton = new FactoryAspirador();
		return singleton;
	}

	/**
	 * Devuelve un aspirador según la descripción por defecto.
	 * 
	 * @return
	 */
	public Aspirator aspirator() {
		return aspirator(ASPIRADOR_POR_DEFECTO);
	}
   
	/**
	 * Devuelve un {@code Aspirator} según la descripción.
	 * La descripción tiene el formato nombreAspirador(descripciónConParámetros).
	 * La descripción de los parámetros depende del {@code Aspirator}.
	 * @return {@code Aspirator} según la descripción.
	 */
	public Aspirator aspirator(String descripcion) {
		Aspirator resultado = null;
		// The text before the first '(' is the aspirator name, e.g. "ImprovementAspirator" in
		// "ImprovementAspirator()".
		StringTokenizer strtok = new StringTokenizer(descripcion, "(");
		if (strtok.hasMoreTokens()) {
			String aspirador = strtok.nextToken();
			AspiratorFactory fa = (AspiratorFactory) mapa.get(aspirador);
			if (fa != null)
				// la descripción puede no llevar parámetros
				resultado = fa.aspirator(strtok.hasMoreTokens() ? strtok.nextToken(")") : "");
			else
				resultado = this.aspirator();
			return resultado;
		} else
			return aspirator();
	}
}
