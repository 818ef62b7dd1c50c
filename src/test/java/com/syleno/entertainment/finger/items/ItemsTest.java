/*
 * Tests UnlockManager's score rules and the item picker. Unlocks depend on both the score and the
 * item used, and each new unlock shows one toast. The picker moves its checkmark on click but
 * saves the selection only when it closes.
 */
package com.syleno.entertainment.finger.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.syleno.entertainment.finger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final UnlockManager manager = new UnlockManager(activity);

	@Test
	public void scoresUnlockItemsThePencilOnlyWithTheCottonBudAndTheToothpickOnlyWithTheBallpen() {
		// 59 with no item unlocks none of the three items checked here.
		manager.checkScore(ItemConstants.NO_ITEM, 59);
		assertFalse(manager.isUnlocked(ItemConstants.COTTON_BUD) || manager.isUnlocked(ItemConstants.PENCIL) || manager.isUnlocked(ItemConstants.TOOTHPICK));

		// 100 with no item unlocks three items at once, each with its own toast.
		manager.checkScore(ItemConstants.NO_ITEM, 100);
		assertTrue(manager.isUnlocked(ItemConstants.COTTON_BUD) && manager.isUnlocked(ItemConstants.BALLPEN) && manager.isUnlocked(ItemConstants.BALISONG));
		assertEquals(3, ShadowToast.shownToastCount());

		// With the ballpen, 30 unlocks the toothpick but not the pencil, which needs the cotton
		// bud.
		manager.checkScore(ItemConstants.BALLPEN, 30);
		assertFalse(manager.isUnlocked(ItemConstants.PENCIL));
		assertTrue(manager.isUnlocked(ItemConstants.TOOTHPICK));

		manager.checkScore(ItemConstants.COTTON_BUD, 29);
		assertFalse(manager.isUnlocked(ItemConstants.PENCIL));
		// 29 with the cotton bud is one short; 30 unlocks the pencil, which is the fifth toast
		// overall.
		manager.checkScore(ItemConstants.COTTON_BUD, 30);
		assertTrue(manager.isUnlocked(ItemConstants.PENCIL));
		assertEquals(5, ShadowToast.shownToastCount());
	}

	@Test
	public void thePickerOffersUnlockedItemsAndSavesTheChoiceOnClose() {
		manager.unlock(ItemConstants.COTTON_BUD);
		manager.unlock(ItemConstants.PENCIL);
		manager.setSelectedItem(ItemConstants.PENCIL);

		ItemDialog dialog = new ItemDialog(activity);
		dialog.show();
		// The ballpen was never unlocked, so its button is disabled, and the saved pencil is
		// checked on open.
		assertFalse(dialog.findViewById(R.id.btn_itemBallpen).isEnabled());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.chk_itemPencil).getVisibility());

		dialog.findViewById(R.id.btn_itemCottonBud).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.chk_itemCottonBud).getVisibility());
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.chk_itemPencil).getVisibility());
		// A click only moves the check; the stored item stays the pencil until close.
		assertEquals(ItemConstants.PENCIL, manager.getSelectedItem());

		dialog.findViewById(R.id.btn_close).performClick();
		assertEquals(ItemConstants.COTTON_BUD, manager.getSelectedItem());

		dialog = new ItemDialog(activity);
		dialog.show();
		// The default button selects NO_ITEM, which is saved on close like any other item.
		dialog.findViewById(R.id.btn_itemDefault).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.chk_itemDefault).getVisibility());
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.chk_itemCottonBud).getVisibility());
		dialog.findViewById(R.id.btn_close).performClick();
		assertEquals(ItemConstants.NO_ITEM, manager.getSelectedItem());
	}
}
