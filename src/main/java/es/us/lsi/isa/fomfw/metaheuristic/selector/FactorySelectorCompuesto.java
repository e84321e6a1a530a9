/*
 * Builds a CompositeSelector from "repeat,sense,selector1,selector2,balance", where every token
 * after the first is optional and a missing one takes its public static default. The two
 * sub-selector tokens go back through FactorySelector, so any registered type, including another
 * composite, can nest. The text is split on commas by MyStringTokenizer.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

public class FactorySelectorCompuesto implements SelectorFactory {

    protected static SelectorFactory singleton;
    public static boolean REPETICION_POR_DEFECTO = false;
    public static boolean SENTIDO_POR_DEFECTO = true;
    public static double BALANCE_POR_DEFECTO = .5;

    /**
     * These defaults are parsed by FactorySelector, so they must use names registered there.
     */
    public static String SELECTOR1_POR_DEFECTO = "RandomSelector()";
    public static String SELECTOR2_POR_DEFECTO = "RandomSelector()";

    private FactorySelectorCompuesto() {
    }

    public static SelectorFactory create() {
        if (singleton == null) {
            singleton = new FactorySelectorCompuesto();
        }
        return singleton;
    }

    @Override
    public Selector selector() {
        SelectorFactory fs = FactorySelector.create();
        Selector sel1 = fs.selector(SELECTOR1_POR_DEFECTO);
        Selector sel2 = fs.selector(SELECTOR2_POR_DEFECTO);
        return new CompositeSelector(REPETICION_POR_DEFECTO, SENTIDO_POR_DEFECTO,
                sel1, sel2, BALANCE_POR_DEFECTO);
    }

    @Override
    public Selector selector(String descripcion) {
        Selector result = null;
        if (descripcion.equals("")) {
            result = selector();
        } else {
            MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
            SelectorFactory fs = FactorySelector.create();
            // Default sub-selectors are built up front and replaced only when their token is
            // present.
            Selector sel1 = fs.selector(SELECTOR1_POR_DEFECTO);
            Selector sel2 = fs.selector(SELECTOR2_POR_DEFECTO);

            boolean repeticion = MyParser.parseBoolean(strtok.nextToken(), REPETICION_POR_DEFECTO, "Repeating in composite selector");
            boolean sentido = SENTIDO_POR_DEFECTO;
            double balance = BALANCE_POR_DEFECTO;
            if (strtok.hasMoreTokens()) {
                sentido = MyParser.parseBoolean(strtok.nextToken(), SENTIDO_POR_DEFECTO, "Sense in composite selector");
            }

            if (strtok.hasMoreTokens()) {
                sel1 = fs.selector(strtok.nextToken());
            }
            if (strtok.hasMoreTokens()) {
                sel2 = fs.selector(strtok.nextToken());
            }

            if (strtok.hasMoreTokens()) {
                // Unlike the boolean tokens this has no fallback: malformed text throws
                // NumberFormatException. Example:
                // "false,true,RandomSelector(),ElitistSelector(),0.25" gives balance 0.25.
                balance = Double.parseDouble(strtok.nextToken());
            }
            result = new CompositeSelector(repeticion, sentido, sel1, sel2, balance);
        }


        return result;
    }
}
