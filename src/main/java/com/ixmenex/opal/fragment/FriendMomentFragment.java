/*
 * Shows a paged feed of friends' posts in a pull-to-refresh list, and lets the user like a post or
 * comment on it. onCreateView reads the session token and user name, wires the list, then requests
 * page one. Later pages are appended as the user scrolls, and a refresh clears the list and starts
 * again from page one. Likes and comments are posted to the server, and on success the matching
 * row in mData is updated in place so only that item is redrawn. An EventBus message reporting a
 * finished post also triggers a refresh.
 */
package com.ixmenex.opal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.FriendCommentAdapter;
import com.ixmenex.opal.bean.AddCommentResponseData;
import com.ixmenex.opal.bean.FriendCommentResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.callback.AddCommentCallBack;
import com.ixmenex.opal.callback.FriendCommentCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.google.gson.Gson;
import com.hys.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.superrtc.ContextUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendMomentFragment extends Fragment
{
    /**
     * Inflated root view, kept because it also anchors the comment popup.
     */
    private View view;
    @BindView(R.id.friend_comment_recycler)
    RecyclerView friendCommentRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    /**
     * The list handed to the adapter when it is built; rows are appended or cleared in place and
     * the adapter is then notified.
     */
    private List<FriendCommentResponseData.RowsBean> mData;
    private FriendCommentResponseData.RowsBean.CommentsBean updateBean;
    private String token;
    /**
     * pageNum is 1-based; it is advanced before a load-more request and stepped back if that
     * request fails.
     */
    private int pageSize = 6;
    private int pageNum = 1;
    private FriendCommentAdapter friendCommentAdapter;
    /**
     * totalNum is the total the server reported with the last non-empty page, updatePosition is
     * the adapter position of the last tapped row, and trendId is the post id sent with a like or
     * comment.
     */
    private int totalNum, updatePosition, trendId;
    private String friendMomentURL = "https://app.example/api/userTrend/listFriendTrends";
    private HashMap<String, Integer> friendMomentMap = new HashMap<>();
    private PopupWindow mPopupWindow;
    /**
     * Never reassigned, so every comment is sent with parentId "0".
     */
    private int parentId = 0;
    private String userName, content;
    private String addCommentURL = "https://app.example/api/userTrend/trendComment";
    /**
     * Values here are strings, so trendId and parentId go through String.valueOf; the two Integer
     * maps make Gson write their values as JSON numbers.
     */
    private HashMap<String, String> addCommentMap = new HashMap<>();
    private String agreeTrendURL = "https://app.example/api/userTrend/agreeTrend";
    private HashMap<String, Integer> agreeTrendMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Binding must come before initView, which uses the bound views, and initData must come
        // before initView so mData exists when the adapter is built.
        view = inflater.inflate(R.layout.fragment_friend_moment, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        friendMomentApi();
        return view;
    }

    private void initData()
    {
        token = TokenUtil.stringToken(getActivity());
        mData = new ArrayList<>();
        // Parses the stored login JSON to get the current user's name.
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(getActivity()), LoginResponseData.class);
        // userName becomes the author of comments added locally. Registration is then guarded by
        // isRegistered, because EventBus rejects registering the same subscriber twice.
        userName = loginResponseData.getData().getSysUserVO().getUserName();
        /* init evenBus events */
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initView()
    {
        friendCommentAdapter = new FriendCommentAdapter(mData, getContext());
        friendCommentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        friendCommentRecycler.setAdapter(friendCommentAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                // With pageSize 6 and totalNum 14, two pages leave mData at 12, so page 3 is
                // requested; once mData holds 14, no request is made and the footer shows that
                // there is no more data.
                pageNum = pageNum + 1;
                if (mData.size() < totalNum)
                    friendMomentApi();
                else
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                refreshList();
            }
        });
        friendCommentAdapter.setOnItemClickListener(new FriendCommentAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                switch (view.getId())
                {
                    case R.id.good_image:
                        // agree
                        updatePosition = position;
                        // trendId is stored in agreeTrendMap, which is reused for every like
                        // request.
                        trendId = mData.get(updatePosition).getTrendId();
                        agreeTrendMap.put("trendId", trendId);
                        agreeTrendApi();
                        break;
                    // Only the position is recorded here; trendId is read from that row when Send
                    // is tapped.
                    case R.id.comment_image:
                        // comment
                        updatePosition = position;
                        showPopupWindow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void friendMomentApi()
    {
        // Both keys are overwritten on each call, so the body always carries the current page.
        friendMomentMap.put("pageSize", pageSize);
        friendMomentMap.put("pageNum", pageNum);
        OkHttpUtils
                .postString()
                .url(friendMomentURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(friendMomentMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FriendCommentCallBack()
                {
                    // onAfter runs after success or failure, and both indicators are stopped
                    // because this request may have come from either a refresh or a load-more.
                    @Override
                    public void onAfter(int id)
                    {
                        super.onAfter(id);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(FriendCommentResponseData response, int id)
                    {
                        // A non-zero code changes nothing on screen.
                        if (response.getCode() == 0)
                        {
                            // An empty rows list switches to the no-data layout and leaves
                            // totalNum unchanged.
                            if (response.getRows().size() > 0)
                            {
                                totalNum = response.getTotal();
                                noDataLayout.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                onAddData(response);
                            }
                            else
                            {
                                noDataLayout.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Undoes the advance made in onLoadMore so the next load-more asks for the
                        // same page again; page 1 is never reduced.
                        if (pageNum > 1)
                            pageNum = pageNum - 1;
                        // getContext is null once the fragment is detached, and then no toast is
                        // shown.
                        if (getContext() != null)
                            ToastUtils.getInstance().show(getContext(), String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Appends the page's rows in server order and redraws the whole list.
     */
    private void onAddData(FriendCommentResponseData response)
    {
        for (int i = 0; i < response.getRows().size(); i++)
        {
            mData.add(response.getRows().get(i));
        }
        friendCommentAdapter.notifyDataSetChanged();
    }

    private void refreshList()
    {
        // Clearing first keeps the new page one from being appended after the old rows.
        mData.clear();
        friendCommentAdapter.notifyDataSetChanged();
        pageNum = 1;
        friendMomentApi();
    }

    private void showPopupWindow()
    {
        // get pop view
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.popup_comment, null);
        // The popup is created focusable, which lets its EditText take keyboard input.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popView);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.showAsDropDown(view, 0, 0);
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // init all views
        TextView sendView = (TextView) popView.findViewById(R.id.send);
        final EditText commentEdit = (EditText) popView.findViewById(R.id.comment_edit);
        // load keyboard
        commentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) ContextUtils.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it comes up for the focused comment field.
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // A touch outside the popup content's bounds dismisses it; returning false lets
                // the event carry on to normal handling.
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth())
                    mPopupWindow.dismiss();
                return false;
            }
        });
        sendView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // send
                content = commentEdit.getText().toString();
                // trendId is taken from the tapped row at send time.
                trendId = mData.get(updatePosition).getTrendId();
                // Only an empty string is rejected; any other text is sent as typed.
                if (content.equals(""))
                    ToastUtils.getInstance().show(getContext(), getContext().getResources().getString(R.string.talk_not_empty));
                else
                {
                    // The popup is closed before the request starts, so a failure is reported only
                    // by a toast.
                    mPopupWindow.dismiss();
                    onAddCommentApi();
                }
            }
        });
    }

    private void onAddCommentApi()
    {
        addCommentMap.put("trendId", String.valueOf(trendId));
        addCommentMap.put("content", content);
        addCommentMap.put("parentId", String.valueOf(parentId));
        // The row object is captured so the result applies to that post even if the list changes
        // while the request is running.
        final FriendCommentResponseData.RowsBean row = mData.get(updatePosition);
        OkHttpUtils
                .postString()
                .url(addCommentURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(addCommentMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCommentCallBack()
                {
                    @Override
                    public void onResponse(AddCommentResponseData response, int id)
                    {
                        if (response.getCode() == 0)
                        {
                            // initAdapterView reads updatePosition, so it is pointed at the row's
                            // current index for the update and restored afterwards; indexOf gives
                            // -1 when the row has left the list, and the update is skipped.
                            int tapped = updatePosition;
                            updatePosition = mData.indexOf(row);
                            if (updatePosition >= 0)
                                initAdapterView();
                            updatePosition = tapped;
                        }
                        else if (getContext() != null)
                            ToastUtils.getInstance().show(getContext(), getContext().getResources().getString(R.string.comment_fail));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        if (getContext() != null)
                            ToastUtils.getInstance().show(getContext(), getContext().getResources().getString(R.string.comment_fail));
                    }
                });
    }

    private void initAdapterView()
    {
        // The new comment is built locally from the typed text and the current user name; no data
        // from the response is used.
        updateBean = new FriendCommentResponseData.RowsBean.CommentsBean();
        updateBean.setContent(content);
        updateBean.setFromUserName(userName);
        // Bumps the comment count and appends the comment, then redraws only that row.
        mData.get(updatePosition).setCommentNumber(mData.get(updatePosition).getCommentNumber() + 1);
        mData.get(updatePosition).getComments().add(updateBean);
        friendCommentAdapter.setData(mData);
        friendCommentAdapter.notifyItemChanged(updatePosition);
    }

    private void agreeTrendApi()
    {
        // Captured for the same reason as in onAddCommentApi: the result is matched to this post,
        // not to a position.
        final FriendCommentResponseData.RowsBean row = mData.get(updatePosition);
        OkHttpUtils
                .postString()
                .url(agreeTrendURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(agreeTrendMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCommentCallBack()
                {
                    @Override
                    public void onResponse(AddCommentResponseData response, int id)
                    {
                        if (response.getCode() == 0)
                        {
                            // Same index lookup as for comments: the like is applied only while
                            // the row is still in mData.
                            int tapped = updatePosition;
                            updatePosition = mData.indexOf(row);
                            if (updatePosition >= 0)
                                initAgreeView();
                            updatePosition = tapped;
                        }
                        else if (getContext() != null)
                            ToastUtils.getInstance().show(getContext(), response.getMsg());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        if (getContext() != null)
                            ToastUtils.getInstance().show(getContext(), getContext().getResources().getString(R.string.network_error));
                    }
                });
    }

    private void initAgreeView()
    {
        // The like is recorded locally by adding one to the count and setting isAgree to 1.
        mData.get(updatePosition).setAgreeNumber(mData.get(updatePosition).getAgreeNumber() + 1);
        mData.get(updatePosition).setIsAgree(1);
        friendCommentAdapter.setData(mData);
        friendCommentAdapter.notifyItemChanged(updatePosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage<String> data)
    {
        // Only a "mini_program" message whose data is "postSuccess" reloads the feed from page
        // one.
        if (data != null && data.getMessage().equals("mini_program") && data.getData().equals("postSuccess"))
        {
            Log.e("postSuccess", "postSuccess");
            refreshList();
        }
    }

    @Override
    public void onDestroyView()
    {
        // Pairs with the registration in initData, which runs again from onCreateView whenever the
        // view is rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
