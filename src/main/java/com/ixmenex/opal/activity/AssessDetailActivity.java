/*
 * Shows one product review. It reads the review id from the intent, posts it as JSON, and fills
 * the reviewer's avatar, name, score, date, text, photo grid and label strip from the reply. Both
 * lists start empty and are filled in initAdapterView, which runs only on a success code. Tapping
 * a photo opens ImageViewActivity with the raw comma string and the tapped index.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.AssessDetailAdapter;
import com.ixmenex.opal.adapter.AssessLabelAdapter;
import com.ixmenex.opal.bean.AssessDetailResponseData;
import com.ixmenex.opal.callback.AssessDetailCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class AssessDetailActivity extends BaseActivity {

    ImageView avatarImage;
    TextView name;
    AppCompatRatingBar ratingBar;
    TextView time;
    TextView content;
    RecyclerView mAssessCommodityRecyclerView;
    RecyclerView mAssessLabelRecycleView;

    private AssessDetailAdapter mAssessDetailAdapter;
    private AssessLabelAdapter mAssessLabelAdapter;
    private List<String> mImageData = new ArrayList<>();
    private List<String> mLabelData = new ArrayList<>();
    /**
     * The comma list as received, kept to pass on to ImageViewActivity; stays null when the reply
     * has no images.
     */
    private String imageDataString;
    private String token;
    private String AssessDetailURL = "https://opal.example/api/product/detailProductComment";
    /**
     * The id goes as a string, e.g. {"id":"42"}.
     */
    private HashMap<String, String> detailMap = new HashMap<>();

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        // The request starts only after the adapters exist, since the reply fills them.
        AssessDetailApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        // A missing extra sends id "0".
        int id = getIntent().getIntExtra("id", 0);
        detailMap.put("id", String.valueOf(id));

        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//屏蔽虚拟键
        loadingDialog.setCanceledOnTouchOutside(false);//禁止点击屏幕隐藏进度框
    }

    private void initView() {
        mAssessDetailAdapter = new AssessDetailAdapter(mImageData, this);
        // Photos show in a three-column grid; labels show in one unreversed horizontal row.
        mAssessCommodityRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAssessCommodityRecyclerView.setAdapter(mAssessDetailAdapter);

        mAssessLabelAdapter = new AssessLabelAdapter(mLabelData, this);
        mAssessLabelRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAssessLabelRecycleView.setAdapter(mAssessLabelAdapter);

        mAssessDetailAdapter.setOnItemClickListener(new AssessDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AssessDetailActivity.this, ImageViewActivity.class);
                // The viewer gets the whole comma string plus the index into mImageData, not the
                // filtered list itself.
                intent.putExtra("imageList", imageDataString);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void AssessDetailApi() {
        // Code 0 fills the page; 5002 or 403 shows the re-login message and opens LoginActivity in
        // a cleared task; any other code toasts the server's message.
        OkHttpUtils.postString()
                .url(AssessDetailURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().
                        toJson(detailMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AssessDetailCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AssessDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AssessDetailResponseData response, int id) {
                        if (response.getCode() == 0) {
                            initAdapterView(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(AssessDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AssessDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(AssessDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initAdapterView(AssessDetailResponseData response) {
        // The avatar field is a path appended to the server host.
        Glide.with(this)
                .load("https://opal.example" + response.getData().getAvatar())
                .apply(ImageUtil.options)
                .into(avatarImage);

        name.setText(response.getData().getUserName());
        ratingBar.setRating(response.getData().getScore());
        // Keeps the first ten characters, so a value like yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd;
        // a string shorter than ten would throw.
        time.setText(response.getData().getCreateTime().substring(0, 10));
        content.setText(response.getData().getContent());

        // An empty string hides the grid. Otherwise the value is split on commas and empty pieces
        // are dropped, so "a.jpg,,b.jpg" gives [a.jpg, b.jpg].
        if (response.getData().getCommentImgs().equals("")) {
            mAssessCommodityRecyclerView.setVisibility(View.GONE);
        } else {
            imageDataString = response.getData().getCommentImgs();
            for (String commentImg : imageDataString.split(",")) {
                if (!commentImg.equals("")) {
                    mImageData.add(commentImg);
                }
            }
            mAssessDetailAdapter.setData(mImageData);
        }

        // Labels follow the same rule, parsed as a plain comma list, and an empty value hides the
        // strip.
        if (response.getData().getCommentLabelJson().equals("")) {
            mAssessLabelRecycleView.setVisibility(View.GONE);
        } else {
            for (String commentLabel : response.getData().getCommentLabelJson().split(",")) {
                if (!commentLabel.equals("")) {
                    mLabelData.add(commentLabel);
                }
            }
            mAssessLabelAdapter.setData(mLabelData);
        }
    }

    /**
     * Bound to the back image's click.
     */
    public void onReturn() {
        finish();
    }
}
