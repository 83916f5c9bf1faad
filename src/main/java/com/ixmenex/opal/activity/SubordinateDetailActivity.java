/*
 * Shows the details of one subordinate and lets a top-level viewer start ending the cooperation
 * with it. onCreate runs initData to read the intent extras, then SubordinateDetailApi posts the
 * user id as JSON. A successful reply goes to initView, which fills either the dealer section or
 * the clerk section depending on characterType. initView also saves the name and the reply's user
 * id, and the popup opened by operating() hands both to CancelCooperationActivity. When that
 * screen returns RESPONSE_CODE, this screen closes as well.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.SubordinateDetailResponseData;
import com.ixmenex.opal.callback.SubordinateDetailCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class SubordinateDetailActivity extends BaseActivity {
    @BindView(R.id.dealer_nested_scrollview)
    NestedScrollView dealerNestedScrollview;
    @BindView(R.id.clerk_layout)
    LinearLayout clerkLayout;
    @BindView(R.id.management_name_title)
    TextView managementNameTitle;
    @BindView(R.id.operating)
    TextView operating;
    @BindView(R.id.subordinate_name)
    TextView subordinateName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.character)
    TextView character;
    @BindView(R.id.store_code)
    TextView storeCode;
    @BindView(R.id.organize_store_code)
    TextView organizeStoreCode;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.alipay_account)
    TextView alipayAccount;
    @BindView(R.id.wechat_account)
    TextView wechatAccount;
    @BindView(R.id.bank_card_user_name)
    TextView bankCardUserName;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_card_number)
    TextView bankCardNumber;
    @BindView(R.id.clerk_subordinate_name)
    TextView clerkSubordinateName;
    @BindView(R.id.clerk_status)
    TextView clerkStatus;
    @BindView(R.id.clerk_character)
    TextView clerkCharacter;
    @BindView(R.id.clerk_phone)
    TextView clerkPhone;
    @BindView(R.id.clerk_wechat_account)
    TextView clerkWechatAccount;
    @BindView(R.id.clerk_entry_time)
    TextView clerkEntryTime;

    private String token;
    private LoadingDialog loadingDialog;
    /**
     * Endpoint for the detail request; the JSON body comes from subordinateDetailMap.
     */
    private String subordinateDetailURL = "https://backend.example/api/appSystem/getUserDetailByUserId";
    private HashMap<String, String> subordinateDetailMap;
    private int userId;
    /**
     * 1 selects the dealer section and 2 the clerk section in initView; any other value, including
     * the default 0, makes neither section visible.
     */
    private int characterType;
    /**
     * Taken from the server reply, not from the intent, so it stays 0 until a successful response
     * has arrived.
     */
    private int cprUserId;
    /**
     * Only 1 shows the operating button.
     */
    private int levelType;

    /**
     * Holds the department name for dealers or the person's name for clerks, and is passed on to
     * the cancel-cooperation screen.
     */
    private String subordinateNameText;
    /**
     * Kept in a field so the click listeners created in showPopupWindow can dismiss it.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_detail);
        ButterKnife.bind(this);
        // initData must run before the request, because the request reads token and
        // subordinateDetailMap, and onBefore shows loadingDialog.
        initData();
        SubordinateDetailApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);

        // A missing extra defaults to 0, and that 0 is still sent as the user id.
        userId = this.getIntent().getIntExtra("userId", 0);
        characterType = this.getIntent().getIntExtra("characterType", 0);
        levelType = this.getIntent().getIntExtra("levelType", 0);

        if (levelType == 1) {
            operating.setVisibility(View.VISIBLE);
        } else {
            operating.setVisibility(View.GONE);
        }
        subordinateDetailMap = new HashMap<>();
        // The id is stored as a string, so for userId 5 Gson produces the body {"userId":"5"}.
        subordinateDetailMap.put("userId", String.valueOf(userId));

        // The dialog can't be cancelled by the user, so it stays up until onAfter dismisses it
        // when the request ends.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//使其不可取消
        loadingDialog.setCanceledOnTouchOutside(false);//设置外部不可点击取消
    }

    /**
     * Click target for the operating view, wired by the generated view binding.
     */
    public void operating() {
        showPopupWindow();
    }

    private void showPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_cancel_cooperation, null);
        // The popup covers the whole display and is focusable, so every tap lands on its own
        // layout instead of the activity below.
        mPopupWindow = new PopupWindow(contentView, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), true);//第二、三个参数分别设置宽度和高度
        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_style);//动画效果
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);//设置在屏幕中以居中的方式显示
        // Each of the three dismiss paths below resets the alpha to 1; a path that skipped the
        // reset would leave the screen dimmed after the popup closes.
        ViewUtil.backgroundAlpha(this, (float) 0.40);// 透明度设置为0.4透明

        TextView cancelCooperationView = contentView.findViewById(R.id.cancel_cooperation);
        TextView cancelView = contentView.findViewById(R.id.cancel);
        LinearLayout dialogLinearlayout = contentView.findViewById(R.id.dialog_ll);

        cancelCooperationView.setOnClickListener(new View.OnClickListener() {//退伙
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ViewUtil.backgroundAlpha(SubordinateDetailActivity.this, (float) 1);// 透明度设置为1完全不透明
                Intent intent = new Intent(SubordinateDetailActivity.this, CancelCooperationActivity.class);
                intent.putExtra("subordinateNameText", subordinateNameText);
                intent.putExtra("cprUserId", cprUserId);
                // Started for a result so that onActivityResult can close this screen once the
                // cooperation has been cancelled.
                startActivityForResult(intent, Utils.REQUEST_CODE);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ViewUtil.backgroundAlpha(SubordinateDetailActivity.this, (float) 1);// 透明度设置为1完全不透明
            }
        });

        // dialog_ll fills the area around the buttons, so a tap there works like Cancel.
        dialogLinearlayout.setOnClickListener(new View.OnClickListener() {//其他地方
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ViewUtil.backgroundAlpha(SubordinateDetailActivity.this, (float) 1);// 透明度设置为1完全不透明
            }
        });
    }

    /**
     * Bound to the back image; it finishes without setting any result.
     */
    public void onReturn() {
        finish();
    }

    private void initView(SubordinateDetailResponseData response) {
        // Stored before the branch, so the popup can pass an id whatever the characterType is.
        cprUserId = response.getData().getUserId();
        if (characterType == 1) {
            subordinateNameText = response.getData().getDeptName();
            managementNameTitle.setText(response.getData().getDeptName());
            dealerNestedScrollview.setVisibility(View.VISIBLE);
            subordinateName.setText(subordinateNameText);
            // A status of 0 reads as not cooperating; any other value reads as cooperating.
            if (response.getData().getCooperationStatus() == 0) {
                status.setText(this.getResources().getString(R.string.not_cooperation));
            } else {
                status.setText(this.getResources().getString(R.string.cooperation));
            }
            // Only these three role keys set a label; any other key leaves the character text as
            // it was in the layout.
            switch (response.getData().getRoleKey()) {
                case "mainStore":
                    character.setText(this.getResources().getString(R.string.mainStore));
                    break;
                case "store":
                    character.setText(this.getResources().getString(R.string.store));
                    break;
                case "sell":
                    character.setText(this.getResources().getString(R.string.sell));
                    break;
            }
            storeCode.setText(response.getData().getStoreCode());
            organizeStoreCode.setText(response.getData().getOrganizationCode());
            contact.setText(response.getData().getName());
            phone.setText(response.getData().getPhone());
            alipayAccount.setText(response.getData().getAlipayAccount());
            wechatAccount.setText(response.getData().getWechatAccount());
            bankCardUserName.setText(response.getData().getCardUserName());
            bankCardNumber.setText(response.getData().getCardAccount());
            bankName.setText(response.getData().getCardBank());
        } else if (characterType == 2) {
            clerkLayout.setVisibility(View.VISIBLE);
            subordinateNameText = response.getData().getName();
            managementNameTitle.setText(response.getData().getName());
            clerkSubordinateName.setText(subordinateNameText);
            if (response.getData().getCooperationStatus() == 0) {
                clerkStatus.setText(this.getResources().getString(R.string.not_cooperation));
            } else {
                clerkStatus.setText(this.getResources().getString(R.string.cooperation));
            }
            clerkPhone.setText(response.getData().getPhone());
            clerkWechatAccount.setText(response.getData().getWechatAccount());
            clerkEntryTime.setText(response.getData().getEntryTime());
        }
    }

    /**
     * Posts subordinateDetailMap as JSON with the token and language headers; the callback parses
     * the reply into SubordinateDetailResponseData.
     */
    private void SubordinateDetailApi() {
        OkHttpUtils.postString()
                .url(subordinateDetailURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(subordinateDetailMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SubordinateDetailCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown for the whole request and dismissed in onAfter, which runs after
                        // either onResponse or onError.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a toast appears, and the detail views stay
                        // unfilled.
                        Toast.makeText(SubordinateDetailActivity.this, SubordinateDetailActivity.this.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SubordinateDetailResponseData response, int id) {
                        // Code 0 fills the views, 5002 or 403 send the user back to login, and any
                        // other code shows the server's message.
                        if (response.getCode() == 0) {
                            initView(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(SubordinateDetailActivity.this, SubordinateDetailActivity.this.getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SubordinateDetailActivity.this, LoginActivity.class);
                            // Clearing the task means that pressing back on the login screen can't
                            // return to this or any earlier screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SubordinateDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the cancel screen reports RESPONSE_CODE; any other result leaves this
        // screen open.
        if(requestCode == Utils.REQUEST_CODE && resultCode == Utils.RESPONSE_CODE) {
            finish();
        }
    }
}
