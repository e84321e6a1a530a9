package es.us.lsi.isa.fomfw.problem.renderer;

/**
 * Muestra los datos que un observador recoge.
 */
public interface ProblemRenderer {
	public void render(Object[] data);
}
