/*
 * Shows a start screen that sets up three ad SDKs (Audience Network, AdMob, StartApp) and preloads
 * one interstitial from each using the *_TWO ids. A tap on the start image button, or a call to
 * download, opens loading_screen and then asks showAds for an interstitial. showAds picks the
 * order from AppConfig.AD_NETWORK: "facebook" tries Audience Network, then AdMob, then StartApp;
 * "admob" tries AdMob, then Audience Network, then StartApp; any other value uses StartApp alone.
 * The AdMob and Audience Network interstitials request a new ad when closed, so a later tap can
 * show one again.
 */
package com.telnono.fm.fmwa.number.latest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class open_screen extends AppCompatActivity {

     ImageButton Button_start;
     /**
      * Fully qualified because the imported InterstitialAd name refers to the Audience Network
      * class used by the next field.
      */
     private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
     /**
      * Remains null when FB_INTER_TWO is empty, because loadInterstitialFacebook then only shows a
      * toast.
      */
     InterstitialAd interstitialAd;
     private StartAppAd startAppAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_open);
        // The click listener is set before any ad loads, so an early tap still runs showAds, which
        // may find nothing ready and only start a StartApp load.
        addListenerOnButton();


        // new instance of ads from facebook audience
        AudienceNetworkAds.initialize(this);

        // new instance of ads of admob
        MobileAds.initialize(this);

        // new instance of ads of star app id
        StartAppSDK.init(this, AppConfig.SA_ID, true);
        // Turns off StartApp's own splash ad; it is called after StartAppSDK.init.
        StartAppAd.disableSplash();
        // Must be created before loadSAInter and showAds, which both call methods on startAppAd.
        startAppAd = new StartAppAd(this);

        // loading ads from facebook
        loadInterstitialFacebook();

        //loading ads from admob
        loadAdmobInter();

        // loading ads from star app
        loadSAInter();

        // change the button text when SHOW is not "1"
        if (!"1".equals(AppConfig.SHOW)){

            (( Button) findViewById(R.id.button5)).setText("Try Again");
        }

    }

    /**
     * Takes a View so it fits the click-handler signature; it does the same thing as the image
     * button's listener.
     */
    public void download(View view){
        startActivity(new Intent(this, loading_screen.class));
        showAds();

    }

    public void addListenerOnButton() {
        Button_start = findViewById(R.id.imageButton3);
        Button_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(open_screen.this, loading_screen.class));
                showAds();
            }

        });
    }


    /**
     * With a non-empty FB_INTER_TWO, this creates the Audience Network interstitial and starts
     * loading it; its listener is attached only later, in showFBInter.
     */
    private void loadInterstitialFacebook(){

        //FBInterstitialAd ads id
        if (AppConfig.FB_INTER_TWO.equals("")){
            Toast.makeText(this, "Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();


        }else{

            if (AppConfig.FB_INTER_TWO != null) {
                interstitialAd = new InterstitialAd(this, AppConfig.FB_INTER_TWO);
            }
            interstitialAd.loadAd();
        }

    }

    /**
     * Builds the AdMob interstitial for ADMOB_INTER_TWO. It installs a listener that only logs
     * load results and asks for a new ad after each close.
     */
    void loadAdmobInter() {
        //AdmobInterstitialAd ads id

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_TWO);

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
                // Reloading on close means the next showAds call can find isLoaded() true again
                // without another call to loadAdmobInter.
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

    //loading ad from star app ad
    private void loadSAInter(){
        // Preloads a StartApp interstitial; both callbacks only log, so a failure leaves showAds
        // to retry with loadAd().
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
     * Shows at most one interstitial per call. Example: AD_NETWORK is "admob", AdMob is not loaded
     * and the Audience Network ad is loaded, so showFBInter runs. When no source is ready,
     * startAppAd.loadAd() starts a load without a listener, so this tap shows nothing but a later
     * tap may.
     */
    public void showAds() {
        Log.d("showinter","--"+interstitialAd.isAdLoaded());
        // Any exception from an SDK call in the branches below is logged here instead of leaving
        // the click handler.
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
     * Checks isAdLoaded again before show. The listener is attached only after the first show, and
     * only its dismiss callback does any work.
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
                    // Requests a new Audience Network ad once the user closes the current one, so
                    // isAdLoaded can become true again.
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
