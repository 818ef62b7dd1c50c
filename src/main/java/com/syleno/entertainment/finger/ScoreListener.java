/*
 * Declares one callback that receives a number of points.
 */
package com.syleno.entertainment.finger;

public interface ScoreListener {
	
	public void onScore(int points);

}
