package es.us.lsi.isa.fomfw.metaheuristic.ea.replacer;

import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Composite Replacers that prioritizes one element over a secondary to fill the
 * number of individuals entered.
 */
public class PriorityCompositeReplacer extends AbstractReplacer {

    /**
     * Replacement method prioritary.
     */
    private Replacer prioritaryReplacer;

    /**
     * Replacement method secondary.
     */
    private Replacer secondaryReplacer;

    /**
     * Number of offsprings to obtain from the first replacer.
     */
    private int prioritaryRate;

    /**
     * Indica si prioritaryRate es un valor absoluto o indica un porcentaje.
     */
    private boolean absolute;

    /**
     *
     * @param prioritaryReplacer First Replacer.
     * @param secondaryReplacer Second Replacer.
     * @param prioritaryRate Number (or rate, if absolute=false) of individuals
     * to get with the first replacer.
     */
    public PriorityCompositeReplacer(Replacer prioritaryReplacer, Replacer secondaryReplacer, int prioritaryRate, boolean absolute) {
        // Both replacers are stored exactly as given.
        this.prioritaryReplacer = prioritaryReplacer;
        this.secondaryReplacer = secondaryReplacer;
        this.prioritaryRate = prioritaryRate;
        this.absolute = absolute;
    }

    /**
     * Getters and setters.
     */
    public Replacer getPrioritaryReplacer() {
        return prioritaryReplacer;
    }

    public void setPrioritaryReplacer(Replacer prioritaryReplacer) {
        this.prioritaryReplacer = prioritaryReplacer;
    }

    public Replacer getSecondaryReplacer() {
        return secondaryReplacer;
    }

    public void setSecondaryReplacer(Replacer secondaryReplacer) {
        this.secondaryReplacer = secondaryReplacer;
    }

    public int getPrioritaryRate() {
        return prioritaryRate;
    }

    public void setPrioritaryRate(int prioritaryRate) {
        this.prioritaryRate = prioritaryRate;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    public void setAbsolute(boolean absolute) {
        this.absolute = absolute;
    }

    /**
     * Method that replaces a generation from the parents and the children with
     * a two stage replacer: first the prioritary replacer and then the secondary one fills the rest.
     * @param n
     * @param parents
     * @param offsprings
     * @param result
     */
    @Override
    public void replace(int n, Solution[] parents,Solution[] offsprings,Solution[] result) {
        // When absolute is set, nprimary is prioritaryRate itself. For example, n = 10 with rate 3
        // takes 3 from the primary and asks the secondary for 7.
        int nprimary = prioritaryRate;
        // Otherwise prioritaryRate is a percentage of n. For example, n = 10 with rate 30 takes 3
        // from the primary, and a rate of 0 leaves all n to the secondary.
        if (!absolute) {
            nprimary = n * prioritaryRate / 100;
        }
        // When the primary covers all n, the secondary is never called.
        if (nprimary >= n) {

            prioritaryReplacer.replace(n, parents, offsprings, result);

        } else {

            // The primary's survivors move to the last nprimary slots, and the secondary fills the
            // first n - nprimary.
            prioritaryReplacer.replace(nprimary, parents, offsprings, result);
            System.arraycopy(result, 0, result, n - nprimary, nprimary);
            secondaryReplacer.replace(n - nprimary, parents, offsprings, result);

        }
        
    }

    /**
     * equals and hashCode both use the two replacers, the rate and the absolute flag, so they stay
     * consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PriorityCompositeReplacer other = (PriorityCompositeReplacer) obj;
        if (this.prioritaryReplacer != other.prioritaryReplacer && (this.prioritaryReplacer == null || !this.prioritaryReplacer.equals(other.prioritaryReplacer))) {
            return false;
        }
        if (this.secondaryReplacer != other.secondaryReplacer && (this.secondaryReplacer == null || !this.secondaryReplacer.equals(other.secondaryReplacer))) {
            return false;
        }
        if (this.prioritaryRate != other.prioritaryRate) {
            return false;
        }
        if (this.absolute != other.absolute) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 37 * hash + (this.prioritaryReplacer != null ? this.prioritaryReplacer.hashCode() : 0);
        hash = 37 * hash + (this.secondaryReplacer != null ? this.secondaryReplacer.hashCode() : 0);
        hash = 37 * hash + this.prioritaryRate;
        hash = 37 * hash + (this.absolute ? 1 : 0);
        return hash;
    }

}
