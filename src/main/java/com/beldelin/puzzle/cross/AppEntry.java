/*
 * Holds one promoted app's name, description, icon resource id and installed flag as final fields,
 * so an entry never changes once built and list rows read the fields directly.
 */
package com.beldelin.puzzle.cross;

/**
 * One promoted app in the list. Its rating and count are not shown; whether its package is
 * installed is asked once, when it is made.
 */
class AppEntry {
	final String name;
	final String description;
	final int iconId;
	final boolean installed;

	AppEntry(CrossPromoteActivity activity, String name, String description, String packageName, int iconId, float rating, int count) {
		this.name = name;
		this.description = description;
		this.iconId = iconId;
		this.installed = activity.isPackageInstalled(packageName);
	}
}
