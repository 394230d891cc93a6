/*
 * Holds one skin bitmap for the whole app. Startup loads the skin list through AppDataMgr, and
 * SetSkin stores a bitmap that two getters return, either as stored or passed through
 * ImageProcessor.ScaleBitmap with 1024.
 */
package com.velmetro.girlskin;

import android.app.Application;
import android.graphics.Bitmap;

import com.velmetro.imageprocessor.ImageProcessor;

public class BodyMgr extends Application {
    Bitmap skin;
    @Override
    public void onCreate() {
        super.onCreate();
        AppDataMgr.LoadSkinList(this);
    }

    public void SetSkin(Bitmap _skin){
        skin = _skin;
    }

    public Bitmap GetSkinToViewIn3D(){
        return ImageProcessor.ScaleBitmap(skin,1024);
    }
    public Bitmap GetNewSkin(){
        return skin;
    }
}
