package com.syleno.entertainment.finger.items;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Stores item unlocks and the selected item in the default SharedPreferences. The Activity is also
 * used for strings and for posting toasts to the UI thread.
 */
public class UnlockManager {
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;
	Activity activity = null;
	
	public UnlockManager(Activity activity) {
		this.activity = activity;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}
	
	/**
	 * Retrieves the currently selected item
	 * @return
	 *     The item code of the selected item
	 */
	public int getSelectedItem() {
		// A missing "ItemUsed" reads as NO_ITEM, so a fresh install starts with the default item.
		return prefs.getInt("ItemUsed", ItemConstants.NO_ITEM);
	}
	
	/**
	 * Sets the currently selected item
	 * @param item
	 *     The item code of the item to be selected
	 *     Pass ItemConstants.NO_ITEM to NOT SELECT an item
	 */
	public void setSelectedItem(int item) {
		// commit() writes synchronously before returning.
		editor = prefs.edit();
		editor.putInt("ItemUsed", item);
		editor.commit();
	}
	
	/**
	 * Returns the unlock states of the items
	 * @return
	 *     A boolean[] array containing the unlock states of all items
	 *     TRUE for unlocked, FALSE for locked.
	 */
	public boolean[] getUnlockStates() {
		final int COUNT = ItemConstants.ITEM_COUNT;
		boolean[] unlocks = new boolean[COUNT];
		
		for( int i = 0; i<COUNT; i++) {
			// Missing keys read as false, so every item starts locked.
			unlocks[i] = prefs.getBoolean(ItemConstants.unlockKeys[i], false);
		}
		
		return unlocks;
	}
	
	/**
	 * Checks the user's score to the unlock values
	 * @param currentBlade
	 *     The item code of the item used in the match
	 * @param score
	 *     The user's score at the end of the match
	 */
	public void checkScore(int currentBlade, int score) {
		// Example: a score of 60 with the cotton bud unlocks the pencil (30) and the cotton bud
		// (60), but not the ballpen (80).
		Log.i("ItemManager.checkScore()", "Checking score: "+score);
		Log.i("ItemManager.checkScore()", "Current blade: "+currentBlade);
		
		// Pencil is unlocked only with the cotton bud, toothpick only with the ballpen
		if(currentBlade == ItemConstants.COTTON_BUD) {
			Log.i("ItemManager.checkScore()", "Checking swab... ");
			// Skipping items already unlocked keeps the toast from repeating every match.
			if(!isUnlocked(ItemConstants.PENCIL) && score >= ItemConstants.unlockScores[ItemConstants.PENCIL]) {
				Log.i("ItemManager.checkScore()", "Unlocking Pencil!");
				unlock(ItemConstants.PENCIL);
			}
		} else if(currentBlade == ItemConstants.BALLPEN) {
			// The toothpick needs 30, and only while playing with the ballpen.
			if(!isUnlocked(ItemConstants.TOOTHPICK) && score >= ItemConstants.unlockScores[ItemConstants.TOOTHPICK]) {
				unlock(ItemConstants.TOOTHPICK);
			}
		}
		// The remaining items unlock regardless of the blade used
		for( int i = 0; i<ItemConstants.PENCIL; i++) { // only from index 0 to 2
			// Covers codes 0..2 because PENCIL is 3. This relies on the pencil and toothpick
			// coming last.
			if( !isUnlocked(i) && score >= ItemConstants.unlockScores[i]) {
				unlock(i);
			}
		}
	}
	
	/**
	 * Checks if the item with the given item code is already unlocked
	 * @param itemCode
	 *     The item code specified in ItemConstants
	 * @return
	 *     TRUE if the item is unlocked already and FALSE otherwise
	 */
	public boolean isUnlocked(int itemCode) {
		// itemCode must be 0..ITEM_COUNT-1. NO_ITEM throws ArrayIndexOutOfBoundsException.
		return prefs.getBoolean(ItemConstants.unlockKeys[itemCode], false);
	}
	
	/**
	 * Unlocks an item and shows a toast for it on the UI thread
	 * @param itemCode
	 *     The item code specified in ItemConstants
	 */
	public void unlock(final int itemCode) {
		Log.i("UnlockManager.unlock()","Unlocking: "+ activity.getString(ItemConstants.unlockNames[itemCode]));
		
		// Show the toast in the UI thread
		activity.runOnUiThread(new UnlockToast(this, itemCode));
		
		// Set the shared preferences entry
		editor = prefs.edit();
		// The toast runs at once if already on the UI thread, otherwise later. It does not read
		// this key.
		editor.putBoolean(ItemConstants.unlockKeys[itemCode], true);
		editor.commit();
	}
}
