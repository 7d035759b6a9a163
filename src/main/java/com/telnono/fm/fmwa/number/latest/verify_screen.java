package com.telnono.fm.fmwa.number.latest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class verify_screen extends AppCompatActivity {

    Button v_sms;
    EditText code;
    com.facebook.ads.InterstitialAd interstitialAd;
    private StartAppAd startAppAd ;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_verify_numbre);


        addListenerOnButton();

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        StartAppSDK.init(this,AppConfig.SA_ID, true);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(this);

        loadInterstitialFacebook();
        loadAdmobInter();
        loadSAInter();

        initBannerAds(findViewById(R.id.banner_container));

        Bundle extras = getIntent().getExtras();
        final String sms =(String) extras.get("sms");

        code = findViewById(R.id.editText2);
        code.setEnabled(false);

        v_sms.setEnabled(false);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                code.setText(sms);
                v_sms.setEnabled(true);

            }
        }, 2000);



    }

    public void addListenerOnButton() {

        v_sms = findViewById(R.id.button3);

        v_sms.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(verify_screen.this, loading_screen.class));

                showAds();


            }

        });

    }

    private void loadInterstitialFacebook() {

        if (AppConfig.FB_INTER_FOUR.equals(""))
        {
            Toast.makeText(this,"Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();
        }
        else {
            if (AppConfig.FB_INTER_FOUR != null) {
                interstitialAd = new com.facebook.ads.InterstitialAd(this, AppConfig.FB_INTER_FOUR );
            }

            interstitialAd.loadAd();}
    }


    void loadAdmobInter() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_FOUR );
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("onAdLoaded","onAdLoaded");
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("onAdFailedToLoad","onAdLoaded");
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        // Load ads into Interstitial Ads
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void loadSAInter() {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Log.d("onReceiveAdstartapp", "loaded");


            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.d("adFailedstartrapp", ad.getErrorMessage());


            }
        });

    }



    public void showAds() {
        Log.d("showinter","--" + interstitialAd.isAdLoaded());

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


            } else {
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            }
        }catch (Exception e)
        {

            Log.d("showintererr","showintererr");
            e.printStackTrace();
        }
    }


    private void showFBInter() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    // Interstitial ad displayed callback
                }


                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Interstitial dismissed callback
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Ad impression logged callback
                }
            });
        }
    }



    private void loadBannerAdFacebook(final LinearLayout container) {
        System.out.println("fb_banner : " + AppConfig.FB_NB_TWO);

        if (AppConfig.FB_NB_TWO.equals("")) {
            Toast.makeText(this, "The Facebook banner wasn't loaded yet.", Toast.LENGTH_LONG).show();
        } else {

            final com.facebook.ads.NativeBannerAd nativeBannerAd = new com.facebook.ads.NativeBannerAd(this, AppConfig.FB_NB_TWO);
            nativeBannerAd.setAdListener(new com.facebook.ads.NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    loadAdmobBanner(container);

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }


                    NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                            .setBackgroundColor(getResources().getColor(R.color.ads_bg))
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(getResources().getColor(R.color.ads_button_bg))
                            .setButtonTextColor(Color.WHITE);



                    View adView = com.facebook.ads.NativeBannerAdView.render(verify_screen.this, nativeBannerAd, com.facebook.ads.NativeBannerAdView.Type.HEIGHT_50, attributes);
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


    public void loadAdmobBanner(final LinearLayout container) {


        AdView adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.ADMOB_BANNER_TWO);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.d("admob_banner failed", "failed");
                setupSABanner(container);
            }
        });



        container.removeAllViews();
        container.addView(adView);


        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

    }

    private void initBannerAds(LinearLayout adContainer) {

        if ("facebook".equals(AppConfig.AD_NETWORK))
        {
            loadBannerAdFacebook(adContainer);
        }
        else if ("admob".equals(AppConfig.AD_NETWORK))
        {
            loadAdmobBanner(adContainer);
        }
        else {
            setupSABanner(adContainer);
        }
    }


    private void setupSABanner(final LinearLayout container) {

        Banner sa_banner = new Banner(this, new BannerListener() {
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
        container.addView(sa_banner);
    }


}
