/*
 * Opens SubActivity with the second SkinList entry as its extra and checks the title. It then
 * waits for the skin to load and checks the stored bitmap's size, the enabled 3D button, and that
 * a click starts View3dActivity.
 */
package com.velmetro.girlskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {
    @Test
    public void makesTheSkinCurrentThenOpensTheView3d() throws Exception {
        BodyMgr app = (BodyMgr) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SubActivity.class)
                .putExtra("skin", AppDataMgr.SkinList.getJSONObject(1).toString());
        SubActivity activity = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.nameSkin);
        assertEquals("BLUE GIRL", title.getText().toString());
        Button view3dBtn = (Button) activity.findViewById(R.id.view3dBtn);

        // Glide delivers the bitmap through the main looper, so the loop sleeps and idles it, up
        // to 500 rounds of 10 ms, until the application reports a new skin; on timeout the size
        // checks fail.
        for (int i = 0; i < 500 && app.GetNewSkin() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap skin = app.GetNewSkin();
        assertEquals(64, skin.getWidth());
        assertEquals(32, skin.getHeight());
        assertTrue(view3dBtn.isEnabled());

        view3dBtn.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(View3dActivity.class.getName(), started.getComponent().getClassName());
    }
}
