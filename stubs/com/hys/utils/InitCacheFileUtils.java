// Stand-in for com.hys.utils.InitCacheFileUtils: makes the image folder <sdcard>/dirName/imgDirName.
package com.hys.utils;

import java.io.File;

public class InitCacheFileUtils {
    public static void initImgDir(String dirName, String imgDirName) {
        new File(new SdcardUtils().getSDPATH() + dirName + "/" + imgDirName).mkdirs();
    }
}
