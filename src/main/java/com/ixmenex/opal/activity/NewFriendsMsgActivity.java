/*
 * Shows the friend requests that other users have sent and lets the user accept or refuse each
 * one. onCreate binds the views, then initData reads the token, builds a non-cancelable loading
 * dialog and attaches an adapter with a click listener; only after that does
 * onFriendApplicationApi post for the list. Both requests post JSON with the token and language
 * headers, show the dialog in onBefore and hide it in onAfter. friendApplicationResponseData is
 * shared state: each successful list response replaces it, and the click handler reads the user id
 * from it by position. Accepting or refusing a request triggers a fresh list load.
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
import com.ixmenex.opal.adapter.FriendApplicationAdapter;
import com.ixmenex.opal.bean.FriendApplicationResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.FriendApplicationCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 对方邀请你添加好友的通知
 */

public class NewFriendsMsgActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then and any use must come after
     * that call.
     */
    RecyclerView applicationNoticeRecycler;

    private LoadingDialog loadingDialog;
    private FriendApplicationAdapter friendApplicationAdapter;
    private FriendApplicationResponseData friendApplicationResponseData;
    private String token;
    private String applicationURL = "https://app.example/api/easemob/listFriendApply";
    private String allowFriendApplyURL = "https://app.example/api/easemob/allowFriendApply";
    /*请求体的参数*/
    private Map<String, String> applyMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends_msg);
        // Must come before initData, which calls setLayoutManager on the bound RecyclerView.
        ButterKnife.bind(this);
        initData();
        onFriendApplicationApi();
    }

    private void initData() {
        //token
        token = TokenUtil.stringToken(this);
        //dialog
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Neither a back press nor an outside touch dismisses the dialog, so it stays up until
        // onAfter closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        //apapter
        friendApplicationResponseData = new FriendApplicationResponseData();
        friendApplicationAdapter = new FriendApplicationAdapter(friendApplicationResponseData, this);
        applicationNoticeRecycler.setLayoutManager(new LinearLayoutManager(this //实例化线性布局管理器
                , LinearLayoutManager.VERTICAL, false));//设置recyclerview方向（横或竖）及排序（顺序或倒序）
        applicationNoticeRecycler.setAdapter(friendApplicationAdapter);
        friendApplicationAdapter.setOnItemClickListener(new FriendApplicationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The adapter reports the clicked child view, and its id picks the action: agree
                // sends type 1 and refuse sends type 2, while clicks on any other view do nothing.
                // For example, tapping agree on row 3 sends the userId of getData().get(3) with
                // type 1.
                int id = view.getId();
                switch (id) {
                    case R.id.agree:            //同意
                        allowFriendApplyApi(friendApplicationResponseData.getData().get(pos).getUserId(),1);
                        break;
                    case R.id.refuse:           //拒绝
                        allowFriendApplyApi(friendApplicationResponseData.getData().get(pos).getUserId(),2);
                        break;
                }
            }
        });
    }

    //请求对方请求添加好友列表数据（打开当前页刷新）
    private void onFriendApplicationApi() {
        // The list request sends an empty string as its body.
        OkHttpUtils.postString().url(applicationURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FriendApplicationCallBack() {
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
                        Toast.makeText(NewFriendsMsgActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onResponse(FriendApplicationResponseData response, int id) {
                        // Code 0 replaces the shared response and pushes it to the adapter. Code
                        // 5002 or 403 shows the expiry message and opens LoginActivity in a new
                        // task that clears this one. Any other code shows the server's message.
                        if (response.getCode() == 0) {
                            friendApplicationResponseData = response;
                            initAdapterView();
                        }else if(response.getCode() == 5002 || response.getCode() == 403){
                            Toast.makeText(NewFriendsMsgActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewFriendsMsgActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(NewFriendsMsgActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*刷新适配器*/
    private void initAdapterView() {
        friendApplicationAdapter.setData(friendApplicationResponseData);
    }

    /*确认是否同意对方请求添加好友*/
    private void allowFriendApplyApi(int userId, int type) {
        // Both values are sent as strings inside a JSON object; for example, userId 42 with type 1
        // becomes the strings "42" and "1".
        applyMap.put("userId", String.valueOf(userId));
        applyMap.put("type", String.valueOf(type));
        OkHttpUtils.postString().url(allowFriendApplyURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(applyMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {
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
                        Toast.makeText(NewFriendsMsgActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        // The server message is shown for every response code, so codes 5002 and
                        // 403 produce two toasts in a row. On code 0 the list is reloaded, which
                        // shows the dialog again.
                        Toast.makeText(NewFriendsMsgActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        if (response.getCode() == 0) {
                            onFriendApplicationApi();//重新请求好友申请列表更新界面
                        }else if(response.getCode() == 5002 || response.getCode() == 403){
                            Toast.makeText(NewFriendsMsgActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewFriendsMsgActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Closes the activity; it is called from the back image click set up by the view binding.
     */
    public void onReturn() {
        finish();
    }
    
}
