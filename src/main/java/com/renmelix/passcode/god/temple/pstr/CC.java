package com.renmelix.passcode.god.temple.pstr;

import java.util.Random;

/**
 * Bounds of the click count at which an interstitial is shown.
 */
public class CC {
	static int minBig = 4;
	static int maxBig = 8;

	private static final Random random = new Random();

	/** A random int from min to max, both included. */
	static int randInt(int min, int max) {
		// nextInt's bound is exclusive, hence the + 1: randInt(4, 8) yields 4, 5, 6, 7 or 8. It
		// throws if max < min.
		return random.nextInt(max - min + 1) + min;
	}
}
