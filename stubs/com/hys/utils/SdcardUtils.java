// Stand-in for com.hys.utils.SdcardUtils: the external storage root, ending in "/".
package com.hys.utils;

import android.os.Environment;

public class SdcardUtils {
    public String getSDPATH() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/"; }
}
