/*
 * Fixed layout ids: the list screen inflates tacoty_cross_app_list, and each row
 * tacoty_cross_app_item.
 */
package com.beldelin.puzzle.cross.res;

public final class LayoutRes {
    public static final int openx_ad_layout = 2130903049;
    public static final int tacoty_cross_app_item = 2130903055;
    public static final int tacoty_cross_app_list = 2130903056;

    public LayoutRes() {
    }
}
