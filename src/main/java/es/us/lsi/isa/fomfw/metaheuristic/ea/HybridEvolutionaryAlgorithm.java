package es.us.lsi.isa.fomfw.metaheuristic.ea;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.ea.replacer.Replacer;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.observer.Observer;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.solution.individual.Individual;

import java.util.Arrays;

/**
 * Class describing hybrid algorithms (genetic + local improvement).
 *
 */
public class HybridEvolutionaryAlgorithm extends EvolutionaryAlgorithm {

    /**
     * Metaheuristic run on each selected individual as a local search.
     */
    private Metaheuristic localImprover;

    private Selector localImprovementSelector;

    /**
     * The number of individuals the selector picks per generation. It is also the bound of the
     * improvement loop, so the selector must return at least this many.
     */
    private int individualsToImprove;

    /**
     *
     * @param nindividuos Size of the population.
     * @param crossoverProbability Percentage of the population substituted in every generation.
     * @param limiteincesto Parameter of the incest (0 no control, 1 the same
     * genotype.
     * @param probmutacion Probability of mutation in every individual
     * @param probinversion Probability of inversion in every individual
     * generated in substitution.
     * @param localImprover Local improver: mutation.
     * @param localImprovementSelector Selector of the individuals to improve
     * @param individualsToImprove Number of individuals to improve in every
     * generation
     */
    public HybridEvolutionaryAlgorithm(int nindividuos, double crossoverProbability, double limiteincesto, double probmutacion,
            double probinversion, Metaheuristic localImprover, Selector localImprovementSelector, int individualsToImprove) {
        // The base class chooses the selectors and replacer here. Only the local-improvement
        // fields are set by this constructor.
        super(nindividuos, crossoverProbability, limiteincesto, probmutacion, probinversion);

        this.localImprover = localImprover;
        this.localImprovementSelector = localImprovementSelector;
        this.individualsToImprove = individualsToImprove;
    }

    /**
     *
     * @param nindividuos Size of the poblation.
     * @param crossoverProbability Percentage of the poblation substituted in
     * every generation.
     * @param limiteincesto Incest parameter (0 no control, 1 the same
     * individual.
     * @param probmutacion Probability of mutation in every individual
     * @param probinversion Probability of inversion in every individual
     * @param selectorMutacion Selector of the mutation.
     * @param selectorInversion Selector of the inversion
     * @param selectorCruce Selector of the crossover
     * @param replacerSupervivencia Replacer of survival (the selector indicates
     * the proportion between children and parents.the forced indicates if it
     * happens necessarily or not)
     * @param localImprover Local improver: mutation.
     * @param localImprovementSelector Selector of the individuals to mutate.
     * @param individualsToImprove Number of individuals to improve in every
     * generation
     */
    public HybridEvolutionaryAlgorithm(int nindividuos, double crossoverProbability, double limiteincesto, double probmutacion,
            double probinversion, Selector selectorMutacion, Selector selectorInversion, Selector selectorCruce, Replacer replacerSupervivencia, Metaheuristic localImprover,
            Selector localImprovementSelector, int individualsToImprove) {
        super(nindividuos, crossoverProbability, limiteincesto, probmutacion, probinversion, selectorMutacion, selectorInversion, selectorCruce, replacerSupervivencia);
        this.localImprover = localImprover;
        this.localImprovementSelector = localImprovementSelector;
        this.individualsToImprove = individualsToImprove;
        
    }

    /**
     *
     * @param observer Observador.
     * @param terminador Terminador.
     * @param nindividuos Size of the poblation.
     * @param crossoverProbability Percentage of the poblation substituted in every
     * generation.
     * @param limiteincesto Incest parameter (0 no control, 1 the same
     * individual.
     * @param probmutacion Probability of mutation in every individual
     * @param probinversion Probability of inversion in every individual
     * @param selectorMutacion Selector of the mutation.
     * @param selectorCruce Selector of the crossover
     * @param replacerSupervivencia Replacer of survival (the selector indicates
     * the proportion between children and parents.the forced indicates if it
     * happens necessarily or not)
     * @param localImprover Local improver: mutation.
     * @param localImprovementSelector Selector of the individuals to mutate.
     * @param individualsToImprove Number of individuals to improve in every
     * generation
     */
    public HybridEvolutionaryAlgorithm(Observer observer, Terminator terminador, int nindividuos, double crossoverProbability, double limiteincesto, double probmutacion, double probinversion,
            Selector selectorMutacion, Selector selectorCruce, Replacer replacerSupervivencia, Metaheuristic localImprover, Selector localImprovementSelector, int individualsToImprove) {
        // This form takes no inversion selector, so the base constructor decides it.
        super(observer, terminador, nindividuos, crossoverProbability, limiteincesto, probmutacion, probinversion, selectorMutacion, selectorCruce, replacerSupervivencia);
        this.localImprover = localImprover;
        this.localImprovementSelector = localImprovementSelector;
        this.individualsToImprove = individualsToImprove;
        
    }

    /**
     * Local improvement runs after the base class has modified the population, so it works on that
     * generation's result.
     */
    @Override
    public void modifyPopulation() {
        super.modifyPopulation();
        improvePopulation();
    }

    /**
     * Improving the population.
     */
    protected void improvePopulation() {
        // Selects from the population field inherited from EvolutionaryAlgorithm.
        Solution[] selected = getLocalImprovementSelector().select(getIndividualsToImprove(), population);
        //Probar a mutar repetidas veces el individuo (parametro?). Area para investigar.
        Solution candidate = null;
        // Lower fitness counts as better here. The loop stops at the first selected individual
        // whose candidate improves on it, so at most one individual is replaced per generation.
        // For example, with 5 to improve, if the second one improves, the remaining three are not
        // tried.
        for (int i = 0; i < getIndividualsToImprove(); i++) {
            //Exploracion de la vecindad, utilizar un tipo de heuristica (primero mejor, se quede con el primero que mejora, o mejor mejor?)
            candidate = getLocalImprover().optimize(selected[i]);
            if (candidate.getFitness() < selected[i].getFitness()) {
                // The candidate takes the place in the population of the individual it improves,
                // and becomes the optimum when it beats it.
                population[Arrays.asList(population).indexOf(selected[i])] = (Individual) candidate;
                if (candidate.getFitness() < optimum.getFitness())
                    optimum = candidate;
                break;
            }
        }
    }

    /**
     * Getters and setters.
     */
    public Metaheuristic getLocalImprover() {
        return localImprover;
    }

    public void setLocalImprover(Metaheuristic localImprover) {
        this.localImprover = localImprover;
    }

    public Selector getLocalImprovementSelector() {
        return localImprovementSelector;
    }

    public void setLocalImprovementSelector(Selector localImprovementSelector) {
        this.localImprovementSelector = localImprovementSelector;
    }

    public int getIndividualsToImprove() {
        return individualsToImprove;
    }

    public void setIndividualsToImprove(int individualsToImprove) {
        this.individualsToImprove = individualsToImprove;
    }
}
