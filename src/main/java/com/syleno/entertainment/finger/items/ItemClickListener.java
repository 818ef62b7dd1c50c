/*
 * Selects one unlocked item in the dialog, moving the check mark from the previous choice (default
 * or another item) to this item's check view.
 */
package com.syleno.entertainment.finger.items;

import android.view.View;

import com.syleno.entertainment.finger.R;

class ItemClickListener implements View.OnClickListener {
	final ItemDialog dialog;
	private final View checkView;
	private final int index;
	
	ItemClickListener(ItemDialog dialog, int index, View checkView) {
		this.dialog = dialog;
		this.index = index;
		this.checkView = checkView;
	}

	@Override
	public void onClick(View view) {
		// Clicking the current item does nothing.
		if(dialog.selectedItem != index) {
			// NO_ITEM has no slot in checkIds, so the default check is hidden by its own id
			// instead.
			if(dialog.selectedItem == ItemConstants.NO_ITEM)
				dialog.findViewById(R.id.chk_itemDefault).setVisibility(View.INVISIBLE);
			else
				dialog.findViewById(ItemConstants.checkIds[dialog.selectedItem]).setVisibility(View.INVISIBLE);
			dialog.selectedItem = index;
			checkView.setVisibility(View.VISIBLE);
		}
	}
}
