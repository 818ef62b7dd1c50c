/*
 * Closes the item dialog on click; closing it fires the dialog's onStop, which saves the
 * selection.
 */
package com.syleno.entertainment.finger.items;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ItemDialog dialog;
	
	DismissClickListener(ItemDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
