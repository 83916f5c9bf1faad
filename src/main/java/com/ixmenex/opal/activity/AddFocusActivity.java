/*
 * Lets the user look up another user by phone number and then follow that user. initData reads the
 * login token and prepares a loading dialog the user cannot cancel; each request shows it in
 * onBefore and hides it in onAfter. A successful search shows the user through initContractView
 * and saves their id in addFocusMap, which onAddFocusApi later posts. The search and the follow
 * step are linked only by that map and searchContractResponseData, so the follow request targets
 * whoever the latest search left in the map.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.bean.SearchContractResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.callback.SearchContractCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class AddFocusActivity extends BaseActivity {
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.ll_user)
    RelativeLayout searchedUserLayout;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;

    /**
     * Shown and dismissed by each request's callbacks; since it cannot be cancelled, it blocks the
     * screen until the reply or the error arrives.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read only in initData and sent as the "token" header on both requests.
     */
    private String token;
    private String searchURL = "https://shop.example/api/easemob/searchUser";
    private String addFocusURL = "https://shop.example/api/follow/addFollow";
    /**
     * Only the "phone" key is ever stored, overwritten per search, e.g. {"phone":"5551234"}.
     */
    private Map<String,String> searchMap = new HashMap<>();
    /**
     * Holds "userId" after a search that found someone and loses it after a search that found no
     * one; it becomes the follow request body.
     */
    private Map<String,Integer> addFocusMap = new HashMap<>();
    /**
     * Latest code-0 search reply, read by initContractView.
     */
    private SearchContractResponseData searchContractResponseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_focus);
        // Must come after setContentView so the views exist in the layout.
        ButterKnife.bind(this);
        // Prepares the token and dialog before any click handler can send a request.
        initData();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        loadingDialog = new LoadingDialog(this,R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.search)
    public void onSearch() {
        // Whitespace-only input trims to "" and is rejected before any request is made.
        String phone = editNote.getText().toString().trim();
        if (phone.equals("")) {
            Toast.makeText(this,getResources().getString(R.string.phone_not_empty),Toast.LENGTH_SHORT).show();
        } else {
            searchMap.put("phone",phone);
            onSearchApi();
        }
    }

    private void onSearchApi() {
        // Sends searchMap as UTF-8 JSON with token and language headers; the callback parses the
        // reply into SearchContractResponseData.
        OkHttpUtils
                .postString()
                .url(searchURL)
                .addHeader("token",token)
                .addHeader("lang",ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(searchMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SearchContractCallBack() {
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
                        // A failed call leaves the previous result on screen and the stored id in
                        // place.
                        Toast.makeText(AddFocusActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SearchContractResponseData response, int id) {
                        // Code 0 is success, and null data inside it means no matching user.
                        if (response.getCode() == 0) {
                            // Kept first because initContractView reads the found user from this
                            // field.
                            searchContractResponseData = response;
                            if (response.getData() != null) {
                                initContractView();
                            } else {
                                // Removing the id keeps a later follow from targeting the
                                // previously found user.
                                searchedUserLayout.setVisibility(View.GONE);
                                addFocusMap.remove("userId");
                                Toast.makeText(AddFocusActivity.this,getString(R.string.not_found_nickname),Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            // Both 5002 and 403 mean the login expired; NEW_TASK with CLEAR_TASK
                            // empties the current task so the user cannot go back to this screen.
                            Toast.makeText(AddFocusActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AddFocusActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(AddFocusActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requires non-null data in searchContractResponseData; shows the row, loads the avatar from
     * the shop host plus the returned path, and stores the id.
     */
    private void initContractView() {
        searchedUserLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load("https://shop.example" + searchContractResponseData.getData().getAvatar()).apply(ImageUtil.avatarOptions).into(avatar);
        name.setText(searchContractResponseData.getData().getUserName());
        addFocusMap.put("userId",searchContractResponseData.getData().getUserId());
    }

    @OnClick(R.id.indicator)
    public void onAddFocusApi() {
        // Posts whatever addFocusMap holds; if no search found a user it is empty and Gson sends
        // {}.
        OkHttpUtils
                .postString()
                .url(addFocusURL)
                .addHeader("token",token)
                .addHeader("lang",ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(addFocusMap))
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
                        Toast.makeText(AddFocusActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        // Success shows the server message and closes this screen.
                        if (response.getCode() == 0) {
                            Toast.makeText(AddFocusActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                            AddFocusActivity.this.finish();
                        } else if (response.getCode() == 5002) {
                            // Here only 5002 leads to login; any other non-zero code, 403
                            // included, just shows the server message.
                            Toast.makeText(AddFocusActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AddFocusActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(AddFocusActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.back_image})
    public void onReturn() {
        finish();
    }
}
