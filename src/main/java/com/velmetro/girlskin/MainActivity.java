/*
 * Launch screen that shows AppDataMgr.SkinList as a grid under a custom title bar, with ads.
 * onCreate builds the bar and then calls Start, which fills the grid. Tapping a cell puts that
 * entry's JSON object, as text, into the "skin" extra and opens SubActivity. InitAds loads a
 * banner and an interstitial, and requests a new interstitial each time one closes.
 */
package com.velmetro.girlskin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONException;

public class MainActivity extends Activity{

    /**
     * Static, so it is shared by every instance of this activity; each Start call replaces it.
     */
    static MainGridViewAdapter adapter;
    static Boolean mIsConnected = false;
    String s = "";
    private ProgressBar bar;
    GridView mGridView;
    InterstitialAd mInterstitialAd;
    final String adsString = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The bar is hidden here and shown again at the end of CreateActionBar, once its custom
        // view is set.
        getActionBar().hide();
        CreateActionBar();

        Start();
    }

    private void Start(){
        mIsConnected = true;
        setContentView(R.layout.activity_main);
        mGridView = (GridView) findViewById(R.id.gridView);
        // The adapter takes each cell's label from the "NAME" key of the matching SkinList object.
        adapter = new MainGridViewAdapter(this, AppDataMgr.SkinList,"NAME");
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    Intent intent = new Intent(getApplicationContext(), SubActivity.class);
                    // The grid position indexes SkinList directly, so cell order must match array
                    // order. The object is sent as a JSON string because an Intent extra cannot
                    // hold a JSONObject.
                    intent.putExtra("skin", AppDataMgr.SkinList.getJSONObject(position).toString());
                    if (intent != null) {
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // InitAds runs after setContentView because it looks up adView in the current layout.
        InitAds();
    }

    private void InitAds(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd  = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(adsString);
        // Reloading when the ad closes keeps a fresh interstitial ready for the next ShowAd call.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest1);
    }

    private void ShowAd(){
        // If no interstitial has loaded yet, nothing is shown and the request is not queued.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void CreateActionBar(){
        Typeface font = Typeface.createFromAsset( getAssets(), "Minecrafter.Reg.ttf" );
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.sub_actionbar, null);
        mActionBar.setCustomView(mCustomView);
        ((TextView)mActionBar.getCustomView().findViewById(R.id.nameSkin)).setTypeface(font);
        ((TextView)mActionBar.getCustomView().findViewById(R.id.nameSkin)).setText("GIRL SKINS");
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.show();
    }
}
