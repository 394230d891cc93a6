package com.velmetro.imageprocessor;

import android.graphics.Bitmap;

public class ImageProcessor {
    /**
     * Returns a copy scaled to the given width, the height keeping the aspect; unfiltered, so the
     * pixels stay sharp.
     */
    public static Bitmap ScaleBitmap(Bitmap bitmap, int width){
        // Integer math rounds the height down: 64×32 scaled to width 1024 gives 32 × 1024 / 64 =
        // 512.
        return Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), false);
    }
}
