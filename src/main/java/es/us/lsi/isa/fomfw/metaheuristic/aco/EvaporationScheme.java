/*
 * Contract that maps a current double value to its value after evaporation.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco;

public interface EvaporationScheme {
    double evaporationValue(double currentValue);
}
