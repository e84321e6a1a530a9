/*
 * Picks the best-ranked solutions. select first sorts the caller's candidate array in place, which
 * reorders that array for the caller. With repeat set, or with n below 3 and more than four
 * candidates, it switches to linealSelect, which compares fitness values directly. Otherwise it
 * copies a contiguous block of n from the sorted array: the front when sense is true, the tail
 * when false.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.solution.Solution;

import java.util.Arrays;

public class ElitistSelector extends Selector {

    public ElitistSelector(boolean repeticion) {
        super(repeticion);
    }

    public ElitistSelector(boolean repeticion, boolean sentido) {
        super(repeticion, sentido);
    }

    @Override
    public void select(int n, Solution[] candidates, Solution[] result) {
        int inicio = 0;
        // Arrays.sort on objects uses their natural ordering, so Solution must be Comparable or
        // this throws ClassCastException.
        Arrays.sort(candidates);
        // Example: n = 2 with 10 candidates goes linear; n = 2 with 4 candidates, or n = 5 with
        // 10, copies a block.
        if ((n < 3&&candidates.length>4) || repeat) {
            linealSelect(n, candidates, result);
        } else {
            if ((!sense)) {
                // Keeps the last n in sorted order, e.g. 10 candidates and n = 3 start at index 7.
                inicio = candidates.length - n;
            }
            System.arraycopy(candidates, inicio, result, 0, n);
        }
    }

    @Override
    public String toString() {
        String result = "ElitistSelector("+ repeat + "," + sense + ")";
        return result;
    }

    /**
     * First pass finds the best by fitness (lowest when sense is true, highest otherwise; ties
     * keep the earliest). With repeat every one of the n slots gets that best. Without repeat a
     * second pass finds the best other object, and only slots 0 and 1 are ever written.
     */
    protected void linealSelect(int n, Solution[] candidates, Solution[] result) {
        int inicio = 0;
        Solution best = null;

        for (Solution candidate : candidates) {
            if (best== null) {
                best = candidate;
            } else if (sense) {
                if (candidate.getFitness()< best.getFitness()) {
                    best = candidate;
                }
            } else if (candidate.getFitness()> best.getFitness()) {
                best = candidate;
            }
        }
        result[0] = best;
        if (repeat) {
            for (int i = 1; i < n; i++) {
                result[i] = best;
            }
        } else {
            Solution second = null;
            for (Solution candidate : candidates) {
                if (second== null) {
                    // Distinctness is by reference, so an equal-fitness duplicate object can still
                    // become second.
                    if (candidate != best) {
                        second = candidate;
                    }
                } else if (sense) {
                    if ((candidate.getFitness() < second.getFitness()) && candidate != best) {
                        second = candidate;
                    }
                } else if ((candidate.getFitness() > second.getFitness()) && candidate != best) {
                    second = candidate;
                }
            }
            // Guards a result array of length 1.
            if (n > 1) {
                result[1] = second;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ElitistSelector other = (ElitistSelector) obj;
        // hashCode returns a constant, which stays consistent with this flag-based equality.
        return repeat == other.repeat && sense == other.sense;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        return hash;
    }
}
