/*
 * Shows one skin, passed as a JSON string under the "skin" extra: the action bar shows its NAME in
 * a custom view, and Glide fetches the image at its SKIN value. When the bitmap arrives, the
 * callback hands it to the application object as the current skin, shows it and enables the 3D
 * button. That button opens View3dActivity, and the back button in the action bar closes this
 * page.
 */
package com.velmetro.girlskin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One skin's page: shows the skin passed under "skin" and makes it the app's current skin.
 */
public class SubActivity extends Activity {
    ImageView skinImage;
    Button view3dBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        skinImage = (ImageView) findViewById(R.id.skinImage);
        view3dBtn = (Button) findViewById(R.id.view3dBtn);
        view3dBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubActivity.this, View3dActivity.class));
            }
        });
        // A malformed extra, or one without NAME or SKIN, lands in the catch: the error is
        // printed, and no title, image or skin is set here, nor is the button enabled.
        try {
            JSONObject skin = new JSONObject(getIntent().getStringExtra("skin"));
            CreateActionBar(skin.getString("NAME"));
            // The button stays disabled until the skin has arrived, so the 3D view always has one.
            Glide.with(this)
                    .load(skin.getString("SKIN"))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ((BodyMgr) getApplication()).SetSkin(resource);
                            skinImage.setImageBitmap(resource);
                            view3dBtn.setEnabled(true);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting only DISPLAY_SHOW_CUSTOM turns the other display options off, so the bar shows just
     * the inflated sub_actionbar view, whose title uses the font file from assets and whose back
     * button finishes this activity.
     */
    private void CreateActionBar(String name){
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(R.layout.sub_actionbar);
        TextView nameSkin = (TextView) mActionBar.getCustomView().findViewById(R.id.nameSkin);
        nameSkin.setTypeface(Typeface.createFromAsset(getAssets(), "Minecrafter.Reg.ttf"));
        nameSkin.setText(name);
        mActionBar.getCustomView().findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
