/*
 * Reads the logged-in user's data, stored as a JSON string under key userInfo in the private
 * SharedPreferences file of the same name. It returns that string either as is or parsed with Gson
 * into LoginResponseData to get the BrandDeptID.
 */
package com.ixmenex.opal.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixmenex.opal.bean.LoginResponseData;
import com.google.gson.Gson;

/**
 * 用户信息
 */
public class UserUtil {

    /**
     * 用户信息
     */
    public static String userInfo(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String userInfo = sharedPreferences.getString("userInfo", "");
        return userInfo;
    }

    /**
     * 获取当前用户的BrandDeptID
     *
     * @return int
     */
    public static int brandDeptIdUtil(Activity activity) {
        String userInfo;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userInfo = sharedPreferences.getString("userInfo", "");
        Gson gson = new Gson();
        // Requires a login response to have been stored first. The JSON is parsed afresh on each
        // call, with nothing cached.
        LoginResponseData loginResponseData = gson.fromJson(userInfo, LoginResponseData.class);
        int brandDeptID = loginResponseData.getData().getBrandDeptID();
        return brandDeptID;
    }
    
}
