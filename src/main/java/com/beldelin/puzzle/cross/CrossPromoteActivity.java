/*
 * Shows a screen with no title bar that lists a fixed set of promoted apps. onCreate sets the
 * content view and stores the "eventId" extra. It then creates the inflater that
 * AppListAdapter.getView depends on, builds the entries and hands them to the adapter. Finally it
 * wires the back image to close the activity. Each AppEntry receives this activity in its
 * constructor, and isPackageInstalled is package-private so that code in this package can ask the
 * PackageManager whether a package exists.
 */
package com.beldelin.puzzle.cross;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.beldelin.puzzle.cross.res.DrawableRes;
import com.beldelin.puzzle.cross.res.IdRes;
import com.beldelin.puzzle.cross.res.LayoutRes;
import com.beldelin.puzzle.cross.res.StringRes;

import java.util.ArrayList;

public class CrossPromoteActivity extends Activity {
	private ListView appListView;
	private String eventId;
	private ImageView backButton;
	LayoutInflater inflater;
	private AppListAdapter adapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.tacoty_cross_app_list);
		// Null when the starting intent carries no "eventId" extra.
		eventId = getIntent().getStringExtra("eventId");
		// Set before the adapter is attached, because getView inflates every row through this
		// field.
		inflater = LayoutInflater.from(this);
		appListView = (ListView)findViewById(IdRes.cross_app_list);
		ArrayList<AppEntry> list = this.buildAppList();
		this.adapter = new AppListAdapter(this,list);
		this.appListView.setAdapter(adapter);
		backButton = (ImageView)findViewById(IdRes.cross_title_back);
		backButton.setOnClickListener(new FinishClickListener(this));
	}
	/**
	 * Builds five entries in a fixed order, which is their display order. Each description comes
	 * from a string resource, and the last two constructor arguments are the same for every entry.
	 */
	private ArrayList<AppEntry> buildAppList()
	{
		ArrayList<AppEntry> list = new ArrayList<AppEntry>();
		
		// getText returns a CharSequence, and toString drops any styling spans from the resource
		// text.
		String lsText4AmazingSudoku = getResources().getText(StringRes.tacoty_cross_amazingsudoku).toString();
		
		AppEntry sudoku=new AppEntry(this,"Sudoku",lsText4AmazingSudoku, "cn.menue.nj.amazingsudoku",DrawableRes.tacoty_cross_amazingsudoku,4.5f, 235);
		list.add(sudoku);
		
		String lsText4AppLock = getResources().getText(StringRes.tacoty_cross_applock).toString();
		AppEntry applock = new AppEntry(this,"AppLock",lsText4AppLock,"cn.menue.applock.international",DrawableRes.tacoty_cross_applock,4.5f, 235);
		list.add(applock);
		
		String lsText4CacheClear = getResources().getText(StringRes.tacoty_cross_cacheclear).toString();
		AppEntry cacheClear = new AppEntry(this,"CacheClear",lsText4CacheClear,"cn.menue.cacheclear",DrawableRes.tacoty_cross_cacheclear,4.5f, 235);
		list.add(cacheClear);
		
		String lsText4BatterySaver = getResources().getText(StringRes.tacoty_cross_batterysaver).toString();
		AppEntry batterySaver = new AppEntry(this,"BatterySaver",lsText4BatterySaver,"cn.menue.batterysave.international",DrawableRes.tacoty_cross_batterysaver,4.5f, 235);
		list.add(batterySaver);
		
		String lsText4SystemOptimize = getResources().getText(StringRes.tacoty_cross_systemoptimize).toString();
		AppEntry systemOptimize = new AppEntry(this,"SystemOptimize",lsText4SystemOptimize,"cn.menue.systemoptimize",DrawableRes.tacoty_cross_systemoptimize,4.5f, 235);
		list.add(systemOptimize);
		
		return list;
	}
	/**
	 * Returns false for a null or empty name without querying the PackageManager.
	 * GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but whose data was
	 * kept, so those count as installed here. For example, a missing "cn.menue.cacheclear" raises
	 * NameNotFoundException, which is caught and yields false.
	 */
	final boolean isPackageInstalled(String packageName)
	{
		if(packageName != null && !"".equals(packageName))
		{
			try{
				ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
	
				return applicationInfo != null;
			}
			catch(PackageManager.NameNotFoundException exp){
				return false;
			}
		}
		return false;
	}
}
