/*
 * Declares an empty public class with no fields or methods.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco.api;

public class APIAnt {
}
