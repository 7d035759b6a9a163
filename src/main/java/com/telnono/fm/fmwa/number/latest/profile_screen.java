/*
 * Collects a name and, when it is longer than three characters, opens user_load_screen and asks
 * showAds for an interstitial; shorter input only shows a toast. In onCreate it also fills
 * banner_container with a banner and preloads interstitials from Audience Network, AdMob and
 * StartApp using the *_ONE ids. The banner works as a failure chain: an Audience Network native
 * banner falls back to AdMob on error, and AdMob falls back to StartApp on failure.
 * AppConfig.AD_NETWORK picks the link where the chain starts. showAds uses the same AD_NETWORK
 * ordering as the start screen, and loaded interstitials request a new ad after being closed.
 */
package com.telnono.fm.fmwa.number.latest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class profile_screen extends AppCompatActivity {
    /**
     * Here the imported InterstitialAd is AdMob's class, so the Audience Network field on the next
     * line is fully qualified.
     */
    private InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd interstitialAd;

    private InterstitialAd RInterstitialAd;
    private StartAppAd startAppAd;

    EditText user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_user);


       // new instance of ads from facebook audience
        AudienceNetworkAds.initialize(this);

        // new instance of ads of admob
        MobileAds.initialize(this);

        // new instance of ads of star app id
        StartAppSDK.init(this, AppConfig.SA_ID, true);
        StartAppAd.disableSplash();
        // Created after SDK init and before loadSAInter, which calls loadAd on it.
        startAppAd = new StartAppAd(this);

        loadInterstitialFacebook();
        loadAdmobInter();
        loadSAInter();


        // The same container is handed down the banner chain; the AdMob and StartApp steps clear
        // it before adding their own view.
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        initBannerAds(bannerContainer);

        findViewById(R.id.button4)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        user = findViewById(R.id.editText3);
                        // The length is taken without trimming, so spaces count. For example,
                        // "Anna" (4) passes, while "Bob" (3) gets the "Name is incorrect." toast
                        // and nothing opens.
                        if (user.getText().toString().length()>3){
                            startActivity(new Intent(profile_screen.this, user_load_screen.class));
                            showAds();
                        }else {
                            Toast.makeText(profile_screen.this,"Name is incorrect.",Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }


    //loading ads from the facebook
    private void loadBannerAdFacebook(final LinearLayout bannerAdViewContainer) {
        System.out.println("fb_banner : " + AppConfig.FB_NB_ONE);
        // An empty id only shows a toast and does not continue to AdMob; the chain moves on only
        // from onError.
        if (AppConfig.FB_NB_ONE.equals("")) {
            Toast.makeText(this, "The Facebook banner wasn't loaded yet.", Toast.LENGTH_LONG).show();

        } else {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(this,AppConfig.FB_NB_ONE);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A load error hands the same container to the AdMob banner, which may in turn
                    // fall back to StartApp.
                    loadAdmobBanner(bannerAdViewContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than this banner's own instance.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Create native UI using the ad metadata.
                    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                            .setBackgroundColor(getResources().getColor(R.color.ads_bg))
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(getResources().getColor(R.color.ads_button_bg))
                            .setButtonTextColor(Color.WHITE);
                    // Renders the native banner into a 50dp-high template, using the colors chosen
                    // above.
                    View adView = NativeBannerAdView.render(profile_screen.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, viewAttributes);
                    // Added without clearing first; the later fallbacks do the clearing.
                    bannerAdViewContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Request an ad
            nativeBannerAd.loadAd();
        }
    }

    //loading ads from the admob
    public void loadAdmobBanner(final LinearLayout container) {
        // SMART_BANNER sizes the banner to the screen width; the unit id comes from
        // ADMOB_BANNER_ONE.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.ADMOB_BANNER_ONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("admob_banner failed","failed");
                // Failure passes the container to StartApp, whose setup replaces this AdView.
                setupSABanner(container);


            }
        });

        // Clearing first keeps one banner view in the container. For example: Audience Network
        // fails, AdMob clears and adds its view, AdMob fails, then StartApp clears and adds its
        // Banner.
        container.removeAllViews();
        container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Picks the first link of the banner chain. Any AD_NETWORK value other than "facebook" or
     * "admob" goes straight to StartApp, which has no further fallback.
     */
    private void initBannerAds(LinearLayout container) {
        if ("facebook".equals(AppConfig.AD_NETWORK)){
            loadBannerAdFacebook(container);
        }else if ("admob".equals(AppConfig.AD_NETWORK)){
            loadAdmobBanner(container);
        }else{

            setupSABanner(container);
        }
    }

    //loading ads from the star app
    private void setupSABanner(final LinearLayout container){
        // The StartApp Banner is the last link of the chain; its listener only logs, so a failure
        // here leaves the container holding an empty banner view.
        Banner startAppBanner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Log.d("sa_banner loaded","loaded");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d("sa_banner failed","failed");
            }

            @Override
            public void onClick(View view) {
            }
        });
        // Removes whatever an earlier link added before inserting the StartApp banner.
        container.removeAllViews();
        container.addView(startAppBanner);

    }

    //loading ad from the facebook interstitial
    private void loadInterstitialFacebook(){

        //FBInterstitialAd ads id
        if (AppConfig.FB_INTER_ONE.equals("")){
            // With FB_INTER_ONE empty, interstitialAd stays null and only this toast appears.
            Toast.makeText(this, "Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();


        }else{

            if (AppConfig.FB_INTER_ONE != null) {
                interstitialAd = new com.facebook.ads.InterstitialAd(this, AppConfig.FB_INTER_ONE);
            }
            interstitialAd.loadAd();
        }



    }

   //loading ads from the admob
    void loadAdmobInter() {
        //AdmobInterstitialAd ads id

        mInterstitialAd = new InterstitialAd(this);
        // Same setup as on the start screen, but with ADMOB_INTER_ONE.
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_ONE);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("onAdFailedToLoad","onAdLoaded");

            }

            @Override
            public void onAdLoaded() {
                Log.d("onAdLoaded","onAdLoaded");
            }


            @Override
            public void onAdClosed() {
                // A new request after each close lets a later showAds find an AdMob ad ready
                // again.
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest);
            }


        };
        // Set an AdListener on the InterstitialAd.
        mInterstitialAd.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    //loading ad from the star app
    private void loadSAInter(){
        // Both callbacks only log; if this load fails, showAds may call loadAd() again when
        // nothing is ready.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d("onReceiveAdstartapp", "loaded");


            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d("adFailedstartrapp", ad.getErrorMessage());
            }
        });
    }

    /**
     * Runs right after startActivity for user_load_screen and shows at most one interstitial.
     * Example: AD_NETWORK is "facebook", the Audience Network ad is not loaded and the AdMob ad is
     * loaded, so mInterstitialAd.show() runs.
     */
    public void showAds() {
        Log.d("showinter","--"+interstitialAd.isAdLoaded());
        try {
            if ("facebook".equals(AppConfig.AD_NETWORK)){
                if (interstitialAd.isAdLoaded()){
                    showFBInter();

                }else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else if(startAppAd.isReady()){
                        startAppAd.showAd();
                    }else {
                        startAppAd.loadAd();
                    }
                }
            }else if("admob".equals(AppConfig.AD_NETWORK)){

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }else if(interstitialAd.isAdLoaded()){
                    showFBInter();

                }else if(startAppAd.isReady()){
                    startAppAd.showAd();

                }else {
                    startAppAd.loadAd();
                }
            }else{

                if(startAppAd.isReady()){
                    startAppAd.showAd();

                }else {
                    startAppAd.loadAd();
                }
            }

        }catch (Exception e){
            Log.d("showintererr","showintererr");
            e.printStackTrace();
        }


    }

    /**
     * The listener is set after show and only reloads on dismiss. Its other callbacks are empty,
     * so load errors after that are not reported here.
     */
    private void showFBInter() {

        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Starting a new load after dismissal lets the next showAds find isAdLoaded()
                    // true again.
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }

    }


}
