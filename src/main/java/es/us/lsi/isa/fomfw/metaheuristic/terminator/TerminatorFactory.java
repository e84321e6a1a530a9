package es.us.lsi.isa.fomfw.metaheuristic.terminator;

/**
 * Factoria de terminadores
 */
public interface TerminatorFactory {
	/**
	 * Crea un terminador por defecto
	 * 
	 * @return Terminador por defecto
	 */
	public Terminator terminator();
	
	/**
	 * Crea un terminador descrito por su descripcion
	 * 
	 * @param descripcion Descripcion del terminador que se pide
	 * 
	 * @return Terminador descrito
	 */
	public Terminator terminator(String descripcion);
}
