/*
 * Checks the cross-promotion screen under Robolectric. With one promoted package registered as
 * installed, the list shows five rows whose name, icon resource and state text must match. The
 * title's back view must finish the activity.
 */
package com.beldelin.puzzle.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldelin.puzzle.cross.res.DrawableRes;
import com.beldelin.puzzle.cross.res.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrossPromoteActivityTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheFiveAppsWithTheirStateAndBackFinishes() {
		// Registers one package as installed in the shadow package manager; the test expects only
		// the second row to read Installed.
		PackageInfo applock = new PackageInfo();
		applock.packageName = "cn.menue.applock.international";
		applock.applicationInfo = new ApplicationInfo();
		applock.applicationInfo.packageName = applock.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(applock);

		// setup drives the activity through create, start and resume, so the list and its adapter
		// exist before the lookups below.
		CrossPromoteActivity activity = Robolectric.buildActivity(CrossPromoteActivity.class, new Intent().putExtra("eventId", "menu")).setup().get();
		ListView list = (ListView) activity.findViewById(IdRes.cross_app_list);
		ListAdapter adapter = list.getAdapter();
		assertEquals(5, adapter.getCount());

		String[] names = { "Sudoku", "AppLock", "CacheClear", "BatterySaver", "SystemOptimize" };
		int[] icons = { DrawableRes.tacoty_cross_amazingsudoku, DrawableRes.tacoty_cross_applock, DrawableRes.tacoty_cross_cacheclear,
				DrawableRes.tacoty_cross_batterysaver, DrawableRes.tacoty_cross_systemoptimize };
		for (int i = 0; i < 5; i++) {
			// A null convertView makes the adapter inflate a fresh row on each call.
			View row = adapter.getView(i, null, list);
			assertEquals(names[i], text(row, IdRes.cross_app_name));
			// Robolectric records which resource a drawable was made from, so each icon is
			// compared by resource id rather than by pixels.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(IdRes.cross_app_icon)).getDrawable()).getCreatedFromResId());
			assertEquals(i == 1 ? "Installed" : "Download", text(row, IdRes.cross_app_state));
		}
		// Descriptions are checked on one row only, the third.
		assertEquals("Clears the cache of installed apps", text(adapter.getView(2, null, list), IdRes.cross_app_description));

		// Back is expected to finish the activity rather than open another screen.
		activity.findViewById(IdRes.cross_title_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
