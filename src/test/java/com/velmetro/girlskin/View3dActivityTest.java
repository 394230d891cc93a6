/*
 * Sets a blank 64 by 32 skin on the application and starts View3dActivity. It checks the
 * renderer's bitmap, the head front face's texture area, and that the more-apps button starts
 * MoreAppsActivity.
 */
package com.velmetro.girlskin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class View3dActivityTest {
    @Test
    public void showsTheCurrentSkinAndOpensMoreApps() {
        ((BodyMgr) RuntimeEnvironment.getApplication()).SetSkin(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        View3dActivity activity = Robolectric.setupActivity(View3dActivity.class);
        // The renderer's bitmap is expected at sixteen times the set skin's size.
        assertEquals(1024, activity.renderer.skin.getWidth());
        assertEquals(512, activity.renderer.skin.getHeight());

        // The head's front face is the box's fourth face: its six vertices from float 36 on.
        float minU = 64, maxU = 0, minV = 64, maxV = 0;
        // Texture coordinates are fractions, and texHeight is 64 × 512 / 1024 = 32, so u × 64 and
        // v × 32 give skin pixels. The front face, AddFace(u + d, v + d, w, h) with u, v 0 and w,
        // h, d 8, spans 8 to 16.
        for (int i = 36; i < 48; i += 2) {
            float u = activity.renderer.texCoords.get(i) * 64, v = activity.renderer.texCoords.get(i + 1) * 32;
            minU = Math.min(minU, u);
            maxU = Math.max(maxU, u);
            minV = Math.min(minV, v);
            maxV = Math.max(maxV, v);
        }
        assertEquals(8, minU, 0.001);
        assertEquals(16, maxU, 0.001);
        assertEquals(8, minV, 0.001);
        assertEquals(16, maxV, 0.001);

        activity.findViewById(R.id.moreAppsBtn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), started.getComponent().getClassName());
    }
}
