/*
 * Builds a SkinRenderer on the application's skin and hands it to the GLSurfaceView, which draws
 * on its own thread; a button opens MoreAppsActivity. The pause and resume calls pass the
 * activity's life cycle on to the view, which GLSurfaceView needs in order to stop and restart
 * rendering.
 */
package com.velmetro.girlskin;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the app's current skin on a turning 3D model.
 */
public class View3dActivity extends Activity {
    GLSurfaceView glView;
    SkinRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view3d);
        glView = (GLSurfaceView) findViewById(R.id.glView);
        renderer = new SkinRenderer(((BodyMgr) getApplication()).GetSkinToViewIn3D());
        glView.setRenderer(renderer);
        findViewById(R.id.moreAppsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(View3dActivity.this, MoreAppsActivity.class));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        glView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
    }
}
