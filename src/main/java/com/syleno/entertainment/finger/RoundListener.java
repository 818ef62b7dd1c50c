/*
 * Declares two callbacks, one as a round starts and one as it ends.
 */
package com.syleno.entertainment.finger;

public interface RoundListener {

	
	public void onRoundStart();
	
	
	public void onRoundEnd();
}
