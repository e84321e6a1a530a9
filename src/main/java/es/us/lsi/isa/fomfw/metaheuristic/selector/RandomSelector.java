/*
 * Draws n solutions uniformly at random from the FOMConfig generator and skips null slots. With
 * repeat each draw is independent. Without it, picks come from a list copy of the non-null
 * candidates and are removed as they are drawn. All RandomSelector instances compare equal
 * regardless of their flags, and the constant hash matches that.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.util.LinkedList;
import java.util.List;

public class RandomSelector extends Selector {

    public RandomSelector(boolean repeating) {
        super(repeating);
    }

    public RandomSelector(boolean repeticion, boolean sentido) {
        super(repeticion, sentido);
    }

    @Override
    public void select(int n, Solution[] candidates, Solution[] result) {
        int index = 0;
        if (repeat) {
            for (int i = 0; i < n; i++) {
                // nextDouble lies in [0,1), so the scaled and truncated value is 0 to length-1;
                // e.g. 0.73 with 10 candidates gives index 7. An empty array makes the access
                // throw, and an all-null array keeps the loop below drawing forever.
                index = (int) (FOMConfig.getRandomNumberGenerator().nextDouble() * candidates.length);

                //se descartan las posiciones vacías
                while (candidates[index] == null) {
                    index = (int) (FOMConfig.getRandomNumberGenerator().nextDouble() * candidates.length);
                }
                result[i] = candidates[index];
            }
        } else {
            // Each pick is removed from a copy of the non-null candidates, so no slot is chosen
            // twice. If n is greater than their number, the extra result slots are left untouched.
            List<Solution> vcandidatos = new LinkedList<Solution>();
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i] != null)
                    vcandidatos.add(candidates[i]);
            }
            for (int i = 0; i < n; i++) {
                if (!vcandidatos.isEmpty()) {
                    index = (int) (FOMConfig.getRandomNumberGenerator().nextDouble() * vcandidatos.size());

                    // The list holds only non-null entries, so this loop exits on its first check.
                    while (vcandidatos.get(index) == null) {
                        index = (int) (FOMConfig.getRandomNumberGenerator().nextDouble() * vcandidatos.size());
                    }
                    result[i] = vcandidatos.get(index);
                    // Removal by int index on LinkedList is positional, so the drawn slot cannot
                    // be drawn again.
                    vcandidatos.remove(index);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "RandomSelector()";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        return hash;
    }
}
