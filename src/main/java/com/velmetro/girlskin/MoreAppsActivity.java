/*
 * Screen that lists other apps fetched as JSON, where each row opens its link. onCreate sets up
 * the title bar, shows the progress bar and starts MyTask. MyTask's background step downloads
 * app_list.json through AppDataMgr into jsonDataString. Its UI-thread step then hides the progress
 * bar, parses the "APPS" array into AppList and only after that calls Start, which attaches the
 * adapter and the click handler.
 */
package com.velmetro.girlskin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsActivity extends Activity {
    MoreApp_ListViewAdapter adapter;
    ListView mListView;
    /**
     * Written by MyTask on a background thread, and read in onPostExecute on the UI thread after
     * the fetch returns.
     */
    String jsonDataString = "";
    ProgressBar progressBar;
    /**
     * Starts empty and is replaced, not filled, in onPostExecute. Start must therefore run after
     * the parse so the adapter receives the new array.
     */
    JSONArray AppList = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        CreateActionBar();
        // Model/prepare the list view
        progressBar.setVisibility(View.VISIBLE);
        new MyTask().execute();
    }
    private void Start(){
        mListView = (ListView) findViewById(R.id.moreAppsListView);
        adapter = new MoreApp_ListViewAdapter(this, AppList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // A row without LINK still produces an intent, because optString does not
                    // throw.
                    Uri uri = Uri.parse(AppList.getJSONObject(position).optString("LINK"));
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // Open the link in its own task, kept out of this app's history
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        // If no app can handle the link, the exception is caught and the tap does
                        // nothing.
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void CreateActionBar(){
        Typeface font = Typeface.createFromAsset(getAssets(), "Minecrafter.Reg.ttf");
        ActionBar mActionBar = getActionBar();
        // Setting only DISPLAY_SHOW_CUSTOM turns off the home icon and title, so just the custom
        // view appears.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(R.layout.sub_actionbar);
        ((TextView) mActionBar.getCustomView().findViewById(R.id.nameSkin)).setTypeface(font);
        ((TextView) mActionBar.getCustomView().findViewById(R.id.nameSkin)).setText("MORE APPs");
        mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#515f8a")));
        ImageButton backBtn = (ImageButton) mActionBar.getCustomView().findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button returns to the View3dActivity below, finishing this one.
                Intent intent = new Intent(MoreAppsActivity.this, View3dActivity.class);
                // CLEAR_TOP finishes the activities above an existing View3dActivity, and
                // SINGLE_TOP lets that instance receive the intent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {

        // Back on key release returns to the View3dActivity below and consumes the event; other
        // keys are left to default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(this, View3dActivity.class);
                // Uses the same flags as the title-bar button, so both ways back behave alike.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return true;
            default:
                return false;
        }
    }

    private class MyTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread; whatever string this call returns is parsed only in
            // onPostExecute.
            jsonDataString = AppDataMgr.GetFileFromServer("app_list.json","/root/www/Android/0.APP_LIST/JSON/");
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Hidden before parsing, so the progress bar disappears even when the data fails to
            // parse and no list is shown.
            progressBar.setVisibility(View.GONE);
            try {
                JSONObject obj = new JSONObject(jsonDataString);
                // Data without an "APPS" array throws here too, so no list is built.
                AppList = obj.getJSONArray("APPS");
                // Runs on the UI thread after AppList holds the parsed array, because Start
                // touches views and hands AppList to the adapter.
                Start();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
