/*
 * Builds BaseReplacer objects either from the static defaults or from a description of the form
 * "forced[,selector]". create() lazily makes one shared instance, which FactoryReplacer registers
 * under the name "BaseReplacer" and calls with the text found inside that name's parentheses.
 */
package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import es.us.lsi.isa.fomfw.metaheuristic.selector.ElitistSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.FactorySelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.SelectorFactory;
import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

/**
 * Factory of Base Replacers/
 */
public class BaseReplacerFactory implements ReplacerFactory {

    protected static ReplacerFactory singleton;

    public static boolean CHILDRENSURVIVALFORCED_POR_DEFECTO = false;

    /**
     * One selector object is created here and handed to every replacer built with the default, so
     * they all share it.
     */
    public static Selector SELECTOR_POR_DEFECTO = new ElitistSelector(false);

    private BaseReplacerFactory() {
    }

    public static ReplacerFactory create() {
        if (singleton == null) {
            singleton = new BaseReplacerFactory();
        }
        return singleton;
    }

    @Override
    public AbstractReplacer replacer() {
        return new BaseReplacer(CHILDRENSURVIVALFORCED_POR_DEFECTO, SELECTOR_POR_DEFECTO);
    }

    @Override
    public AbstractReplacer replacer(String descripcion) {
        AbstractReplacer result = null;
        // An empty description yields BaseReplacer(false, the default ElitistSelector).
        if (descripcion.equals("")) {
            result = replacer();
        } else {
            //Se acepta selectorFactory, para definir replacementSelectors
            SelectorFactory fs = FactorySelector.create();

            Selector selector = SELECTOR_POR_DEFECTO;
            MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
            // For example, "true,ElitistSelector()" gives forced survival true and a selector
            // built by FactorySelector from the second token, while "true" alone keeps the default
            // selector.
            boolean childrenforced = MyParser.parseBoolean(strtok.nextToken(),
                    CHILDRENSURVIVALFORCED_POR_DEFECTO, "Children survival forced in BaseReplacer"); //Si la supervivencia forzada de los hijos es necesaria
            //El replacer acepta definir/parsear replacementSelector
            if (strtok.hasMoreTokens()) {
                String replacerSelector = strtok.nextToken();
                selector = fs.selector(replacerSelector);
            }
            result = new BaseReplacer(childrenforced, selector);
        }
        return result;
    }
}
