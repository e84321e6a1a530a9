package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

/**
 * Pattern: Factory Generators of replacers
 *
 */
public interface ReplacerFactory {    

    /**
     * Builds the default replacer. In the shown factories, replacer("") returns the same.
     */
    public AbstractReplacer replacer();

    /**
     * 
     * @param descripcion
     * @return 
     */
    public AbstractReplacer replacer(String descripcion);

    
}
