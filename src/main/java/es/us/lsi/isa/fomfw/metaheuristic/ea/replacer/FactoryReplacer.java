package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 *
 * Factoría de Replacer. Patrón: Singelton
 *
 */
public class FactoryReplacer implements ReplacerFactory {
    
    public static FactoryReplacer singleton;

    /**
     * Factories of the types of replacers, by name.
     */
    public Map mapa = new HashMap();
    
    /**
     * Default selector.
     */
    public static String SELECTOR_POR_DEFECTO = "ElitistSelector";
    
    /**
     * Default replacer.
     */
    public static String REPLACER_POR_DEFECTO = "BaseReplacer";
    
    
    private FactoryReplacer() {
        // Only BaseReplacer is registered, so any other name takes the invalid branch.
        mapa.put("BaseReplacer", BaseReplacerFactory.create());
    }
    
    public static ReplacerFactory create() {
        if (singleton == null) {
            singleton = new FactoryReplacer();
        }
        return singleton;
    }
    
    @Override
    public AbstractReplacer replacer() {
        return replacer(REPLACER_POR_DEFECTO + "()");
    }
    
    /**
     *
     * @param descripcion
     */
    @Override
    public AbstractReplacer replacer(String descripcion) {
        
        AbstractReplacer result = null;
        if (descripcion.equals("")) {
            result = replacer();
        } else {
            // The name is the text up to the first '('. The parameters are what lies between that
            // '(' and the last ')'. For example, "BaseReplacer(true,ElitistSelector())" passes
            // "true,ElitistSelector()" to the named factory, and a bare "BaseReplacer" passes "".
            StringTokenizer strtok = new StringTokenizer(descripcion, "(");
            ReplacerFactory fr = (ReplacerFactory) mapa.get(strtok.nextToken());
            if (fr != null) {
                String params = descripcion.lastIndexOf(')') < 0 ? "" : descripcion.substring(descripcion.indexOf('(') + 1, descripcion.lastIndexOf(')'));
                result = fr.replacer(params);
            } else {
                System.out.println("Parameters provided are not valid:" + descripcion);
                // The dialog needs a graphical display. In a headless JVM, Swing throws
                // HeadlessException here.
                JOptionPane.showMessageDialog(null, "Parameters provided are not valid:" + descripcion,
                        "Invalid Parameter", JOptionPane.ERROR_MESSAGE);
                result = replacer();
            }
        }
        return result;
    }
}
