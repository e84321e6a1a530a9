package es.us.lsi.isa.fomfw.metaheuristic.initializationscheme;

/**
 * Factoría de esquemas de inicialización a partir de su descripción.
 */
public interface InitializationSchemeFactory {
	public InitializationScheme initializationScheme(String description);

	public boolean isInitializationSchemeDescription(String description);
}
