/*
 * Holds the app's tunable settings as public static strings: ad unit and placement ids for three
 * ad networks, the preferred network, and "1"/"0" switches with texts for the rating and update
 * dialogs that number_screen reads at creation.
 */
package com.telnono.fm.fmwa.number.latest;

public final class  AppConfig
{
    /**
     * Read by number_screen.initBannerAds and showAds to choose which network is tried first:
     * "facebook", "admob", or any other value for StartApp only.
     */
    public static String AD_NETWORK="facebook";
    public static String FB_NB_ONE ="IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String FB_NB_TWO ="IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String FB_NB_THREE ="IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String FB_INTER_ONE ="IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_INTER_TWO ="IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_INTER_THREE ="IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    /**
     * The Audience Network interstitial id used by number_screen; an empty string there only shows
     * a toast, and no ad is created.
     */
    public static String FB_INTER_FOUR ="IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String ADMOB_BANNER_ONE ="ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_BANNER_TWO ="ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_BANNER_THREE ="ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_INTER_ONE ="ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_INTER_TWO ="ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_INTER_THREE ="ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_INTER_FOUR ="ca-app-pub-3940256099942544/1033173712";
    public static String HOUSE_AD ="1";
    /**
     * Passed to StartAppSDK.init before the StartApp interstitial and banner are built.
     */
    public static String SA_ID ="YOUR_STARTAPP_APP_ID";
    public static String FLURRY_ID ="0";
    /**
     * "1" makes number_screen show the feedback dialog titled RATE_CONTENT while no rating is
     * stored; other values show the rating dialog instead.
     */
    public static String RATE="0";
    public static String RATE_CONTENT ="Please Give us your feedback";
    /**
     * "1" makes number_screen.checkUpdate show a dialog that cannot be cancelled, whose button
     * opens NEW_APP and closes that screen.
     */
    public static String UPDATE="0";
    public static String UPDATE_CONTENT ="Please UPDATE the app to continue using free. (Your musics will be backed up)";
    public static String NEW_APP ="https://play.google.com/store/apps/details?id=com.elbotola";
    public static String SHOW ="1";
}
