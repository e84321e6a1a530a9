package es.us.lsi.isa.fomfw;

import es.us.lsi.isa.fomfw.solution.ExplorableSolution;
import es.us.lsi.isa.fomfw.solution.Movement;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.fomfw.util.FOMConfig;

/**
 * Test caller's solution: an integer x with fitness (x-7)^2 whose neighbours are x-1 and x+1,
 * walked as MockExplorableSolution walks its own. A move is known by the point it reaches.
 */
public class Point implements ExplorableSolution {
	public final int x;
	int index = 0;

	public Point(int x) {
		this.x = x;
	}

	/** Lets FindSolutionTerminator build a point from its text. */
	public Point(String text) {
		this(Integer.parseInt(text));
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

	public boolean equals(Object other) {
		return other instanceof Point && ((Point) other).x == x;
	}

	public int hashCode() {
		return x;
	}

	public String toString() {
		return String.valueOf(x);
	}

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
