package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import es.us.lsi.isa.fomfw.metaheuristic.selector.ElitistSelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.solution.Solution;

public class BaseReplacer extends AbstractReplacer {

    /**
     * Default setting: parents and offspring compete together under an elitist selector.
     */
    public BaseReplacer() {
        replacementSelector = new ElitistSelector(false, true);
        survivalForced = false;
    }

    /**
     *
     * @param childrenSurvivalForced Insert the children necessarily.
     * @param replacementSelector
     */
    public BaseReplacer(boolean childrenSurvivalForced, Selector replacementSelector) {

        this.survivalForced = childrenSurvivalForced;
        this.replacementSelector = replacementSelector;
    }

    /**
     * Replacement in a genetic algorithm. The proportion is in the replacer and
     * the necessity of survival of the children.
     *  @param n Number of individuals to be generated.
     * @param parents
     * @param offsprings
     * @param result
     */
    @Override
    public void replace(int n,Solution[] parents,Solution[] offsprings,Solution[] result) {

        // An n of zero is accepted. Only negative counts are rejected.
        if (n < 0) {
            throw new IllegalArgumentException();
            
        } else {

            // In the merged array the parents come first and the offspring follow. The selector
            // sees all of them at once.
            if (!isSurvivalForced()) {    //Se mezcla parents y offsprings y se selecciona a los supervivientes (un porcentaje o el porcentaje resultante)

                Solution[] completepopulation = new Solution[parents.length + offsprings.length];
                System.arraycopy(parents, 0, completepopulation, 0, parents.length);
                System.arraycopy(offsprings, 0, completepopulation, parents.length, offsprings.length);
                replacementSelector.select(n, completepopulation, result);

            } else {

                // For example, with n = 20 and 8 offspring, all 8 go to result[0..7] and 12
                // parents go to result[8..19].
                if (offsprings.length < n) {    //Si hay menos offsprings de los supervivientes requeridos se selecciona el máximo número de offsprings y se rellenan los huecos con parents.

                    Solution[] aux = new Solution[n - offsprings.length];
                    replacementSelector.select(offsprings.length, offsprings, result);
                    replacementSelector.select(n - offsprings.length, parents, aux);
                    System.arraycopy(aux, 0, result, offsprings.length, n - offsprings.length);

                } else {    //Si hay más offsprings que supervivientes requeridos se seleccionan n offsprings.

                    replacementSelector.select(n, offsprings, result);

                }

            }
        }
        
    }

    @Override
    public String toString() {
        String result = "BaseReplacer(" + survivalForced + "," + replacementSelector.toString() + ")";
        return result;
    }
}
