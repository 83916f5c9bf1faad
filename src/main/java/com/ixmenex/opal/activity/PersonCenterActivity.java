/*
 * Shows another user's profile page: the header comes from the launching Intent, and that user's
 * posts are fetched five at a time into a RecyclerView with pull-to-refresh and load-more. Every
 * server call posts a JSON body built from a HashMap, sends the stored token and language headers,
 * and either shows the shared loading dialog or ends the refresh indicators around the request.
 * Comment and like taps store the row in updatePosition, and the comment popup and the comment and
 * like callbacks later read that index to change mData in place rather than reloading. The
 * add-friend button posts the profile's userId and closes the page when the server returns code 0.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.FriendCommentAdapter;
import com.ixmenex.opal.bean.AddCommentResponseData;
import com.ixmenex.opal.bean.FriendCommentResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.AddCommentCallBack;
import com.ixmenex.opal.callback.FriendCommentCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.StatusBarUtils;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.JudgeNestedScrollView;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class PersonCenterActivity extends BaseActivity {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.friend_comment_recycler)
    RecyclerView friendCommentRecycler;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.scroll_view)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.relative_layout)
    RelativeLayout toolbar;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.signature)
    TextView signature;
    int toolBarPositionY = 0;
    private PopupWindow mPopupWindow;
    /**
     * Scroll offset clamped to the fade height h, so the toolbar alpha and the title alpha come
     * from the same value.
     */
    private int mScrollY = 0;
    private String token;
    private FriendCommentAdapter friendCommentAdapter;
    private List<FriendCommentResponseData.RowsBean> mData;
    /**
     * Page size is fixed at 5. pageNum starts at 1, refreshList resets it to 1, and a failed later
     * page rolls it back by one so the next load-more asks for the same page again.
     */
    private int pageSize = 5;
    private int pageNum = 1;
    private String friendMomentURL = "https://api.example/api/userTrend/listUserTrends";
    /**
     * Request body for the post list, reused on every call; its pageSize, pageNum and entity keys
     * are overwritten each time.
     */
    private HashMap friendMomentMap = new HashMap();
    //动态
    private int totalNum;
    private String userName;
    private String content;
    private int trendId;
    //留言
    private int parentId = 0;
    private String addCommentURL = "https://api.example/api/userTrend/trendComment";
    //查询
    private HashMap<String, Integer> entityMap = new HashMap<>();
    private HashMap<String, String> addCommentMap = new HashMap<>();
    private LoadingDialog loadingDialog;
    //点赞
    private String agreeTrendURL = "https://api.example/api/userTrend/agreeTrend";
    private HashMap<String, Integer> agreeTrendMap = new HashMap<>();
    /**
     * Row index of the last comment or like tap, shared by the click handler, the popup and the
     * success callbacks that change that row.
     */
    private int updatePosition;
    private FriendCommentResponseData.RowsBean.CommentsBean updateBean;
    /**
     * True only for the request started from onCreate; the refresh and load-more listeners set it
     * to false for good.
     */
    private boolean isFirstLoading = true;
    private String addContractURL = "https://api.example/api/easemob/addFriend";
    private Map<String, Integer> addContractMap = new HashMap<>();
    private String avatarImageString;
    private String nameString;
    private String signatureString;
    /**
     * 0 when the Intent carries no userId extra.
     */
    private int userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData and initView use them, and initData must run before
        // initView because the adapter wraps the mData list that initData creates. The first page
        // is then requested while isFirstLoading is still true, so it shows the blocking dialog.
        setContentView(R.layout.activity_person_center);
        ButterKnife.bind(this);
        initData();
        initView();
        friendMomentApi();

    }

    /**
     * Reads the profile extras and the signed-in user's name, creates the shared mData list and
     * sets up the dialog; initView and friendMomentApi read these fields, so this runs first.
     */
    private void initData() {
        userId = getIntent().getIntExtra("userId", 0);
        avatarImageString = getIntent().getStringExtra("avatar");
        nameString = getIntent().getStringExtra("name");
        signatureString = getIntent().getStringExtra("signature");
        entityMap.put("userId", userId);
        token = TokenUtil.stringToken(this);
        mData = new ArrayList<>();
        Gson gson = new Gson();
        // The signed-in user's name comes from the stored login JSON; initAdapterView uses it as
        // the author of comments it adds to the list.
        LoginResponseData loginResponseData = gson.fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        userName = loginResponseData.getData().getSysUserVO().getUserName();
        //Dialog弹窗
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // The user cannot dismiss the dialog, so it stays until a request's onAfter hides it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Fills the header from the extras, attaches the adapter to mData, and registers the refresh,
     * item-tap and scroll listeners; it loads no data itself.
     */
    public void initView() {
        int peopleNearby = getIntent().getIntExtra("peopleNearby", 0);
        // The add-friend button appears only when the caller passes a non-zero peopleNearby extra;
        // a missing extra reads as 0 and hides it.
        if(peopleNearby==0){
            addFriend.setVisibility(View.GONE);
        }else{
            addFriend.setVisibility(View.VISIBLE);
        }
        // The avatar extra is a path appended to the server host.
        Glide.with(this)
                .load("https://api.example" + avatarImageString)
                .apply(ImageUtil.avatarOptions)
                .into(avatarImage);
        name.setText(nameString);
        signature.setText(signatureString);
        //设置适配器
        friendCommentAdapter = new FriendCommentAdapter(mData, this);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        friendCommentRecycler.setLayoutManager(layoutManager);
        friendCommentRecycler.setAdapter(friendCommentAdapter);
        //smartRefreshLayout刷新事件
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the size check. With 12 posts in total, pages 1, 2
                // and 3 return 5, 5 and 2 rows; mData.size() then equals totalNum, and the next
                // load-more ends with the no-more-data footer.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNum) {
                    friendMomentApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the flag makes the request close the refresh header instead of showing
                // the dialog.
                isFirstLoading = false;
                refreshList();
            }
        });
        //Item点击事件
        friendCommentAdapter.setOnItemClickListener(new FriendCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped. Only the comment and like icons
                // act, and both store the row index for the later callbacks.
                switch (view.getId()) {
                    case R.id.comment_image:
                        updatePosition = position;
                        showPopupWindow();
                        break;
                    case R.id.good_image:
                        updatePosition = position;
                        //点赞
                        trendId = mData.get(updatePosition).getTrendId();
                        agreeTrendMap.put("trendId", trendId);
                        agreeTrendApi();
                        break;
                    default:
                        break;
                }
            }
        });
        //沉浸式状态栏
        StatusBarUtils.immersive(this);
        StatusBarUtils.setPaddingSmart(this, toolbar);
        //监听滚动到一定高度设置Toolbar透明度
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // Height over which the toolbar fades from transparent to opaque: 170dp converted to
            // pixels.
            int h = DensityUtil.dip2px(PersonCenterActivity.this, 170);
            // The resource colour with its alpha byte masked off, so the computed alpha can be
            // ORed into the top byte.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.color_white) & 0xffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                if (location[1] < toolBarPositionY) {
                    scrollView.setNeedScroll(false);
                } else {
                    scrollView.setNeedScroll(true);
                }

                // Events whose previous offset had already reached h are skipped, so the toolbar
                // keeps the alpha set by the last update.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Alpha is 255 * mScrollY / h in integer arithmetic. With h = 510 px, an
                    // offset of 255 gives alpha 127 (half see-through), and any offset of 510 or
                    // more gives 255.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    // The title fades in faster, over the first 100 px, and its alpha is capped at
                    // 1.
                    toolBarTitle.setAlpha(mScrollY / 100f > 1 ? 1 : mScrollY / 100f);
                }

                // Recorded so the next event can tell whether the previous offset was still inside
                // the fade range.
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent until the first scroll event sets an alpha.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Requests page pageNum of the profile's posts. On success the rows are added to mData, a
     * failure rolls pageNum back, and an authentication code sends the user to login.
     */
    private void friendMomentApi() {
        //传递参数
        friendMomentMap.put("pageSize", pageSize);
        friendMomentMap.put("pageNum", pageNum);
        // Gson writes the nested entity map as a JSON object inside the body.
        friendMomentMap.put("entity", entityMap);
        OkHttpUtils
                .postString()
                .url(friendMomentURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(friendMomentMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FriendCommentCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first load blocks with the dialog; refresh and load-more use
                        // the layout's own indicators.
                        if (isFirstLoading) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Both finish calls run after every later request, whether refresh or
                        // load-more started it.
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolling the page back lets the next load-more ask for the failed page
                        // again; page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(FriendCommentResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // An empty page leaves mData and totalNum unchanged.
                            if (response.getRows().size() > 0) {
                                totalNum = response.getTotal();
                                onAddData(response);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PersonCenterActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this activity and the rest
                            // of the back stack, so only the login screen remains.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code also rolls the page back and shows the server's
                            // message.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            Toast.makeText(PersonCenterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Appends every row of the page to mData, passes the same list back to the adapter and redraws
     * all rows.
     */
    private void onAddData(FriendCommentResponseData response) {
        //适配器适配数据
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        friendCommentAdapter.setData(mData);
        friendCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Clearing and notifying first empties the list on screen before page 1 is fetched again.
        mData.clear();
        friendCommentAdapter.notifyDataSetChanged();
        pageNum = 1;
        friendMomentApi();
    }

    /**
     * 弹出留言框
     */
    private void showPopupWindow() {
        // A new popup and comment box are inflated on every tap. The popup is focusable so the
        // EditText can take keyboard input.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_comment, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setContentView(contentView);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // 设置好参数之后再show
        mPopupWindow.showAsDropDown(view, 0, 0);

        //发布留言
        TextView sendView = (TextView) contentView.findViewById(R.id.send);
        EditText commentEdit = (EditText) contentView.findViewById(R.id.comment_edit);
        //触摸外部隐藏
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the content bounds dismisses the popup; returning false lets the
                // popup handle the event as usual.
                if (event.getY() < 0 || event.getY() > v.getHeight()
                        || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text and trendId are stored in fields at send time because onAddCommentApi
                // and initAdapterView read them from there.
                content = commentEdit.getText().toString();
                trendId = mData.get(updatePosition).getTrendId();
                // Only the fully empty string is rejected; text made only of spaces is still sent.
                if (content.equals("")) {
                    Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.talk_not_empty), Toast.LENGTH_SHORT).show();
                } else {
                    mPopupWindow.dismiss();
                    onAddCommentApi();
                }
            }
        });
    }

    /*
            留言
         */
    private void onAddCommentApi() {
        //传递参数
        addCommentMap.put("trendId", String.valueOf(trendId));
        // All three values are sent as strings, while the other requests send integer values.
        addCommentMap.put("content", content);
        addCommentMap.put("parentId", String.valueOf(parentId));
        OkHttpUtils
                .postString()
                .url(addCommentURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(addCommentMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCommentCallBack() {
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
                        Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCommentResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // On success the post's row is changed locally instead of reloading
                            // the list.
                            initAdapterView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PersonCenterActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(PersonCenterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 刷新留言列表
     */
    private void initAdapterView() {
        // Builds a comment holding only the sent text and the signed-in user's name, adds it to
        // the post's comments, raises the count by one and redraws only that row. It relies on
        // updatePosition and content still matching the request that succeeded.
        updateBean = new FriendCommentResponseData.RowsBean.CommentsBean();
        updateBean.setContent(content);
        updateBean.setFromUserName(userName);
        mData.get(updatePosition).setCommentNumber(mData.get(updatePosition).getCommentNumber() + 1);
        mData.get(updatePosition).getComments().add(updateBean);
        friendCommentAdapter.setData(mData);
        friendCommentAdapter.notifyItemChanged(updatePosition);
    }

    /**
     * 点赞
     */
    private void agreeTrendApi() {
        // Uses AddCommentCallBack, so the like response is parsed as AddCommentResponseData.
        OkHttpUtils
                .postString()
                .url(agreeTrendURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(agreeTrendMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCommentCallBack() {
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
                        Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCommentResponseData response, int id) {
                        if (response.getCode() == 0) {
                            initAgreeView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PersonCenterActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(PersonCenterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 赞列表提交后刷新适配器
     */
    private void initAgreeView() {
        // Adds one to the like count, marks the post as liked with isAgree 1 and redraws only that
        // row; no counts are read back from the response.
        mData.get(updatePosition).setAgreeNumber(mData.get(updatePosition).getAgreeNumber() + 1);
        mData.get(updatePosition).setIsAgree(1);
        friendCommentAdapter.notifyItemChanged(updatePosition);
    }

    @OnClick(R.id.back_image)
        public void onReturn () {
        // Closes the page; the view binding wires this to the back icon.
        finish();
    }


    @OnClick(R.id.add_friend)
    public void onAddFriend() {
        // Sends only the profile's userId. On code 0 the server's message is shown and the page
        // closes.
        addContractMap.put("userId",userId);
        OkHttpUtils
                .postString()
                .url(addContractURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(addContractMap))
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
                        Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Toast.makeText(PersonCenterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getCode() == 5002) {
                            Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PersonCenterActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(PersonCenterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
