package es.us.lsi.isa.fomfw.solution;

/**
 * Movimiento entre dos soluciones vecinas.
 */
public abstract class Movement {
}
