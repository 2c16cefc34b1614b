package de.cyrano.util;

/**
 * Zufallszahlen fuer das Spiel.
 */
public class Random {

	private static final java.util.Random generator = new java.util.Random();

	/**
	 * A random int from 0 to n - 1.
	 */
	public static int number(int n) {
		return generator.nextInt(n);
	}
}
