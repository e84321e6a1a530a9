/*
 * Builds EvolutionaryAlgorithm instances either entirely from the static defaults or from a
 * comma-separated, positional description. create() lazily makes one shared instance. Both
 * metaheuristic methods get their selectors from FactorySelector and their survival replacer from
 * FactoryReplacer, each by a description string. The description order is population size,
 * crossover probability, incest limit, mutation probability, inversion probability, mutation
 * selector, inversion selector, crossover selector and survival replacer, and any trailing token
 * left out keeps its default.
 */
package es.us.lsi.isa.fomfw.metaheuristic.ea;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.metaheuristic.ea.replacer.AbstractReplacer;
import es.us.lsi.isa.fomfw.metaheuristic.ea.replacer.FactoryReplacer;
import es.us.lsi.isa.fomfw.metaheuristic.ea.replacer.ReplacerFactory;
import es.us.lsi.isa.fomfw.metaheuristic.selector.FactorySelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.SelectorFactory;
import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

/**
 * Factoria de Algoritmos Genéticos Patrón: Singelton
 *
 */
public class FactoryEvolutionaryAlgorithm implements MetaheuristicFactory {

    // Singleton
    protected static MetaheuristicFactory singleton;

    // Valores por defecto
    public static double DEFAULT_MUTATION_PROBABILITY = 0.1;

    /**
     * These defaults are public, static and not final, so assigning one changes what every later
     * metaheuristic() call and every omitted description token produce.
     */
    public static double DEFAULT_INVERSION_PROBABILITY = 0.01;

    public static double DEFAULT_INCEST_LIMIT = 0.95;

    public static double DEFAULT_CROSSOVER_PROBABILITY = 0.4;

    public static int DEFAULT_POPULATION_SIZE = 20;

    public static String DEFAULT_MUTATION_SELECTOR = "RandomSelector()";

    public static String DEFAULT_CROSSOVER_SELECTOR = "ElitistSelector()";

    public static String DEFAULT_INVERSION_SELECTOR = "RandomSelector()";

    /**
     * FactoryReplacer takes the name before '(' and passes the empty text between the parentheses
     * to BaseReplacerFactory, which then builds BaseReplacer(false, ElitistSelector(false)).
     */
    public static String DEFAULT_SURVIVAL_REPLACER = "BaseReplacer()";

    /**
     * Private so that instances come only through create().
     */
    private FactoryEvolutionaryAlgorithm() {

    }

    /**
     * The first call constructs the instance, and every later call returns that same object while
     * the field stays set.
     */
    public static MetaheuristicFactory create() {
        if (FactoryEvolutionaryAlgorithm.singleton == null)
            FactoryEvolutionaryAlgorithm.singleton = new FactoryEvolutionaryAlgorithm();

        return FactoryEvolutionaryAlgorithm.singleton;
    }

    @Override
    public Metaheuristic metaheuristic() {
        SelectorFactory fs = FactorySelector.create();
        ReplacerFactory fr = FactoryReplacer.create();

        Selector selmutacion = fs.selector(FactoryEvolutionaryAlgorithm.DEFAULT_MUTATION_SELECTOR);
        Selector selcruce = fs.selector(FactoryEvolutionaryAlgorithm.DEFAULT_CROSSOVER_SELECTOR);
        Selector selinversion = fs.selector(FactoryEvolutionaryAlgorithm.DEFAULT_INVERSION_SELECTOR);
        AbstractReplacer repsurvival = fr.replacer(FactoryEvolutionaryAlgorithm.DEFAULT_SURVIVAL_REPLACER);

        return new EvolutionaryAlgorithm(FactoryEvolutionaryAlgorithm.DEFAULT_POPULATION_SIZE,
                FactoryEvolutionaryAlgorithm.DEFAULT_CROSSOVER_PROBABILITY,
                FactoryEvolutionaryAlgorithm.DEFAULT_INCEST_LIMIT,
                FactoryEvolutionaryAlgorithm.DEFAULT_MUTATION_PROBABILITY,
                FactoryEvolutionaryAlgorithm.DEFAULT_INVERSION_PROBABILITY, selmutacion, selinversion, selcruce,
                repsurvival);

    }

