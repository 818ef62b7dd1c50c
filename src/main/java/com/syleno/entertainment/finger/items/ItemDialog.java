/*
 * Shows the item picker. It reads unlock states and the saved choice from UnlockManager, then
 * wires a listener to each unlocked item and to the default and close buttons. Those listeners
 * edit selectedItem directly, and when the dialog stops the final choice is written back.
 */
package com.syleno.entertainment.finger.items;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.syleno.entertainment.finger.R;

public class ItemDialog extends Dialog {
	/**
	 * Item code of the current choice, or NO_ITEM; the click listeners change it.
	 */
	int selectedItem;
	private UnlockManager itemManager;
	
	public ItemDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		
		// The context must be an Activity, or this cast throws.
		setupViews((Activity) context);
	}
	
	private void setupViews(Activity activity) {
		setContentView(R.layout.popup_itemselect);
		itemManager = new UnlockManager(activity);
		
		// Check unlocked items from the manager
		final boolean unlockedStates[] = itemManager.getUnlockStates();
		selectedItem = itemManager.getSelectedItem();
		
		// Set up a button per item
		final int COUNT = ItemConstants.ITEM_COUNT;
		
		for(int i = 0; i<COUNT; i++) {
			final View button = findViewById(ItemConstants.buttonIds[i]);
			final View check = findViewById(ItemConstants.checkIds[i]);
			
			// Set the state of the button
			button.setEnabled(unlockedStates[i]);
			
			// Locked items stay disabled, with no listener and no check mark.
			if(unlockedStates[i]) {
				if(selectedItem == i) check.setVisibility(View.VISIBLE);
				
				// Set the behavior of the button
				button.setOnClickListener(new ItemClickListener(this, i, check));
			}
		}
		
		// Add default item button
		final View defaultButton = findViewById(R.id.btn_itemDefault);
		final View defaultCheck = findViewById(R.id.chk_itemDefault);
		if(selectedItem == ItemConstants.NO_ITEM) {
			defaultCheck.setVisibility(View.VISIBLE);
		}
		defaultButton.setOnClickListener(new DefaultItemClickListener(this, defaultCheck));
		
		// Add close button
		final View closeButton = findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new DismissClickListener(this));
	}
	
	@Override
	protected void onStop() {
		// Persists the choice however the dialog was closed.
		itemManager.setSelectedItem(selectedItem);
	}
}
