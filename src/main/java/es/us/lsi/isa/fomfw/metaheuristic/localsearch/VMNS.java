package es.us.lsi.isa.fomfw.metaheuristic.localsearch;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.ExplorableNeighbourhood;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;

/**
 * Variable Multi-Neighbourhood Search
 */
public class VMNS extends VNS {
	/**
	 * Vecindarios por los que búsca el VNS
	 */
	protected ExplorableNeighbourhood[] vecindarios;

	public VMNS(ExplorableNeighbourhood[] vecindarios) {
		super();
		// Copies the array so that later changes to the caller's array do not reach this search.
		// The other constructor keeps the caller's array itself.
		this.vecindarios = new ExplorableNeighbourhood[vecindarios.length];
		System.arraycopy(vecindarios, 0, this.vecindarios, 0, vecindarios.length);
	}

	public VMNS(ExplorableNeighbourhood[] vecindarios, long kInicial, long kPaso, long b, Metaheuristic localSearch) {
		super(kInicial, kPaso, b, localSearch);
		this.vecindarios = vecindarios;
	}

	/**
	 * VNS.aplica explora a través de este método: se busca en el vecindario k de la solución actual
	 */
	@Override
	protected ExplorableSolution buscaVecindario(long k) {
		return buscaVecindario(current, k);
	}

	/**
	 * Exploración de uno de los vecindarios marcados por la k del VNS
	 * 
	 * @param k
	 *            número de vecindario actual
	 * 
	 * @return la mejor de las soluciones vecinas halladas
	 */
	protected ExplorableSolution buscaVecindario(ExplorableSolution solActual, long k) {

		// Inicialmente, el mejor es la solución actual
		ExplorableSolution mejorVecinaAleatoria = solActual;
		// Si el número de vecindario es mayor que la suma de todos, se utiliza el módulo
		if (k >= vecindarios.length) {
			// Wraps k round the available neighbourhoods; for example, three neighbourhoods and k
			// = 7 give index 1. An empty array makes this a division by zero.
			k = k % vecindarios.length;
		}
		// Fija la solución actual en el vecindario k
		vecindarios[(int) k].setCurrentSolution(solActual, null);
		// Repetir mientras no se llegue al número de exploraciones del vecindario, y no haya terminado la búsqueda
		for (int i = 0; i < b && !isStop(); i++) {
			// Solución aleatoria del vecindario k
			ExplorableSolution vecinaAleatoria = vecindarios[(int) k].getRandomNeighbour();
			// Si ésta es mejor, la guarda como la mejor del vecindario
			if (vecinaAleatoria.getFitness() < mejorVecinaAleatoria.getFitness()) {
				// Starting from solActual, a strictly better neighbour is needed to replace it, so
				// ties keep the current solution.
				mejorVecinaAleatoria = vecinaAleatoria;
			}
		}
		// Returns the best of b random draws, or solActual if none was better. A b of zero or less
		// returns solActual unchanged.
		return mejorVecinaAleatoria;
	}
}
