/*
 * Supplies the promoted-app list view with one row per AppEntry, showing its icon, name,
 * description and an installed or download label. CrossPromoteActivity builds the entries and
 * passes them in, and getView reads that activity's inflater field, so the inflater must be set
 * before the list draws its first row.
 */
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
	/**
	 * Used only to reach the activity's inflater when building rows.
	 */
	final CrossPromoteActivity activity;
	/**
	 * This empty list is replaced by the constructor, so the adapter always shows the caller's
	 * list.
	 */
	private ArrayList<AppEntry> items = new ArrayList<AppEntry>();
	
	/**
	 * Keeps the caller's list itself, not a copy. Later edits show only after
	 * notifyDataSetChanged.
	 */
	AppListAdapter(CrossPromoteActivity crossPromoteActivity, ArrayList<AppEntry> entries) {
		this.activity = crossPromoteActivity;
		this.items = entries;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the row and not the entry if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call and ignores convertView, so no row is reused; with a
		// null root the layout params of the item's root element are not applied.
		View view = this.activity.inflater.inflate(LayoutRes.tacoty_cross_app_item, null);
		AppEntry entry = this.items.get(position);
		((ImageView) view.findViewById(IdRes.cross_app_icon)).setImageResource(entry.iconId);
		((TextView) view.findViewById(IdRes.cross_app_name)).setText(entry.name);
		((TextView) view.findViewById(IdRes.cross_app_description)).setText(entry.description);
		((TextView) view.findViewById(IdRes.cross_app_state)).setText(entry.installed ? StringRes.tacoty_cross_installed : StringRes.tacoty_cross_download);
		return view;
	}
}
