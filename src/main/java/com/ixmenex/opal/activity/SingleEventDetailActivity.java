/*
 * Loads one group-buy team and lets the user either join it or share an invitation. onCreate reads
 * the extras, disables the action button and calls onTeamDetail, whose success path hands the data
 * to initBaseView. initBaseView stores team and enables the button and a countdown only while
 * places and time remain. onJoinGroup opens a specification popup whose adapter reports picks
 * through selectedAttribute and uncheckAttribute; these keep isChoose and the chosen SKU in
 * chooseProductIntentData until the order button starts DetermineOrderActivity.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.SingleEventAttrsAdapter;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.SingleEventDetailResponseData;
import com.ixmenex.opal.callback.SingleEventDetailCallBack;
import com.ixmenex.opal.interfaces.SKUInterface;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TimerUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 拼单详情: one group-buy team (extras "groupActivityUserId", "parentId"). With "isJoinGroup" the
 * user joins it (productType 4); otherwise the user invites friends to fill it.
 */
public class SingleEventDetailActivity extends BaseShareActivity implements SKUInterface {

    /**
     * Team id from the extra; it is sent in the detail request and reused as the group leader id
     * of the order and in the share link.
     */
    private int groupActivityUserId;
    private int parentId;
    private boolean isJoinGroup;
    /**
     * Set only by initBaseView; both button handlers read it, and they can only run after it is
     * set because the button stays disabled until then.
     */
    private SingleEventDetailResponseData.DataBean team;
    /**
     * Filled in two stages: selectedAttribute sets the size, SKU id and price, and the order
     * button adds the rest before the object is serialised.
     */
    private ChooseProductIntentData chooseProductIntentData = new ChooseProductIntentData();
    /**
     * True once the attribute picks match a SKU; it is reset each time the popup opens and on any
     * uncheck.
     */
    private boolean isChoose;
    private TextView popupProductPrice;
    private PopupWindow mSpecificationPopup;
    /**
     * Null unless the team was still open when loaded; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private LoadingDialog loadingDialog;
    private String teamDetailURL = "https://mall.example/api/group/teamDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_event_detail);
        groupActivityUserId = getIntent().getIntExtra("groupActivityUserId", 0);
        parentId = getIntent().getIntExtra("parentId", 0);
        isJoinGroup = getIntent().getBooleanExtra("isJoinGroup", false);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        findViewById(R.id.back_image).setOnClickListener(v -> finish());
        TextView button = findViewById(R.id.single_event_button);
        // Only invite mode changes the label; join mode keeps the layout's text.
        if (!isJoinGroup) {
            button.setText(R.string.share_invitation);
        }
        // Disabled until initBaseView confirms the team is loaded, not full and not expired, since
        // both handlers read team.
        button.setEnabled(false);
        button.setOnClickListener(v -> {
            if (isJoinGroup) {
                onJoinGroup();
            } else {
                onShareInvitation();
            }
        });
        onTeamDetail();
    }

    // 拼单详情
    private void onTeamDetail() {
        // The body is the two ids as JSON, such as {"groupActivityUserId":12,"parentId":0}.
        HashMap map = new HashMap();
        map.put("groupActivityUserId", groupActivityUserId);
        map.put("parentId", parentId);
        OkHttpUtils.postString().url(teamDetailURL).addHeader("token", TokenUtil.stringToken(this))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SingleEventDetailCallBack() {
                    // The non-cancellable loading dialog is shown before the request and dismissed
                    // in onAfter, after success or failure.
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
                        Toast.makeText(SingleEventDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SingleEventDetailResponseData response, int id) {
                        // Code 0 carries the team. Codes 5002 and 403 send the user to
                        // LoginActivity in a fresh task that clears this one. Any other code shows
                        // the server's message.
                        if (response.getCode() == 0) {
                            initBaseView(response.getData());
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(SingleEventDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SingleEventDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SingleEventDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initBaseView(SingleEventDetailResponseData.DataBean data) {
        team = data;
        Glide.with(this).load("https://mall.example" + data.getProductImg()).apply(ImageUtil.options).into((ImageView) findViewById(R.id.product_image));
        ((TextView) findViewById(R.id.product_name)).setText(data.getProductName());
        ((TextView) findViewById(R.id.product_price)).setText(getResources().getString(R.string.money_symbol) + data.getGroupPrice());
        ((TextView) findViewById(R.id.less_number)).setText(String.valueOf(data.getLessNumber()));
        LinearLayout memberLayout = findViewById(R.id.member_layout);
        // 40dp in pixels, e.g. 120 px at density 3.0; each avatar then gets size/8 = 15 px of
        // margin on both sides, in member list order.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (SingleEventDetailResponseData.DataBean.UserListBean user : data.getUserList()) {
            ImageView avatar = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, 0, size / 8, 0);
            memberLayout.addView(avatar, params);
            Glide.with(this).load("https://mall.example" + user.getAvatar()).apply(ImageUtil.avatarOptions).into(avatar);
        }
        // Milliseconds until the team's invalidTime, parsed with the given pattern; e.g. an
        // invalidTime two hours ahead gives about 7200000.
        long left = TimerUtil.dateTimeStamp(data.getInvalidTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        // 已满员或已过期的团不能再参与或邀请
        if (data.getLessNumber() <= 0 || left <= 0) {
            // Returning here leaves the button disabled and starts no timer, so countDownTimer
            // stays null.
            return;
        }
        findViewById(R.id.single_event_button).setEnabled(true);
        final TextView timeCountdown = findViewById(R.id.time_countdown);
        // Ticks once a second over the time left; e.g. 3725000 ms gives second 3725, shown as
        // 01:02:05. Hours are not wrapped at 24, so 30 hours shows as 30:00:00.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                timeCountdown.setText(String.format("%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60));
            }

            @Override
            public void onFinish() {
                // At expiry the countdown reads zero and the button is disabled again.
                timeCountdown.setText("00:00:00");
                findViewById(R.id.single_event_button).setEnabled(false);
            }
        }.start();
    }

    // 邀请好友参团（type 4）
    private void onShareInvitation() {
        // Builds the type 4 share link from the team's product and activity ids, this team id and
        // the current user's share code read from the stored login JSON; barginActivityUserId is
        // sent empty.
        String sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + team.getProductId() + "&type=4&barginActivityUserId=&groupActivityUserId=" + groupActivityUserId
                + "&activityId=" + team.getGroupActivityId() + "&lang=" + ApiUtil.BASE_LANGUAGE
                + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class).getData().getBindUser().getShareCode();
        showSharePopWindow(sharePageURL, team.getProductName(), "https://mall.example" + team.getProductImg());
    }

    // 参与拼单：同品牌用户选规格后去下单（productType 4，团长为本团）
    private void onJoinGroup() {
        // A user whose brand dept id differs from the team's gets only the popup_cancel_buy
        // dialog; confirming it closes both the dialog and this activity.
        if (UserUtil.brandDeptIdUtil(this) != team.getDeptId()) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_cancel_buy, null);
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(() -> ViewUtil.backgroundAlpha(this, 1f));
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // Sets the window background alpha to 0.4 while the popup is up; each popup's dismiss
            // listener restores 1.
            ViewUtil.backgroundAlpha(this, 0.4f);
            view.findViewById(R.id.determine).setOnClickListener(v -> {
                popupWindow.dismiss();
                finish();
            });
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popup_specification_single, null);
        mSpecificationPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSpecificationPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        mSpecificationPopup.setOnDismissListener(() -> ViewUtil.backgroundAlpha(this, 1f));
        mSpecificationPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);
        // A newly opened popup starts with no valid choice, so a pick from an earlier opening must
        // be made again before ordering.
        isChoose = false;
        Glide.with(view).load("https://mall.example" + team.getProductImg()).apply(ImageUtil.options).into((ImageView) view.findViewById(R.id.specification_image));
        ((TextView) view.findViewById(R.id.specification_name)).setText(team.getProductName());
        popupProductPrice = view.findViewById(R.id.specification_price);
        popupProductPrice.setText(getResources().getString(R.string.money_symbol) + team.getGroupPrice());
        // The adapter gets the team's specification and SKU lists and reports each pick back
        // through this activity's SKUInterface methods.
        SingleEventAttrsAdapter adapter = new SingleEventAttrsAdapter(this, team.getSpecificationList(), team.getSkuList());
        adapter.setSKUInterface(this);
        RecyclerView recycler = view.findViewById(R.id.specification_recycle);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        EditText number = view.findViewById(R.id.specification_number);
        // 数量 1..99
        View.OnClickListener step = v -> {
            int num = number.getText().toString().equals("") ? 1 : Integer.parseInt(number.getText().toString());
            num += v.getId() == R.id.specification_add ? 1 : -1;
            number.setText(String.valueOf(Math.max(1, Math.min(99, num))));
        };
        view.findViewById(R.id.specification_add).setOnClickListener(step);
        view.findViewById(R.id.specification_reduce).setOnClickListener(step);
        view.findViewById(R.id.specification_close_image).setOnClickListener(v -> mSpecificationPopup.dismiss());
        view.findViewById(R.id.determine_order).setOnClickListener(v -> {
            // Here an empty field counts as 0, so ordering with a cleared quantity does nothing.
            int num = number.getText().toString().equals("") ? 0 : Integer.parseInt(number.getText().toString());
            if (!isChoose) {
                Toast.makeText(this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
            } else if (num > 0) {
                mSpecificationPopup.dismiss();
                chooseProductIntentData.setProductId(team.getProductId());
                chooseProductIntentData.setProductName(team.getProductName());
                chooseProductIntentData.setProductImage(team.getProductImg());
                chooseProductIntentData.setQuantity(num);
                // Quantity and team fields complete the data; productType 4 and this team id as
                // group leader make the order a join of this team.
                chooseProductIntentData.setProductType(4);
                chooseProductIntentData.setGroupActivityId(team.getGroupActivityId());
                chooseProductIntentData.setGroupLeaderId(groupActivityUserId);
                startActivity(new Intent(this, DetermineOrderActivity.class)
                        .putExtra("productMessage", new Gson().toJson(chooseProductIntentData, ChooseProductIntentData.class)));
            }
        });
    }

    /**
     * Joins the picked values in order and compares them with each SKU's spec values joined the
     * same way; e.g. picks Red then M give "RedM". A match sets isChoose and copies the SKU's id,
     * group price and joined text into chooseProductIntentData and the popup price. No match
     * leaves isChoose and the earlier data unchanged.
     */
    @Override
    public void selectedAttribute(String[] attr) {
        String selected = "";
        for (String value : attr) {
            selected += value;
        }
        for (SingleEventDetailResponseData.DataBean.SkuListBean sku : team.getSkuList()) {
            String values = "";
            for (SingleEventDetailResponseData.DataBean.SkuListBean.SpcVOListBean spc : sku.getSpcVOList()) {
                values += spc.getSpcVal();
            }
            if (selected.equals(values)) {
                isChoose = true;
                chooseProductIntentData.setProductSize(selected);
                chooseProductIntentData.setProductSkuId(sku.getId());
                chooseProductIntentData.setProductPrice(sku.getGroupPrice());
                popupProductPrice.setText(getResources().getString(R.string.money_symbol) + sku.getGroupPrice());
            }
        }
    }

    /**
     * Any unchecked attribute clears isChoose; the SKU data already copied stays until the next
     * match.
     */
    @Override
    public void uncheckAttribute(String[] attr) {
        isChoose = false;
    }

    @Override
    protected void onDestroy() {
        // The timer exists only for teams that were still open; cancelling it stops ticks after
        // the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
