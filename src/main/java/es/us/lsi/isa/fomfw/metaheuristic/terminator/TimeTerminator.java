package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;

/**
 * Para cuando han pasado los milisegundos indicados desde el último reset, o desde su creación.
 */
public class TimeTerminator implements Terminator {
	long milisegundos;
	long inicio;

	public TimeTerminator(long milisegundos) {
		this.milisegundos = milisegundos;
		inicio = System.currentTimeMillis();
	}

	@Override
	public boolean terminationCriteria(Solution optima, Solution actual, Metaheuristic technique) {
		return System.currentTimeMillis() - inicio >= milisegundos;
	}

	@Override
	public void reset() {
		inicio = System.currentTimeMillis();
	}

	@Override
	public String description() {
		return "TimeTerminator(" + milisegundos + ")";
	}
}
