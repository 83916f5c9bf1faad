// Stand-in for zxinglibrary's ZxingConfig (com.yzq.zxinglibrary.bean): options handed to CaptureActivity.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean showbottomLayout = true;
    private boolean showAlbum = true;

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    /** The album button is part of the bottom layout. */
    public boolean albumShown() {
        return showbottomLayout && showAlbum;
    }

    // No beep, vibration or torch here: the picture comes from the camera app or the album.
    public void setPlayBeep(boolean playBeep) {
    }

    public void setShake(boolean shake) {
    }

    public void setShowFlashLight(boolean showFlashLight) {
    }
}
