package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Interfaz de los métodos de reemplazamiento
 *
 */
public interface Replacer {

    /**
     * Method that replaces a generation from the parents and the children.
     *
     * @param n Population to supervince.
     * @param parents
     * @param offsprings
     * @param result Array to put the result.
     */
    public void replace(int n,Solution[] parents,Solution[] offsprings,Solution[] result);

    
}
