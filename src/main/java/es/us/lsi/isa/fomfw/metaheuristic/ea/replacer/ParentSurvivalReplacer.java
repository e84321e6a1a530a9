package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.solution.Solution;

public class ParentSurvivalReplacer extends AbstractReplacer {

    /**
     * Leaves survivalForced false and replacementSelector null, so a selector must be set before
     * replace is called.
     */
    public ParentSurvivalReplacer(){
        
    }
    
    /**
     *
     * @param replacementSelector
     */
    public ParentSurvivalReplacer(Selector replacementSelector) {
        // Built this way, parents are always taken first.
        this.survivalForced = true;
        this.replacementSelector = replacementSelector;
    }

    /**
     * Remplazamiento propio de ciertos algoritmos genéticos que aseguran la supervivencia de padres e hijos a la vez. La proporción sólo es relevante si forcedSurvival=false
     *
     */
    @Override
    public void replace(int n,Solution[] parents,Solution[] offsprings,Solution[] result) {

        if (n < 0) {
            throw new IllegalArgumentException();

        } else {

            if (!isSurvivalForced()) {    //Se mezcla parents y offsprings y se selecciona a los supervivientes (un porcentaje o el porcentaje resultante)

                Solution[] completepopulation = new Solution[parents.length + offsprings.length];
                System.arraycopy(parents, 0, completepopulation, 0, parents.length);
                System.arraycopy(offsprings, 0, completepopulation, parents.length, offsprings.length);
                replacementSelector.select(n, completepopulation, result);

            } else {

                // This mirrors BaseReplacer with parents and offspring swapped. For example, with
                // n = 20 and 12 parents, the parents fill result[0..11] and 8 offspring fill
                // result[12..19].
                if (parents.length < n) {    //Si hay menos parents de los supervivientes requeridos se selecciona el máximo número de parents y se rellenan los huecos con offsprings.

                    Solution[] aux = new Solution[n - parents.length];
                    replacementSelector.select(parents.length, parents, result);
                    replacementSelector.select(n - parents.length, offsprings, aux);
                    System.arraycopy(aux, 0, result, parents.length, n - parents.length);

                } else {    //Si hay más parents que supervivientes requeridos se seleccionan n parents.

                    replacementSelector.select(n, parents, result);

                }
            }

        }

    }

    /**
     * Any two instances of this exact class are equal, whatever their selector or flag. hashCode
     * is constant to match.
     */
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
