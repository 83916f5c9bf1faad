/*
 * Shows a list of images in a swipeable pager with a current/total counter. The intent supplies a
 * comma-separated image string and a start position; initData splits the string and sets the
 * counter, then initPager attaches the adapter, jumps to the start page and keeps the counter in
 * step as pages change.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.ImageFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageViewActivity extends BaseActivity {
    private int position;
    ViewPager viewPager;
    TextView tvNum;
    private List<String> imageList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // Binding must happen before initData, which writes to tvNum.
        ButterKnife.bind(this);
        initData();
        initPager();
    }

    private void initData(){
        position = getIntent().getIntExtra("position", 0);
        imageList = Arrays.asList(getIntent().getStringExtra("imageList").split(","));
        // The counter is 1-based: position 2 in a list of 5 images shows "3/5".
        tvNum.setText(position + 1 + "/" + imageList.size());
    }

    private void initPager(){
        ImageFragmentAdapter imageFragmentAdapter = new ImageFragmentAdapter(getSupportFragmentManager(), imageList);
        viewPager.setAdapter(imageFragmentAdapter);
        // Setting the limit to the list size keeps all pages loaded once they are created.
        viewPager.setOffscreenPageLimit(imageList.size());
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                tvNum.setText(position + 1 + "/" + imageList.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
}
