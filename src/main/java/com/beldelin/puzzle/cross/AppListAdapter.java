package com.beldelin.puzzle.cross;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.puzzle.cross.res.IdRes;
import com.beldelin.puzzle.cross.res.LayoutRes;
import com.beldelin.puzzle.cross.res.StringRes;

import java.util.ArrayList;

class AppListAdapter extends BaseAdapter {
	final CrossPromoteActivity activity;
	private ArrayList<AppEntry> items = new ArrayList<AppEntry>();
	
	/**
	 * Keeps the caller's list itself, not a copy, so every element must be an AppEntry. Later
	 * edits show only after notifyDataSetChanged.
	 */
	AppListAdapter(CrossPromoteActivity crossPromoteActivity, ArrayList paramArrayList) {
		this.activity = crossPromoteActivity;
		this.items = paramArrayList;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int paramInt) {
		// Throws IndexOutOfBoundsException outside 0..getCount()-1.
		return this.items.get(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		// The row id is simply the position.
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View view = this.activity.inflater.inflate(LayoutRes.tacoty_cross_app_item, null);
		AppEntry entry = this.items.get(paramInt);
		((ImageView) view.findViewById(IdRes.cross_app_icon)).setImageResource(entry.iconId);
		((TextView) view.findViewById(IdRes.cross_app_name)).setText(entry.name);
		((TextView) view.findViewById(IdRes.cross_app_description)).setText(entry.description);
		((TextView) view.findViewById(IdRes.cross_app_state)).setText(entry.installed ? StringRes.tacoty_cross_installed : StringRes.tacoty_cross_download);
		return view;
	}
}
