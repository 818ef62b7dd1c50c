/*
 * Holds fixed integer drawable resource ids. Each id must name a drawable in the app's packaged
 * resources. In the shown code, the activity passes five tacoty_cross_* entries as AppEntry icons,
 * and the adapter hands them to ImageView.setImageResource. The values must stay in step with the
 * resource table built from the app's drawables. If a drawable is renamed, added or removed
 * without updating this class, an icon can point at the wrong image or at none.
 */
package com.beldelin.puzzle.cross.res;

public final class DrawableRes {
    /**
     * Within each run, the values rise by one in alphabetical name order, from
     * common_signin_btn_icon_dark at 2130837570 to common_signin_btn_text_pressed_light at
     * 2130837593.
     */
    public static final int common_signin_btn_icon_dark = 2130837570;
    public static final int common_signin_btn_icon_disabled_dark = 2130837571;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837572;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837573;
    public static final int common_signin_btn_icon_disabled_light = 2130837574;
    public static final int common_signin_btn_icon_focus_dark = 2130837575;
    public static final int common_signin_btn_icon_focus_light = 2130837576;
    public static final int common_signin_btn_icon_light = 2130837577;
    public static final int common_signin_btn_icon_normal_dark = 2130837578;
    public static final int common_signin_btn_icon_normal_light = 2130837579;
    public static final int common_signin_btn_icon_pressed_dark = 2130837580;
    public static final int common_signin_btn_icon_pressed_light = 2130837581;
    public static final int common_signin_btn_text_dark = 2130837582;
    public static final int common_signin_btn_text_disabled_dark = 2130837583;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837584;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837585;
    public static final int common_signin_btn_text_disabled_light = 2130837586;
    public static final int common_signin_btn_text_focus_dark = 2130837587;
    public static final int common_signin_btn_text_focus_light = 2130837588;
    public static final int common_signin_btn_text_light = 2130837589;
    public static final int common_signin_btn_text_normal_dark = 2130837590;
    public static final int common_signin_btn_text_normal_light = 2130837591;
    public static final int common_signin_btn_text_pressed_dark = 2130837592;
    public static final int common_signin_btn_text_pressed_light = 2130837593;
    /**
     * Between runs the values jump, so the next run continues at 2130837624 and not 2130837594.
     * Ids cannot be worked out by counting from a neighbour in another run.
     */
    public static final int ic_plusone_medium_off_client = 2130837624;
    public static final int ic_plusone_small_off_client = 2130837625;
    public static final int ic_plusone_standard_off_client = 2130837626;
    public static final int ic_plusone_tall_off_client = 2130837627;
    /**
     * Names are sorted as text, so inappad_10 (2130837641) comes before inappad_2 (2130837642).
     * Code that picks one of these by number must map each number to its name, not add an offset
     * to inappad_1.
     */
    public static final int inappad_1 = 2130837640;
    public static final int inappad_10 = 2130837641;
    public static final int inappad_2 = 2130837642;
    public static final int inappad_3 = 2130837643;
    public static final int inappad_4 = 2130837644;
    public static final int inappad_5 = 2130837645;
    public static final int inappad_6 = 2130837646;
    public static final int inappad_7 = 2130837647;
    public static final int inappad_8 = 2130837648;
    public static final int inappad_9 = 2130837649;
    public static final int inappad_world_1 = 2130837650;
    public static final int inappad_world_10 = 2130837651;
    public static final int inappad_world_2 = 2130837652;
    public static final int inappad_world_3 = 2130837653;
    public static final int inappad_world_4 = 2130837654;
    public static final int inappad_world_5 = 2130837655;
    public static final int inappad_world_6 = 2130837656;
    public static final int inappad_world_7 = 2130837657;
    public static final int inappad_world_8 = 2130837658;
    public static final int inappad_world_9 = 2130837659;
    public static final int openxad_initialize = 2130837676;
    public static final int powered_by_google_dark = 2130837679;
    public static final int powered_by_google_light = 2130837680;
    /**
     * The first five icons in buildAppList come from this run: amazingsudoku, applock, cacheclear,
     * batterysaver and systemoptimize. The rest of the run holds other icons, backgrounds and
     * button states.
     */
    public static final int tacoty_cross_amazingsudoku = 2130837681;
    public static final int tacoty_cross_applock = 2130837682;
    public static final int tacoty_cross_back_default = 2130837683;
    public static final int tacoty_cross_back_pressed = 2130837684;
    public static final int tacoty_cross_back_selector = 2130837685;
    public static final int tacoty_cross_batterysaver = 2130837686;
    public static final int tacoty_cross_bg = 2130837687;
    public static final int tacoty_cross_cacheclear = 2130837688;
    public static final int tacoty_cross_customlocker = 2130837689;
    public static final int tacoty_cross_decopuri = 2130837690;
    public static final int tacoty_cross_download_default = 2130837691;
    public static final int tacoty_cross_download_pressed = 2130837692;
    public static final int tacoty_cross_download_selector = 2130837693;
    public static final int tacoty_cross_installed = 2130837694;
    public static final int tacoty_cross_optimizationbox = 2130837695;
    public static final int tacoty_cross_silentcamera = 2130837696;
    public static final int tacoty_cross_systemoptimize = 2130837697;
    public static final int tacoty_cross_title_bg = 2130837698;

    /**
     * The class holds only static constants, so an instance carries no state.
     */
    public DrawableRes() {
    }
}
