/*
 * Shows one brand's image and description, both passed in through the Intent extras "imagePath"
 * and "brandContent". onCreate binds the views, then initData reads the extras, then initView uses
 * them, so that order must hold. Glide loads the image from the site host joined with imagePath.
 * The back button finishes the screen.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.util.ImageUtil;

public class BrandIntroductionActivity extends BaseActivity {
    ImageView brandImage;
    TextView brandContent;
    private String imagePath;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_introduction);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        imagePath=getIntent().getStringExtra("imagePath");
        content=getIntent().getStringExtra("brandContent");
    }

    private void initView() {
        // Glide loads asynchronously into brandImage with the shared ImageUtil.options.
        Glide.with(this)
                .load("https://opal.example"+imagePath)
                .apply(ImageUtil.options)
                .into(brandImage);
        brandContent.setText(content);

    }

    public void onReturn(){
        finish();
    }



}
