import es.us.lsi.isa.fomfw.metaheuristic.FactoryMetaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

/**
 * A caller's side: an integer x whose neighbours are x-1 and x+1 and whose fitness is (x-7)^2,
 * optimised by metaheuristics built from text descriptions.
 */
public class Example {

	public static void main(String[] args) {
		String[] descriptions = { "SD()", "SA(Geometrico(0.95),100,1,NIterationsTerminator(500))",
				"TS(RecencyTabuMemory(5),ImprovementAspirator(),NIterationsTerminator(30))" };
		Point start = new Point(30);
		System.out.println("start x=30, fitness " + start.getFitness());
		for (String description : descriptions) {
			Metaheuristic metaheuristic = FactoryMetaheuristic.create().metaheuristic(description);
			Solution found = metaheuristic.optimize(new Point(30));
			System.out.println(description + " -> fitness " + found.getFitness());
		}
	}

	/** The neighbourhood is walked as MockExplorableSolution walks its own. */
	static class Point implements ExplorableSolution {
		final int x;
		int index = 0;

		Point(int x) {
			this.x = x;
		}

		public double getFitness() {
			return (x - 7) * (x - 7);
		}

		public Solution createRandom() {
			return new Point(FOMConfig.getRandomNumberGenerator().nextInt(101) - 50);
		}

		public int compareTo(Object other) {
			return Double.compare(getFitness(), ((Solution) other).getFitness());
		}

		public ExplorableSolution getNeighbour() {
			Point result = index < 2 ? new Point(x + (index == 0 ? -1 : 1)) : null;
			index++;
			return result;
		}

		public Movement getMovement() {
			return index < 2 ? new Step(x + (index == 0 ? -1 : 1)) : null;
		}

		public long neighboursToExplore() {
			return 2 - index;
		}

		public ExplorableSolution getRandomNeighbour() {
			return new Point(x + (FOMConfig.getRandomNumberGenerator().nextBoolean() ? 1 : -1));
		}

		public void resetNeighbourhood() {
			index = 0;
		}
	}

	/** A move is known by the point it reaches, so the tabu memory forbids going back. */
	static class Step extends Movement {
		final int to;

		Step(int to) {
			this.to = to;
		}

		public boolean equals(Object other) {
			return other instanceof Step && ((Step) other).to == to;
		}

		public int hashCode() {
			return to;
		}
	}
}
