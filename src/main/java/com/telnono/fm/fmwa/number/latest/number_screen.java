/*
 * Screen where the user types a phone number. At creation it schedules the periodic notification
 * job, starts three ad SDKs, preloads an interstitial from each and fills the banner container.
 * AppConfig.AD_NETWORK sets which network is tried first; banners fall from Facebook to AdMob to
 * StartApp through failure callbacks. The main button accepts more than nine characters, opens
 * code_screen and then calls showAds. onCreate also picks a rating dialog from AppConfig.RATE and
 * the stored "rated" preference, and ends with checkUpdate.
 */
package com.telnono.fm.fmwa.number.latest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class number_screen extends AppCompatActivity {
    /**
     * Audience Network interstitial, created and loaded in loadInterstitialFacebook and reloaded
     * on dismissal in showFBInter.
     */
    InterstitialAd interstitialAd;
    /**
     * AdMob interstitial; its listener requests a new ad after each close.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private StartAppAd startAppAd;
    Button backup;
    /**
     * Assigned inside the click handler on every press rather than in onCreate.
     */
    EditText phoneNumber;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_numbre);
        // Calling this on every creation is fine because the request uses setUpdateCurrent and
        // keeps one schedule for TAG.
        JobLauncher.SchedulePeriodicJob();
        addListenerOnButton();
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        // StartApp must be set up before startAppAd is built and loaded on the next lines.
        StartAppSDK.init(this, AppConfig.SA_ID, true);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(this);
        // All three interstitials start loading here, so showAds can later find one already
        // loaded.
        loadInterstitialFacebook();
        loadAdmobInter();
        loadSAInter();
        LinearLayout llBannerOne = findViewById(R.id.banner_container);
        initBannerAds(llBannerOne);
        Button next=findViewById(R.id.button);
        next.setOnClickListener(new View.OnClickListener()
    {
        public void onClick(View v)
        { phoneNumber=findViewById(R.id.editText);
            // Only the length is checked: any ten or more characters pass, spaces included
            // ("0612345678" passes, "12345" shows the toast).
            if(phoneNumber.getText().toString().length()>9)
            {
            Intent intent=new Intent(number_screen.this,code_screen.class);
            startActivity(intent);
            // The interstitial is requested after code_screen is started, so the ad appears over
            // the new screen.
            number_screen.this.showAds();

                 }
            else
            {
                Toast.makeText(number_screen.this,"The phone number is incorrect.",Toast.LENGTH_SHORT).show();


            }



        }
    });

        RatingDialog ratingDialog;
        // With RATE "0" and nothing stored, hasRated gives "0" and the else branch runs; with RATE
        // "1" and not rated, the feedback dialog shows; once "rated" is "1" the outer test passes
        // but the inner one fails, so no dialog is shown.
        if ("1".equals(AppConfig.RATE)||"1".equals(hasRated())) {
            if (!"1".equals(hasRated())) {
                ratingDialog = new RatingDialog.Builder(this)
                        .title(AppConfig.RATE_CONTENT)
                        .titleTextColor(R.color.black)
                        .positiveButtonText(" ")
                        .negativeButtonText("Never")
                        .positiveButtonTextColor(R.color.black)
                        .negativeButtonTextColor(R.color.grey_500)
                        .ratingBarColor(R.color.yellow)
                        .playstoreUrl("https://play.google.com/store/apps/details?id=" + this.getPackageName())
                        .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                            @Override
                            public void onFormSubmitted(String feedback) {
                            }
                        }).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                            @Override
                            public void onRatingSelected(float rating, boolean thankYouTextShown) {
                                heRated();
                            }
                        })
                        .build();
                // The dialog cannot be dismissed by touching outside it; it closes through its
                // buttons.
                ratingDialog.setCanceledOnTouchOutside(false);
                ratingDialog.show();
            }
        }
        else {
            ratingDialog = new RatingDialog.Builder(this)
                    .session(2)
                    .title("Please Rate us, Thanks.")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Not Now")
                    .negativeButtonTextColor(R.color.white)
                    .ratingBarColor(R.color.yellow)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=" + this.getPackageName())
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {
                        }
                    }).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                        @Override
                        public void onRatingSelected(float rating, boolean thankYouTextShown) {
                            // Storing "rated" here makes later creations of this screen skip both
                            // dialogs.
                            heRated();
                        }
                    })
                    .build();
            ratingDialog.show();
        }
        // Runs after the rating dialog is shown, so the update dialog opens on top of it.
        checkUpdate();
    }
    /**
     * The second button only shows a fixed message; it reads no storage.
     */
    public void addListenerOnButton() {

        backup = findViewById(R.id.button2);


        backup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(number_screen.this,"C'ant find any backup in '/sdcard/whatsapp'",Toast.LENGTH_SHORT).show();

            }

        });

    }
    /**
     * Uses FB_INTER_FOUR; an empty id shows a toast and creates no ad.
     */
    private void loadInterstitialFacebook() {
        if (AppConfig.FB_INTER_FOUR.equals("")) {
            Toast.makeText(this, "Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();
        } else {
            if (AppConfig.FB_INTER_FOUR != null) {
                interstitialAd = new InterstitialAd(this, AppConfig.FB_INTER_FOUR);
            }
            // Loading is asynchronous; isAdLoaded turns true only after it finishes.
            interstitialAd.loadAd();
        }
    }
    void loadAdmobInter() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_FOUR);
        // Only a close triggers a reload; a failed load is logged and not retried, so this slot
        // stays empty until the screen is recreated.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("onAdLoaded", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("onAdFailedToLoad", "onAdLoaded");
            }
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    private void loadSAInter() {
        // The result is only logged; showAds checks isReady to see whether it arrived.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ar) {
                Log.d("onReceiveAdstartapp", "loaded");
            }
            @Override
            public void onFailedToReceiveAd(Ad ar) {
                Log.d("adFailedstartrapp", ar.getErrorMessage());
            }
        });
    }
    /**
     * Tries the interstitials in a fixed order. For "facebook" the order is Facebook, then AdMob,
     * then StartApp; "admob" swaps the first two; any other value uses StartApp alone. If nothing
     * is ready, a StartApp load is started so a later call can show it.
     */
    public void showAds() {
        Log.d("showinter", "--" + interstitialAd.isAdLoaded());
        try {
            if ("facebook".equals(AppConfig.AD_NETWORK)) {
                if (interstitialAd.isAdLoaded()) {
                    showFBInter();
                } else if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            } else if ("admob".equals(AppConfig.AD_NETWORK)) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (interstitialAd.isAdLoaded()) {
                    showFBInter();
                } else if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            } else if (startAppAd.isReady()) {
                startAppAd.showAd();
            } else {
                startAppAd.loadAd();
            }
        } catch (Exception e) {
            Log.d("showintererr", "showintererr");
            e.printStackTrace();
        }
    }
    /**
     * Checks again whether the ad is loaded. The listener is attached after show, and its only
     * action is to reload on dismissal, so the next showAds can use Facebook again.
     */
    private void showFBInter() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }
                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    interstitialAd.loadAd();
                }
            });
        }
    }
    /**
     * Used when AD_NETWORK is "facebook"; an empty FB_NB_THREE only shows a toast and adds no
     * banner at all, because the fallbacks run only from onError.
     */
    private void loadBannerAdFacebook(final LinearLayout container) {
        System.out.println("fb_banner : " + AppConfig.FB_NB_THREE);
        if (AppConfig.FB_NB_THREE.equals("")) {
            Toast.makeText(this, "The Facebook banner wasn't loaded yet.", Toast.LENGTH_LONG).show();
        } else {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AppConfig.FB_NB_THREE);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                }
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    // A failed Facebook load hands the same container to AdMob, which clears it
                    // and may in turn fall back to StartApp.
                    loadAdmobBanner(container);
                }
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Ignores callbacks for any ad other than the one created here.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                            .setBackgroundColor(getResources().getColor(R.color.ads_bg))
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(getResources().getColor(R.color.ads_button_bg))
                            .setButtonTextColor(Color.WHITE);
                    // Renders a 50dp-high native banner with the colours above and appends it to
                    // the container without clearing it first.
                    View adView = NativeBannerAdView.render(number_screen.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, viewAttributes);
                    container.addView(adView);
                }
                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }
                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
        }
    }
    /**
     * Puts the AdView in the container before it loads, so the banner fills in once it arrives; a
     * failed load replaces it with a StartApp banner.
     */
    public void loadAdmobBanner(final LinearLayout container) {
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.ADMOB_BANNER_THREE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("admob_banner failed", "failed");
                setupSABanner(container);
            }
        });
        // Clearing first lets each fallback replace whatever the previous attempt had added.
        container.removeAllViews();
        container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Picks the first banner network from AD_NETWORK; later steps of the chain are reached only
     * through failure callbacks.
     */
    private void initBannerAds(LinearLayout container) {
        if ("facebook".equals(AppConfig.AD_NETWORK)) {
            loadBannerAdFacebook(container);
        } else if ("admob".equals(AppConfig.AD_NETWORK)) {
            loadAdmobBanner(container);
        } else {
            setupSABanner(container);
        }
    }
    /**
     * Last step of the banner chain; a failure here is only logged and nothing further is tried.
     */
    private void setupSABanner(final LinearLayout container) {
        Banner banner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Log.d("sa_banner loaded", "loaded");
            }
            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d("sa_banner failed", "failed");
            }
            @Override
            public void onClick(View view) {
            }
        });
        container.removeAllViews();
        container.addView(banner);
    }
    /**
     * Only when UPDATE is "1": the dialog cannot be cancelled and has one button.
     */
    void checkUpdate() {
        if ("1".equals(AppConfig.UPDATE)) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog_Alert);
            alertDialogBuilder.setTitle("Our App got an Update");
            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder
                    .setMessage( AppConfig.UPDATE_CONTENT)
                    .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.NEW_APP)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(number_screen.this, "No app can open " + AppConfig.NEW_APP, Toast.LENGTH_SHORT).show();
                            }
                            // Runs whether or not the link could be opened, so this screen closes
                            // in both cases.
                            finish();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }
    /**
     * commit writes synchronously, so a hasRated call right after this sees "1"; the boolean
     * result is not checked.
     */
    public void heRated() {
        SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        mEditor.putString("rated", "1");
        mEditor.commit();
    }
    /**
     * Check if user has rated the app
     *
     * @return "1" if the user has given a star rating, "0" otherwise
     */
    public String hasRated() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        // Logs session_count with -1 when it has never been stored; the value is not used for the
        // result.
        Log.d("session_count",pref.getInt("session_count",-1)+"");


        // A missing key yields "0", so a fresh install counts as not rated.
        return pref.getString("rated", "0"); // default is 0

    }

}
