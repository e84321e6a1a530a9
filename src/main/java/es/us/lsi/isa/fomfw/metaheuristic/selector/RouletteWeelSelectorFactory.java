/*
 * Lazily created singleton that builds RouletteWeelSelector objects from a comma-separated text of
 * the form "repeat[,sense]". A missing sense falls back to the public static default, and empty
 * text yields the default selector. FactorySelector reaches this factory under the name
 * "RouletteSelector".
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.util.MyParser;

import java.util.StringTokenizer;

public class RouletteWeelSelectorFactory implements SelectorFactory {

    protected static SelectorFactory singleton;

    /**
     * Public mutable defaults read on every build, so changes affect later selectors.
     */
    public static boolean REPETICION_POR_DEFECTO = false;
    public static boolean SENTIDO_POR_DEFECTO = true;

    private RouletteWeelSelectorFactory() {
    }

    public static SelectorFactory create() {
        if (singleton == null) {
            singleton = new RouletteWeelSelectorFactory();
        }
        return singleton;
    }

    @Override
    public Selector selector() {
        return new RouletteWeelSelector(REPETICION_POR_DEFECTO, SENTIDO_POR_DEFECTO);
    }

    @Override
    public Selector selector(String descripcion) {
        Selector result = null;
        if (descripcion.equals("")) {
            result = selector();
        } else {
            StringTokenizer strtok = new StringTokenizer(descripcion, ",");
            // Example: "true,false" spins with repetition and weights higher fitness more; "false"
            // keeps sense true.
            boolean repeticion = MyParser.parseBoolean(strtok.nextToken(), REPETICION_POR_DEFECTO, "Repeticion en SelectorRuleta");
            boolean sentido = SENTIDO_POR_DEFECTO;
            if (strtok.hasMoreTokens()) {
                sentido = MyParser.parseBoolean(strtok.nextToken(), SENTIDO_POR_DEFECTO, "Sentido en SelectorRuleta");
            }
            result = new RouletteWeelSelector(repeticion, sentido);
        }
        return result;
    }
}
