/*
 * Turns a comma-separated description into a TournamentSelector, using the public static defaults
 * for omitted or unreadable fields; an empty description uses all defaults.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.util.MyParser;

import java.util.StringTokenizer;

/**
 * Builds a TournamentSelector from "repeat[,sense[,size]]". Every caller of create() gets the same
 * instance.
 */
public class TournamentSelectorFactory implements SelectorFactory {

    protected static SelectorFactory singleton;

    /**
     * These are public and mutable, so changing them alters the defaults for every later call.
     */
    public static boolean REPETICION_POR_DEFECTO = false;
    public static boolean SENTIDO_POR_DEFECTO = true;
    public static int TAMANO_TORNEO_POR_DEFECTO = 2;

    private TournamentSelectorFactory() {
    }

    public static SelectorFactory create() {
        if (singleton == null) {
            singleton = new TournamentSelectorFactory();
        }
        return singleton;
    }

    @Override
    public Selector selector() {
        return new TournamentSelector(REPETICION_POR_DEFECTO, SENTIDO_POR_DEFECTO, TAMANO_TORNEO_POR_DEFECTO);
    }

    @Override
    public Selector selector(String descripcion) {
        Selector result = null;
        // The empty string is checked first because StringTokenizer would yield no token there and
        // nextToken would throw.
        if (descripcion.equals("")) {
            result = selector();
        } else {
            StringTokenizer strtok = new StringTokenizer(descripcion, ",");
            // The first field is always read; a bad value such as "yes" falls back to the default
            // through MyParser, which prints a warning.
            boolean repeticion = MyParser.parseBoolean(strtok.nextToken(), REPETICION_POR_DEFECTO, "Repeticion en SelectorTorneo");
            boolean sentido = SENTIDO_POR_DEFECTO;
            int tamano = TAMANO_TORNEO_POR_DEFECTO;
            // Later fields are optional: "true" alone gives repeat true, sense true and size 2,
            // while "false,false,4" gives a size-4 tournament that picks the higher fitness.
            if (strtok.hasMoreTokens()) {
                sentido = MyParser.parseBoolean(strtok.nextToken(), SENTIDO_POR_DEFECTO, "Sentido en SelectorTorneo");
            }
            if (strtok.hasMoreTokens()) {
                tamano = MyParser.parseInt(strtok.nextToken(), TAMANO_TORNEO_POR_DEFECTO, "Tamano en SelectorTorneo");
            }
            result = new TournamentSelector(repeticion, sentido, tamano);
        }
        return result;
    }
}
