/*
 * Hosts the app's main tab screen. onCreate asks for permissions when PermissionUtil reports them
 * missing, reads the stored token, routes any VIEW deep link to a detail screen, and then posts to
 * the shop-switch endpoint. The response decides whether the pager and tab bar get five tabs
 * including the mall or four without it. isMallOpen records that choice for jumpMallFragment.
 * onNewIntent reuses the same deep-link routing and can also switch to the mall tab, and closing
 * the screen takes a second back press within two seconds.
 */
package com.ixmenex.opal.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.MainFragmentAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.MallSwitchResponseData;
import com.ixmenex.opal.callback.MallSwitchCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.PermissionUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.CustomViewPager;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MainActivity extends BaseActivity {
    TabLayout tabLayout;
    CustomViewPager viewPager;

    /**
     * Tab titles and icons in matching order. The five-entry pair is used when the mall is open,
     * with the mall at index 1, and the four-entry pair drops it; setTabs pairs title i with icon
     * i.
     */
    private final int[] TAB_TITLES = new int[]{R.string.custom, R.string.mall, R.string.community, R.string.shopping, R.string.mine};
    private final int[] TAB_TITLE = new int[]{R.string.custom, R.string.community, R.string.shopping, R.string.mine};
    private final int[] TAB_IMG_MALL = new int[]{R.drawable.tab_custom_selector, R.drawable.tab_mall_selector, R.drawable.tab_community_selector, R.drawable.tab_shopping_selector, R.drawable.tab_mine_selector};
    private final int[] TAB_IMG = new int[]{R.drawable.tab_custom_selector, R.drawable.tab_community_selector, R.drawable.tab_shopping_selector, R.drawable.tab_mine_selector};

    /**
     * Set by initMallView or initNoMallView once the switch request settles, and false until then.
     */
    private boolean isMallOpen;
    private String mallSwitchURL = "https://api.example/api/appConfig/getShopSwitch";
    /**
     * Read in initData and sent as the token header, so onMallSwitch must run after initData.
     */
    private String token;

    /**
     * onRequestPermissionsResult reacts only to results carrying this request code.
     */
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The dialog only explains the request. initData and onMallSwitch below run right away,
        // whether or not the user has answered it.
        if (!PermissionUtil.checkPermission(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            final String camera = "我们需要相机权限来拍摄照片和视频，以便为您提供更好的服务。请授予相机权限。";
            final String storage = "我们需要存储权限来保存照片和视频，以便为您提供更好的服务。请授予存储权限。";
            final String phone= "我们需要电话权限便于您联系客服，以便为您提供更好的服务。请授予电话权限。";
            final String location = "我们需要定位权限来自动添加收货地址，以便为您提供更好的服务。请授予定位权限。";
            final String audio = "我们需要录音权限来发送语音信息，以便为您提供更好的服务。请授予录音权限。";
            builder.setTitle("权限请求说明")
                    .setMessage(camera + "\r\n" +
                            storage + "\r\n" +
                            phone + "\r\n" +
                            location + "\r\n" +
                            audio)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The system permission request starts only after the user confirms
                            // the explanation.
                            PermissionUtil.requestPermission(MainActivity.this);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(MainActivity.this, "您拒绝了相机权限，无法使用相机功能", Toast.LENGTH_SHORT).show();
                        }
                    });
            builder.create().show();
        }
        // initData must come first so that token is set before onMallSwitch sends it.
        initData();
        onMallSwitch();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        onWebJump(getIntent());
    }

    /**
     * Only ACTION_VIEW intents are routed. The type query parameter picks both the target screen
     * and the id source: type 0 uses id, types 2 and 3 use activityId, and type 4 uses
     * groupActivityUserId. Any other or missing type opens nothing.
     */
    private void onWebJump(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            String id = uri.getQueryParameter("id");
            String type = uri.getQueryParameter("type");
            String activityId = uri.getQueryParameter("activityId");
            String groupActivityUserId = uri.getQueryParameter("groupActivityUserId");
            // A missing type is mapped to the empty string so the switch matches no case instead
            // of failing on null.
            switch (type != null ? type : "") {
                case "0":
                    if (!TextUtils.isEmpty(id)) {
                        Intent detail = new Intent(this, ProductDetailActivity.class);
                        // Integer.parseInt throws NumberFormatException for a non-numeric value,
                        // so ids in the link must be decimal integers.
                        detail.putExtra("id", Integer.parseInt(id));
                        startActivity(detail);
                    }
                    break;
                case "2":
                    if (!TextUtils.isEmpty(activityId)) {
                        Intent detail = new Intent(this, SingleDetailActivity.class);
                        detail.putExtra("id", Integer.parseInt(activityId));
                        startActivity(detail);
                    }
                    break;
                case "3":
                    if (!TextUtils.isEmpty(activityId)) {
                        Intent detail = new Intent(this, BargainDetailActivity.class);
                        detail.putExtra("id", Integer.parseInt(activityId));
                        startActivity(detail);
                    }
                    break;
                case "4":
                    // Compares the link's user id with the signed-in user's id from the stored
                    // profile JSON. Take a link with groupActivityUserId 42: opened by user 42,
                    // parentId is 42 and isJoinGroup is false; opened by user 7, parentId is still
                    // 42 but isJoinGroup is true.
                    if (!TextUtils.isEmpty(groupActivityUserId)) {
                        Intent detail = new Intent(this, SingleEventDetailActivity.class);
                        int userId = Integer.parseInt(groupActivityUserId);
                        detail.putExtra("groupActivityUserId", userId);
                        String userJson = UserUtil.userInfo(this);
                        LoginResponseData userData = new Gson().fromJson(userJson, LoginResponseData.class);
                        int ownUserId = userData.getData().getSysUserVO().getUserId();
                        if (userId == ownUserId) {
                            detail.putExtra("parentId", ownUserId);
                            detail.putExtra("isJoinGroup", false);
                        } else {
                            detail.putExtra("parentId", userId);
                            detail.putExtra("isJoinGroup", true);
                        }
                        startActivity(detail);
                    }
                    break;
            }
        }
    }

    /**
     * Only code 0 with shopSwitch "0" opens the mall. A network error, a nonzero code, or any
     * other shopSwitch value all give the four-tab layout. The tabs are built inside the callback,
     * so the tab bar stays empty until the request finishes.
     */
    private void onMallSwitch() {
        OkHttpUtils.postString()
                .url(mallSwitchURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .build()
                .execute(new MallSwitchCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        initNoMallView();
                    }

                    @Override
                    public void onResponse(MallSwitchResponseData response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData().getShopSwitch().equals("0")) {
                                initMallView();
                            } else {
                                initNoMallView();
                            }
                        } else {
                            initNoMallView();
                        }
                    }
                });
    }

    /**
     * Five offscreen pages keep every fragment of the mall layout alive. isMallOpen is set first
     * so jumpMallFragment sees the layout being built.
     */
    private void initMallView() {
        isMallOpen = true;
        initPager(5, true);
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMG_MALL);
    }

    private void initNoMallView() {
        isMallOpen = false;
        initPager(4, false);
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLE, TAB_IMG);
    }

    /**
     * Loops over tabImg.length, so tabTitle must have at least as many entries. Each tab gets an
     * inflated item_main_menu view holding its text and icon.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitle, int[] tabImg) {
        for (int i = 0; i < tabImg.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent because setCustomView hands the view to the tab, which
            // attaches it itself.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.item_main_menu, null);
            tab.setCustomView(view);
            TextView textView = view.findViewById(R.id.txt_tab);
            textView.setText(tabTitle[i]);
            ImageView imageView = view.findViewById(R.id.img_tab);
            imageView.setImageResource(tabImg[i]);
            tabLayout.addTab(tab);
        }
    }

    /**
     * isOpen lets MainFragmentAdapter pick a page set that matches the tabs. pageLimit equals the
     * tab count so no page is destroyed when switching.
     */
    private void initPager(int pageLimit, boolean isOpen) {
        MainFragmentAdapter mainAdapter = new MainFragmentAdapter(getSupportFragmentManager(), isOpen);
        viewPager.setAdapter(mainAdapter);
        viewPager.setOffscreenPageLimit(pageLimit);
        // The two listeners keep pager and tabs in step. Swiping selects the matching tab, and
        // tapping a tab moves the pager without a scroll animation.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Index 1 is the mall tab only in the five-tab layout; without the mall this falls back to the
     * first tab. The null checks cover calls made before the switch response has built any tabs.
     */
    public void jumpMallFragment() {
        if (isMallOpen) {
            if (tabLayout != null && tabLayout.getTabAt(1) != null) {
                tabLayout.getTabAt(1).select();
            }
        } else {
            if (tabLayout != null && tabLayout.getTabAt(0) != null) {
                tabLayout.getTabAt(0).select();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A shoppingCart extra of 2 asks for the mall tab. A missing extra reads as 0 and is
        // ignored.
        int shoppingCart = intent.getIntExtra("shoppingCart", 0);
        if (shoppingCart == 2) {
            jumpMallFragment();
        }
        super.onNewIntent(intent);
        // Deep links that arrive while this screen already exists are routed the same way as in
        // onCreate.
        onWebJump(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. Another press at
            // 11500 is within 2000 ms and finishes the screen; one at 12500 shows the toast again
            // and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity.this, getResources().getString(R.string.quit_app), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first entry of grantResults is checked. An empty array, as from an
            // interrupted request, shows nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, getResources().getString(R.string.permission_grant_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