    @Override
    public Metaheuristic metaheuristic(String descripcion) {

        Metaheuristic resultado = null;
        // An empty description falls back to the all-defaults path, and a null one throws
        // NullPointerException at this equals call.
        if (descripcion.equals("")) {
            resultado = metaheuristic();
        } else {
            MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
            int nIndividuos;
            double probCruce, limiteIncesto, probMutacion, probInversion;

            SelectorFactory fs = FactorySelector.create();
            ReplacerFactory fr = FactoryReplacer.create();

            // Defaults are built before parsing so that each selector or replacer token the
            // description omits leaves them in place.
            Selector selmutacion = fs.selector(FactoryEvolutionaryAlgorithm.DEFAULT_MUTATION_SELECTOR);
            Selector selcruce = fs.selector(FactoryEvolutionaryAlgorithm.DEFAULT_CROSSOVER_SELECTOR);
            AbstractReplacer repsurvival = fr.replacer(FactoryEvolutionaryAlgorithm.DEFAULT_SURVIVAL_REPLACER);
            Selector selinversion = fs.selector(FactoryEvolutionaryAlgorithm.DEFAULT_INVERSION_SELECTOR);

            // The first token is read without a hasMoreTokens check, unlike every later position,
            // and the default and a label are handed to MyParser along with it.
            nIndividuos = MyParser.parseInt(strtok.nextToken(), FactoryEvolutionaryAlgorithm.DEFAULT_POPULATION_SIZE,
                    "Tama\u00c3\u00b1o de la poblaci\u00c3\u00b3n en GeneticAlgorithm");

            probCruce = FactoryEvolutionaryAlgorithm.DEFAULT_CROSSOVER_PROBABILITY;
            limiteIncesto = FactoryEvolutionaryAlgorithm.DEFAULT_INCEST_LIMIT;
            probMutacion = FactoryEvolutionaryAlgorithm.DEFAULT_MUTATION_PROBABILITY;
            probInversion = FactoryEvolutionaryAlgorithm.DEFAULT_INVERSION_PROBABILITY;

            // For example, "30,0.6" gives population 30 and crossover 0.6, while incest 0.95,
            // mutation 0.1, inversion 0.01 and all selectors and the replacer keep their defaults.
            if (strtok.hasMoreTokens())
                probCruce = MyParser.parseDouble(strtok.nextToken(),
                        FactoryEvolutionaryAlgorithm.DEFAULT_CROSSOVER_PROBABILITY, "Indice de crossoverProbability en GeneticAlgorithm");

            if (strtok.hasMoreTokens())
                limiteIncesto = MyParser.parseDouble(strtok.nextToken(),
                        FactoryEvolutionaryAlgorithm.DEFAULT_INCEST_LIMIT, "Limite incesto en GeneticAlgorithm");

            if (strtok.hasMoreTokens())

                probMutacion = MyParser.parseDouble(strtok.nextToken(),
                        FactoryEvolutionaryAlgorithm.DEFAULT_MUTATION_PROBABILITY,
                        "Probabilidad de mutacion en GeneticAlgorithm");

            if (strtok.hasMoreTokens())
                probInversion = MyParser.parseDouble(strtok.nextToken(),
                        FactoryEvolutionaryAlgorithm.DEFAULT_INVERSION_PROBABILITY,
                        "Probabilidad de inversion en GeneticAlgorithm");

            // Selector tokens come in the order mutation, inversion, crossover, which differs from
            // the order the selector locals are declared, and the replacer token comes last.
            if (strtok.hasMoreTokens()) {
                String sSelMutacion = strtok.nextToken();
                selmutacion = fs.selector(sSelMutacion);
            }

            if (strtok.hasMoreTokens()) {
                String sSelInversion = strtok.nextToken();
                selinversion = fs.selector(sSelInversion);
            }

            if (strtok.hasMoreTokens()) {
                String sSelCruce = strtok.nextToken();
                selcruce = fs.selector(sSelCruce);
            }

            if (strtok.hasMoreTokens()) {
                String sRepSupervivencia = strtok.nextToken();
                repsurvival = fr.replacer(sRepSupervivencia);
            }

            // Arguments follow the same order as in metaheuristic(), with the selectors passed as
            // mutation, inversion, crossover.
            resultado = new EvolutionaryAlgorithm(nIndividuos, probCruce, limiteIncesto, probMutacion,
                    probInversion, selmutacion, selinversion, selcruce, repsurvival);

        }

        return resultado;
    }

}
