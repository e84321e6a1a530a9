package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Cada elección es un torneo entre "size" candidatas al azar: gana la de menor fitness si sense
 * es true, la de mayor si es false. Sin repetición, cada candidata se elige como mucho una vez.
 */
public class TournamentSelector extends Selector {

    protected int size;

    public TournamentSelector(boolean repeticion, boolean sentido, int size) {
        super(repeticion, sentido);
        this.size = size;
    }

    @Override
    public void select(int n, Solution[] candidates, Solution[] result) {
        List<Solution> vcandidatos = new ArrayList<Solution>();
        for (Solution candidate : candidates) {
            if (candidate != null) {
                vcandidatos.add(candidate);
            }
        }
        for (int i = 0; i < n && !vcandidatos.isEmpty(); i++) {
            Solution best = null;
            for (int j = 0; j < size; j++) {
                Solution candidate = vcandidatos.get(FOMConfig.getRandomNumberGenerator().nextInt(vcandidatos.size()));
                if (best == null || (sense ? candidate.getFitness() < best.getFitness() : candidate.getFitness() > best.getFitness())) {
                    best = candidate;
                }
            }
            result[i] = best;
            if (!repeat) {
                vcandidatos.remove(best);
            }
        }
    }

    @Override
    public String toString() {
        return "TournamentSelector(" + repeat + "," + sense + "," + size + ")";
    }
}
