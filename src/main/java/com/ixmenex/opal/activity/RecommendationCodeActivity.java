/*
 * Shows the user's share code both as text and as a 400 by 400 QR code that carries the app icon
 * as its logo. Both are built once, in onCreate. The code is read from the stored login response
 * JSON, so the data, its sysUserVO and the share code must all be present. The QR bitmap is kept
 * in a field only so that onDestroy can recycle it.
 */
package com.ixmenex.opal.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.UserUtil;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class RecommendationCodeActivity extends BaseActivity {
    ImageView recommendationCodeImage;
    TextView recommendationCodeText;
    private Bitmap bitmap;
    private String contentString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_code);
        ButterKnife.bind(this);

        contentString = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class)
                .getData().getSysUserVO().getShareCode();

        initView();
    }

    /**
     * Must run after bind and after contentString is read, because it writes to the injected
     * views.
     */
    private void initView() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        //生成带logo图标的二维码
        bitmap = CodeCreator.createQRCode(contentString, 400, 400, logo);
        recommendationCodeImage.setImageBitmap(bitmap);
        recommendationCodeText.setText(contentString);
    }

    public void onReturn() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory at once. Nulling the field means no later code can
        // reach the recycled bitmap.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }
}
