/*
 * Gives fixed int ids for the cross-promotion list, its back button and each row's icon, name,
 * description and state views; the screen test finds its views with them.
 */
package com.beldelin.puzzle.cross.res;

/**
 * View ids of the cross-promotion layouts, pinned in res/values/public.xml.
 */
public final class IdRes {
    public static final int cross_app_list = 2131034112;
    public static final int cross_title_back = 2131034113;
    public static final int cross_app_icon = 2131034114;
    public static final int cross_app_name = 2131034115;
    public static final int cross_app_description = 2131034116;
    public static final int cross_app_state = 2131034117;

    public IdRes() {
    }
}
