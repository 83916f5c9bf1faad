// Stand-in for me.nereo.multi_image_selector.MultiImageSelector: starts MultiImageSelectorActivity, which returns the
// chosen image paths as the ArrayList<String> extra "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    private boolean camera, multi;
    private int count = 9;

    public static MultiImageSelector create() { return new MultiImageSelector(); }

    public MultiImageSelector showCamera(boolean show) {
        camera = show;
        return this;
    }

    public MultiImageSelector count(int max) {
        count = max;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra("show_camera", camera).putExtra("max_select_count", multi ? count : 1), requestCode);
    }
}
