/*
 * Contract for an optimisation problem: evaluating and checking solutions, describing itself, and
 * loading from and saving to byte streams.
 */
package es.us.lsi.isa.fomfw.problem;

import es.us.lsi.isa.fomfw.solution.Solution;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Problema de optimización.
 */
public interface Problem {
	public double fitness(Solution sol);

	public boolean feasible(Solution sol);

	public String getDescription();

	public String getProblemType();

	public Problem load(InputStream stream);

	public void save(OutputStream stream);
}
