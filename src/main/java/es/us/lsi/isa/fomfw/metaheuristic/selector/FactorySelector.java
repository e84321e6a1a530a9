/*
 * Dispatches a text such as "Name(params)" to the per-type factory registered under Name and
 * passes it the text between the first '(' and the last ')'. An unknown name prints a message,
 * shows a Swing error dialog and falls back to the default selector. Empty text also yields the
 * default.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class FactorySelector implements SelectorFactory {

    public static FactorySelector singleton;
    /**
     * Raw map from description names to singleton factories; note that the key "RouletteSelector"
     * maps to the RouletteWeelSelector factory.
     */
    public Map mapa;
    public static int DEFAULT_SENSE = 1;
    /**
     * Resolved through selector(String), so it must be a key of mapa.
     */
    public static String DEFAULT_SELECTOR = "RandomSelector";

    private FactorySelector() {

        mapa = new HashMap();
        mapa.put("ElitistSelector", ElitistSelectorFactory.create());
        mapa.put("CompositeSelector", FactorySelectorCompuesto.create());
        mapa.put("TournamentSelector", TournamentSelectorFactory.create());
        mapa.put("RandomSelector", RandomSelectorFactory.create());
        mapa.put("RouletteSelector", RouletteWeelSelectorFactory.create());

    }

    public static SelectorFactory create() {
        if (singleton == null) {
            singleton = new FactorySelector();
        }
        return singleton;
    }

    @Override
    public Selector selector() {

        return selector(DEFAULT_SELECTOR);
    }

    @Override
    public Selector selector(String descripcion) {
        Selector result = null;
        if (descripcion.equals("")) {
            result = selector();
        } else {
            // The first token is the text before the first '('; a bare "ElitistSelector" without
            // parentheses is taken whole.
            StringTokenizer strtok = new StringTokenizer(descripcion, "(");
            SelectorFactory fs = (SelectorFactory) mapa.get(strtok.nextToken());

            if (fs != null) {
                //Dividimos los parametros entre paréntesis//
                int apertura = descripcion.indexOf('(');
                // Using lastIndexOf keeps nested parentheses:
                // "CompositeSelector(false,true,RandomSelector(),ElitistSelector(true),0.3)"
                // passes "false,true,RandomSelector(),ElitistSelector(true),0.3". A '(' with no
                // ')' makes substring throw.
                String params = apertura < 0 ? "" : descripcion.substring(apertura + 1, descripcion.lastIndexOf(')'));
                result = fs.selector(params);
            } else {
                System.out.println("Parameters provided are not valid:" + descripcion);
                // The dialog is modal and needs a display; in a headless JVM Swing throws
                // HeadlessException.
                JOptionPane.showMessageDialog(null, "Parameters provided are not valid:" + descripcion, "Invalid Parameter", JOptionPane.ERROR_MESSAGE);

                result = selector();
            }
        }
        return result;
    }
}
