package es.us.lsi.isa.fomfw.solution;

/**
 * Solución con un vecindario que las búsquedas locales recorren.
 */
public interface ExplorableSolution extends Solution {
	/**
	 * Siguiente vecina del recorrido, o null cuando no quedan.
	 */
	public ExplorableSolution getNeighbour();

	/**
	 * Movimiento que lleva a la siguiente vecina, sin avanzar el recorrido.
	 */
	public Movement getMovement();

	public long neighboursToExplore();

	public ExplorableSolution getRandomNeighbour();

	public void resetNeighbourhood();
}
