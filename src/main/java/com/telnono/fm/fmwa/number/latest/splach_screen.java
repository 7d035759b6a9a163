package com.telnono.fm.fmwa.number.latest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class splach_screen extends AppCompatActivity  {

    ImageButton go;
    ImageButton Button_restore;
    ConsentForm consentForm;
    private StartAppAd startAppAd ;
    InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private RequestQueue requestQueue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_splash_gold);


        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        StartAppSDK.init(this, AppConfig.SA_ID, true);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(this);


        loadInterstitialFacebook();
        loadAdmobInter();
        loadSAInter();




        go = findViewById(R.id.imageButton);
        go.setVisibility(View.INVISIBLE);

        addListenerOnButton();



        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(splach_screen.this, number_screen.class));

                showAds();


            }
        });



        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getString(R.string.gdpr_account_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        URL privacyUrl = null;
        try {


            privacyUrl = new URL(getString(R.string.Gdpr_lien));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.

                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        consentForm.load();


        requestQueue = Volley.newRequestQueue(this);
        getInfo();
    }



    public void addListenerOnButton() {

        Button_restore = findViewById(R.id.imageButton2);

        Button_restore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(splach_screen.this,
                        "C'ant find any backup in '/sdcard/whatsapp'",
                        Toast.LENGTH_SHORT).show();

            }

        });

    }



    private void loadInterstitialFacebook() {

        if (AppConfig.FB_INTER_THREE.equals(""))
        {
            Toast.makeText(this,"Fcaebook Intersital Id not found", Toast.LENGTH_LONG).show();
        }
        else {
            if (AppConfig.FB_INTER_THREE != null) {
                interstitialAd = new InterstitialAd(this, AppConfig.FB_INTER_THREE );
            }

            interstitialAd.loadAd();}
    }


    void loadAdmobInter() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTER_THREE );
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



    public void checkISP()
    {
        String[] ALLOWED_COUNTRIES = {"MA", "ID", "MM", "TZ"};
        StringRequest stringRequest = new StringRequest(Request.Method.GET,"http://www.ip-api.com/json" ,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try
                        {
                            JSONObject object = new JSONObject(response);

                            Log.d("object mediation",object.toString());
                            String operatorIsp = object.getString("isp");
                            String countryCode = object.getString("countryCode");
                            Log.d("check_isp", operatorIsp);

                            List<String> allowedCountryList = Arrays.asList(ALLOWED_COUNTRIES);

                            if (operatorIsp.toLowerCase().startsWith( "google"))
                            {
                                AppConfig.SHOW="0";
                                AppConfig.RATE="0";
                                AppConfig.UPDATE="0";
                                AppConfig.HOUSE_AD="0";
                            }



                            else if (operatorIsp.toLowerCase().startsWith( "maxis"))
                            {
                                AppConfig.SHOW="0";
                                AppConfig.RATE="0";
                                AppConfig.UPDATE="0";
                                AppConfig.HOUSE_AD="0";
                            }


                            else if (operatorIsp.toLowerCase().startsWith( "incapsula"))
                            {
                                AppConfig.SHOW="0";
                                AppConfig.RATE="0";
                                AppConfig.UPDATE="0";
                                AppConfig.HOUSE_AD="0";
                            }

                            else if (operatorIsp.toLowerCase().startsWith( "micfo"))
                            {
                                AppConfig.SHOW="0";
                                AppConfig.RATE="0";
                                AppConfig.UPDATE="0";
                                AppConfig.HOUSE_AD="0";
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Log.d("object mediation done","visible");


                                    go.setVisibility(View.VISIBLE);
                                }
                            });

                            Log.d("object mediation done","done");

                        } catch (JSONException e)
                        {
                            Log.d("NO INTERNET 1", "NO INTERNET 1");
                            e.printStackTrace();
                            Toast.makeText(splach_screen.this, "Network Connection Failed", Toast.LENGTH_SHORT).show();
                        }


                    }

                }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        error.printStackTrace();
                        Log.d("NO INTERNET 2", "NO INTERNET 2");
                        Toast.makeText(splach_screen.this, "Network Connection Failed", Toast.LENGTH_SHORT).show();

                    }
                });

        requestQueue.add(stringRequest);

    }



    public void getInfo()
    {




        StringRequest stringRequest = new StringRequest(Request.Method.GET,"http://config-server.example:8080/guide/fm" ,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try
                        {
                            JSONObject object = new JSONObject(response);

                            Log.d("object mediation",object.toString(3));

                            AppConfig.FB_NB_ONE=object.getString("FB_NB_ONE");
                            AppConfig.FB_NB_TWO=object.getString("FB_NB_TWO");
                            AppConfig.FB_NB_THREE=object.getString("FB_NB_THREE");

                            AppConfig.FB_INTER_ONE=object.getString("FB_INTER_ONE");
                            AppConfig.FB_INTER_TWO=object.getString("FB_INTER_TWO");
                            AppConfig.FB_INTER_THREE=object.getString("FB_INTER_THREE");
                            AppConfig.FB_INTER_FOUR=object.getString("FB_INTER_FOUR");

                            AppConfig.ADMOB_BANNER_ONE=object.getString("ADMOB_BANNER_ONE");
                            AppConfig.ADMOB_BANNER_TWO=object.getString("ADMOB_BANNER_TWO");
                            AppConfig.ADMOB_BANNER_THREE=object.getString("ADMOB_BANNER_THREE");

                            AppConfig.ADMOB_INTER_ONE=object.getString("ADMOB_INTER_ONE");
                            AppConfig.ADMOB_INTER_TWO=object.getString("ADMOB_INTER_TWO");
                            AppConfig.ADMOB_INTER_THREE=object.getString("ADMOB_INTER_THREE");
                            AppConfig.ADMOB_INTER_FOUR=object.getString("ADMOB_INTER_FOUR");

                            AppConfig.AD_NETWORK=object.getString("AD_NETWORK");
                            AppConfig.SA_ID=object.getString("SA_ID");
                            AppConfig.FLURRY_ID=object.getString("FLURRY_ID");
                            AppConfig.SHOW=object.getString("SHOW");
                            AppConfig.RATE=object.getString("RATE");
                            AppConfig.RATE_CONTENT=object.getString("RATE_CONTENT");
                            AppConfig.UPDATE=object.getString("UPDATE");
                            AppConfig.UPDATE_CONTENT=object.getString("UPDATE_CONTENT");
                            AppConfig.NEW_APP=object.getString("NEW_APP");

                            checkISP();


                        } catch (JSONException e)
                        {
                            Log.d("NO INTERNET 1", "NO INTERNET 1");
                            e.printStackTrace();
                            Toast.makeText(splach_screen.this, "Network Connection Failed", Toast.LENGTH_SHORT).show();
                        }


                    }

                }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        error.printStackTrace();
                        Log.d("NO INTERNET 2", "NO INTERNET 2");
                        Toast.makeText(splach_screen.this, "Network Connection Failed", Toast.LENGTH_SHORT).show();

                    }
                });

        requestQueue.add(stringRequest);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
