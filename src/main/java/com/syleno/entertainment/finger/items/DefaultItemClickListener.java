/*
 * Clears the dialog's item choice when the default button is clicked, hiding the old item's check
 * mark and showing the default one.
 */
package com.syleno.entertainment.finger.items;

import android.view.View;

class DefaultItemClickListener implements View.OnClickListener {
	final ItemDialog dialog;
	private final View checkView;
	
	DefaultItemClickListener(ItemDialog dialog, View checkView) {
		this.dialog = dialog;
		this.checkView = checkView;
	}
	
	@Override
	public void onClick(View view) {
		// When the choice is already NO_ITEM nothing changes; otherwise selectedItem is a valid
		// index into checkIds.
		if(dialog.selectedItem != ItemConstants.NO_ITEM) {
			dialog.findViewById(ItemConstants.checkIds[dialog.selectedItem]).setVisibility(View.INVISIBLE);
			dialog.selectedItem = ItemConstants.NO_ITEM;
			checkView.setVisibility(View.VISIBLE);
		}
	}
}
