package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Fitness-proportional selection. The weight is the fitness when sense is false, or the maximum
 * fitness minus the fitness when sense is true, so lower fitness weighs more when sense is true.
 */
public class RouletteWeelSelector extends Selector {

    public RouletteWeelSelector(boolean repeticion) {
        super(repeticion);
    }

    public RouletteWeelSelector(boolean repeticion, boolean sentido) {
        super(repeticion, sentido);
    }

    @Override
    public void select(int n, Solution[] candidatos, Solution[] result) {
        double total = 0;
        double maximo = -Double.MAX_VALUE;
        List<Solution> vectCandidatos = null;
        if (repeat) {
            //Especifico la capacidad inicial para el ArrayList
            vectCandidatos = new ArrayList<Solution>(n);
        } else {
            vectCandidatos = new LinkedList<Solution>();
        }

        //Primero calcula el fitness máximo de las soluciones
        for (int i = 0; i < candidatos.length; i++) {
            // The maximum is needed for the sense-true weights. Fitness values 2, 5 and 9 give a
            // maximum of 9, weights 7, 4 and 0, and a total of 11.
            if (maximo < candidatos[i].getFitness()) {
                maximo = candidatos[i].getFitness();
            }
        }


        for (int i = 0; i < candidatos.length; i++) {
            if (!sense) {
                total += candidatos[i].getFitness();
            } else {
                total += maximo - candidatos[i].getFitness();
            }
            vectCandidatos.add(candidatos[i]);
        }

        for (int i = 0; i < n; i++) {
            double actual = 0;
            // A draw in [0, total) picks the first candidate whose running sum exceeds it. With
            // weights 7, 4 and 0, a draw of 8 picks the second candidate.
            double valor = FOMConfig.getRandomNumberGenerator().nextDouble() * total;
            //tomo el primer elemento que alcanza el fitness acumulado y lo pongo en result.
            for (Solution solactual:vectCandidatos) {
                if (!sense) {
                    actual += solactual.getFitness();
                } else {
                    actual += maximo - solactual.getFitness();
                }//else

                if (actual > valor) {
                    result[i] = solactual;
                    // Without repetition, the chosen weight is taken out of total and the solution
                    // leaves the list, so later draws stay proportional to what remains.
                    if (!repeat) {
                        if (!sense) {
                            total -= solactual.getFitness();
                        } else {
                            total -= maximo - solactual.getFitness();
                        }
                        vectCandidatos.remove(solactual);
                    }
                    break;
                }
            }//for colvectCandidatos
            // If every fitness is equal and sense is true, every weight is 0, so each draw ends
            // here and takes the last remaining candidate.
            if (actual <= valor) {
                //Si el total es menor que lo que devuelve el aleatorio
                //entonces actual siempre es menor y no coge nada
                //por esta razon se coge la última solución
                result[i] = vectCandidatos.get(vectCandidatos.size() - 1);
                if (!repeat) {
                    if (!sense) {
                        total -= vectCandidatos.get(vectCandidatos.size() - 1).getFitness();
                    } else {
                        total -= maximo - vectCandidatos.get(vectCandidatos.size() - 1).getFitness();
                    }
                    vectCandidatos.remove(result[i]);
                }
            }//if actual<=valor
        }//for

    }

    @Override
    public String toString() {
        return "RouletteSelector()";
    }
}
