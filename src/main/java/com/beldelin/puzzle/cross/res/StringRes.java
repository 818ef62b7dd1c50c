/*
 * Holds fixed integer string resource ids. The activity reads five tacoty_cross_* descriptions
 * through getText, and the adapter passes tacoty_cross_installed or tacoty_cross_download to
 * TextView.setText(int), which resolves the text from resources. Each value must match an entry in
 * the app's packaged string table. Unlike the drawable ids, these values do not follow the names'
 * alphabetical order, so no id can be worked out from where it sits in this list.
 */
package com.beldelin.puzzle.cross.res;

public final class StringRes {
    /**
     * For example, auth_client_using_bad_version_title is listed last in its group but has the
     * smallest value, 2131099648, one below auth_client_needs_enabling_title at 2131099649.
     */
    public static final int auth_client_needs_enabling_title = 2131099649;
    public static final int auth_client_needs_installation_title = 2131099650;
    public static final int auth_client_needs_update_title = 2131099651;
    public static final int auth_client_play_services_err_notification_msg = 2131099652;
    public static final int auth_client_requested_by_msg = 2131099653;
    public static final int auth_client_using_bad_version_title = 2131099648;
    public static final int common_google_play_services_enable_button = 2131099665;
    public static final int common_google_play_services_enable_text = 2131099664;
    public static final int common_google_play_services_enable_title = 2131099663;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131099658;
    public static final int common_google_play_services_install_button = 2131099662;
    public static final int common_google_play_services_install_text_phone = 2131099660;
    public static final int common_google_play_services_install_text_tablet = 2131099661;
    public static final int common_google_play_services_install_title = 2131099659;
    public static final int common_google_play_services_invalid_account_text = 2131099671;
    public static final int common_google_play_services_invalid_account_title = 2131099670;
    public static final int common_google_play_services_needs_enabling_title = 2131099657;
    public static final int common_google_play_services_network_error_text = 2131099669;
    public static final int common_google_play_services_network_error_title = 2131099668;
    public static final int common_google_play_services_notification_needs_installation_title = 2131099655;
    public static final int common_google_play_services_notification_needs_update_title = 2131099656;
    public static final int common_google_play_services_notification_ticker = 2131099654;
    public static final int common_google_play_services_unknown_issue = 2131099672;
    public static final int common_google_play_services_unsupported_date_text = 2131099675;
    public static final int common_google_play_services_unsupported_text = 2131099674;
    public static final int common_google_play_services_unsupported_title = 2131099673;
    public static final int common_google_play_services_update_button = 2131099676;
    public static final int common_google_play_services_update_text = 2131099667;
    public static final int common_google_play_services_update_title = 2131099666;
    public static final int common_signin_button_text = 2131099677;
    public static final int common_signin_button_text_long = 2131099678;
    /**
     * Here too the order differs: batterysaver is 2131099709 but cacheclear is 2131099708. Each
     * constant must be updated from the resource table itself, never from its position.
     */
    public static final int tacoty_cross_amazingsudoku = 2131099706;
    public static final int tacoty_cross_applock = 2131099707;
    public static final int tacoty_cross_batterysaver = 2131099709;
    public static final int tacoty_cross_cacheclear = 2131099708;
    public static final int tacoty_cross_customlocker = 2131099714;
    public static final int tacoty_cross_decopuri = 2131099713;
    /**
     * The adapter chooses between these two ids for each row: installed (2131099704) when
     * AppEntry.installed is true, otherwise download (2131099705).
     */
    public static final int tacoty_cross_download = 2131099705;
    public static final int tacoty_cross_installed = 2131099704;
    public static final int tacoty_cross_optimizationbox = 2131099712;
    public static final int tacoty_cross_silentcamera = 2131099711;
    public static final int tacoty_cross_systemoptimize = 2131099710;
    public static final int tacoty_cross_title = 2131099703;
    public static final int wallet_buy_button_place_holder = 2131099679;

    /**
     * The constructor does nothing; the class's only values are its static constants.
     */
    public StringRes() {
    }
}
