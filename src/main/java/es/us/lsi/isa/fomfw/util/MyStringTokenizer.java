package es.us.lsi.isa.fomfw.util;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Como java.util.StringTokenizer, pero un delimitador dentro de paréntesis no separa: con "," la
 * descripción "ANDTerminator(A(5),B(9)),RandomSelector()" da dos tokens.
 */
public class MyStringTokenizer {
	protected List<String> tokens = new ArrayList<String>();
	protected int siguiente = 0;

	public MyStringTokenizer(String text, String delimiters) {
		int nivel = 0;
		StringBuilder token = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (nivel == 0 && delimiters.indexOf(c) >= 0) {
				addToken(token);
			} else {
				token.append(c);
			}
			if (c == '(')
				nivel++;
			else if (c == ')')
				nivel--;
		}
		addToken(token);
	}

	private void addToken(StringBuilder token) {
		// Los tokens vacíos se descartan.
		if (token.length() > 0)
			tokens.add(token.toString());
		token.setLength(0);
	}

	public boolean hasMoreTokens() {
		return siguiente < tokens.size();
	}

	public String nextToken() {
		if (!hasMoreTokens())
			throw new NoSuchElementException();
		return tokens.get(siguiente++);
	}
}
