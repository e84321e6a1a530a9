package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

/**
 * Fábrica de {@link ImprovementAspirator}.
 *  
 */
public class FactoryImprovementAspirator implements AspiratorFactory{

	/**
	 * Stateless and shared. Each aspirator call still returns a new ImprovementAspirator.
	 */
	protected static AspiratorFactory singleton;

	/**
	 * Crea un {@code FactoryImprovementAspirator}. Con un {@link ImprovementAspirator}
	 * como {@code Aspirador} por defecto.
	 * 
	 * @return
	 */
	public static AspiratorFactory create() {
		if (singleton == null)
			singleton = new FactoryImprovementAspirator();
		return singleton;
	}

	/**
	 * Devuelve un nuevo {@link ImprovementAspirator}.
	 * 
	 * @return
	 */
	public Aspirator aspirator() {
		return new ImprovementAspirator();
	}
   
	/**
	 * Devuelve un nuevo {@link ImprovementAspirator}; la descripción
	 * de los parámetros se ignora.
	 * @return {@code Aspirator} por defecto.
	 */
	public Aspirator aspirator(String descripcion) {
		// This aspirator takes no parameters, so any description gives the same result.
		return aspirator();
	}
}
