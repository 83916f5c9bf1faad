/*
 * Shows a vertical list of nearby users fetched from a server by the device's longitude and
 * latitude, and opens a person's profile when a row is tapped. onCreate binds views, reads the
 * token and location into the request map, builds the adapter around an empty response, then posts
 * the map as JSON. The response object held in a field is shared by the adapter and the click
 * handler, so row positions index the same data list.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.PeopleNearbyAdapter;
import com.ixmenex.opal.bean.PeopleNearbyResponseData;
import com.ixmenex.opal.callback.PeopleNearbyCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.LocationUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 附近的人页面
 */

public class PeopleNearbyActivity extends BaseActivity {
    /**
     * Assigned by the view binding during ButterKnife.bind and null until then, so initView must
     * run after binding.
     */
    RecyclerView nearbyRecycler;
    private String peopleNearbyURL = "https://api.example/api/userTrend/findNearbyUsers";
    /**
     * Request body fields: holds lng and lat as strings and is serialized to JSON by Gson in
     * peopleNearbyApi.
     */
    private HashMap<String, String> peopleNearbyMap = new HashMap<>();
    private PeopleNearbyAdapter peopleNearbyAdapter;
    private String token, lng, lat;
    /**
     * Starts as an empty response and is replaced on a successful reply; the click handler reads
     * user details from it by position.
     */
    private PeopleNearbyResponseData peopleNearbyResponseData;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_nearby);
        // Order matters: binding fills nearbyRecycler, initData prepares the map, response holder
        // and dialog that initView and the request rely on, and the request goes last.
        ButterKnife.bind(this);
        initData();
        initView();
        peopleNearbyApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        // The location string is split on the comma with longitude first, so "116.4,39.9" gives
        // lng "116.4" and lat "39.9".
        lng = LocationUtil.getLngAndLat(this).split(",")[0];
        lat = LocationUtil.getLngAndLat(this).split(",")[1];
        peopleNearbyMap.put("lng", lng);
        peopleNearbyMap.put("lat", lat);
        peopleNearbyResponseData = new PeopleNearbyResponseData();
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Not cancelable by back or outside touch, so the dialog stays up until onAfter dismisses
        // it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        peopleNearbyAdapter = new PeopleNearbyAdapter(peopleNearbyResponseData, this);
        nearbyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        nearbyRecycler.setAdapter(peopleNearbyAdapter);
        peopleNearbyAdapter.setOnItemClickListener(new PeopleNearbyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PeopleNearbyActivity.this, PersonCenterActivity.class);
                // position is the adapter row, used as an index into getData() of the response
                // last given to the adapter.
                intent.putExtra("userId", peopleNearbyResponseData.getData().get(position).getUserId());
                intent.putExtra("avatar", peopleNearbyResponseData.getData().get(position).getAvatar());
                intent.putExtra("name", peopleNearbyResponseData.getData().get(position).getUserName());
                intent.putExtra("signature", peopleNearbyResponseData.getData().get(position).getSignature());
                intent.putExtra("peopleNearby", 1);
                startActivity(intent);
            }
        });
    }

    private void peopleNearbyApi() {
        // Posts the lng/lat JSON with the token and language headers; PeopleNearbyCallBack
        // delivers the reply as PeopleNearbyResponseData to onResponse.
        OkHttpUtils
                .postString()
                .url(peopleNearbyURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(peopleNearbyMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PeopleNearbyCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown before the request starts and paired with the dismiss in onAfter.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PeopleNearbyActivity.this,
                                getResources().getString(R.string.network_error),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(PeopleNearbyResponseData response, int id) {
                        // Code 0 means success: the field and the adapter are updated together so
                        // taps read the rows being shown.
                        if (response.getCode() == 0) {
                            peopleNearbyResponseData = response;
                            peopleNearbyAdapter.setData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(PeopleNearbyActivity.this,
                                    getResources().getString(R.string.authentication_expired_please_login_again),
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PeopleNearbyActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK starts login in a fresh task, removing this
                            // activity and the rest of the back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's message.
                            Toast.makeText(PeopleNearbyActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Called by the view binding when the back image is clicked.
     */
    public void onReturn() {
        this.finish();
    }
}
