/*
 * Combines two selectors by splitting the requested count between them: the first fills the
 * leading part of the result and the second fills the rest. Both sub-selectors draw from the same
 * full candidate array, so one solution can appear in both parts even when neither repeats. The
 * in-place select delegates to the array-returning one. Equality and hashing look only at the two
 * sub-selectors and the balance, never at the repeat or sense flags.
 */
package es.us.lsi.isa.fomfw.metaheuristic.selector;

import es.us.lsi.isa.fomfw.solution.Solution;

public class CompositeSelector extends Selector {

    Selector selector1;
    Selector selector2;
    /**
     * Fraction of n handed to selector1; the remainder goes to selector2.
     */
    double balance;

    public CompositeSelector(boolean repeticion, boolean sentido, Selector selector1, Selector selector2, double balance) {
        super(repeticion, sentido);
        this.selector1 = selector1;
        this.selector2 = selector2;
        this.balance = balance;
    }

    public CompositeSelector(Selector selector1, Selector selector2, double balance) {
        super(true);
        this.selector1 = selector1;
        this.selector2 = selector2;
        this.balance = balance;
    }

    @Override
    public Solution[] select(int n, Solution[] candidatos) {
        Solution[] resultado = new Solution[n];
        // The cast truncates toward zero: balance 0.5 with n = 5 gives 2 from selector1 and 3 from
        // selector2. A balance outside 0 to 1 makes one count negative or larger than n, and the
        // call then throws.
        int nprimero = (int) (this.balance * n);
        System.arraycopy(selector1.select(nprimero, candidatos), 0, resultado, 0, nprimero);
        // Each sub-selector sees the whole candidate array, not only what selector1 left unpicked.
        System.arraycopy(selector2.select(n - nprimero, candidatos), 0, resultado, nprimero, n - nprimero);
        return resultado;
    }

    @Override
    public String toString() {
        return "SelectorCompuesto(" + selector1.toString() + "," + selector2.toString() + ")";
    }

    @Override
    public void select(int n, Solution[] candidates, Solution[] result) {
        // Builds a fresh array and copies it, so result must hold at least n slots.
        System.arraycopy(select(n, candidates), 0, result, 0, n);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CompositeSelector other = (CompositeSelector) obj;
        // Identical references or both null count as equal, and a null selector1 is never
        // dereferenced.
        if (this.selector1 != other.selector1 && (this.selector1 == null || !this.selector1.equals(other.selector1))) {
            return false;
        }
        if (this.selector2 != other.selector2 && (this.selector2 == null || !this.selector2.equals(other.selector2))) {
            return false;
        }
        if (Double.doubleToLongBits(this.balance) != Double.doubleToLongBits(other.balance)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 37 * hash + (this.selector1 != null ? this.selector1.hashCode() : 0);
        hash = 37 * hash + (this.selector2 != null ? this.selector2.hashCode() : 0);
        // Folds the 64 bits of the double into an int, which matches equals comparing
        // doubleToLongBits.
        hash = 37 * hash + (int) (Double.doubleToLongBits(this.balance) ^ (Double.doubleToLongBits(this.balance) >>> 32));
        return hash;
    }
}
