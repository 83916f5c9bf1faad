/*
 * Lists the signed-in user's chat friends. onCreate sets up the recycler with an empty response
 * object and a row-tap handler, then fetches the list behind a blocking loading dialog. On success
 * the response replaces both the field and the adapter's data, and the empty-state layout is
 * toggled. The tap handler reads the field when the tap happens, so it always indexes the list
 * currently shown.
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
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 好友列表: the chat friends (requests accepted either way), one row per user with the same
 * fields as people nearby; a tap opens the user's page.
 */
public class FriendListActivity extends BaseActivity {

    private String friendListURL = "https://app.example/api/easemob/listFriend";
    /**
     * Starts empty so the adapter has data before the request answers; on success it is replaced
     * whole, never merged.
     */
    private PeopleNearbyResponseData friendListResponseData = new PeopleNearbyResponseData();
    private PeopleNearbyAdapter friendListAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        RecyclerView friendRecycler = findViewById(R.id.friend_recycler);
        friendListAdapter = new PeopleNearbyAdapter(friendListResponseData, this);
        friendRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        friendRecycler.setAdapter(friendListAdapter);
        // The position indexes friendListResponseData.getData(). userId, avatar, name and
        // signature go as extras to PersonCenterActivity, which gets no other input from here.
        friendListAdapter.setOnItemClickListener((view, position) -> {
            PeopleNearbyResponseData.DataBean friend = friendListResponseData.getData().get(position);
            startActivity(new Intent(this, PersonCenterActivity.class).putExtra("userId", friend.getUserId())
                    .putExtra("avatar", friend.getAvatar()).putExtra("name", friend.getUserName()).putExtra("signature", friend.getSignature()));
        });
        friendListApi();
    }

    private void friendListApi() {
        OkHttpUtils.postString()
                .url(friendListURL)
                .addHeader("token", TokenUtil.stringToken(this))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PeopleNearbyCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog cannot be cancelled, so the screen is blocked until onAfter
                        // closes it when the call ends.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The list keeps whatever it showed before, which on the first load is
                        // nothing.
                        Toast.makeText(FriendListActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(PeopleNearbyResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // Must be reassigned along with the adapter; otherwise taps would
                            // index the old, shorter list.
                            friendListResponseData = response;
                            friendListAdapter.setData(response);
                            // 0 friends shows the no-data layout; 3 friends hides it and shows the
                            // rows.
                            findViewById(R.id.no_data_layout).setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(FriendListActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(FriendListActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // Any other non-zero code shows the server's message and leaves the
                            // list as it was.
                            Toast.makeText(FriendListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void onReturn() {
        finish();
    }
}
