/*
 * Shows the paged comment list for one product, with rating filter buttons and a good-rate figure.
 * onCreate binds views, reads the product id and token, wires the list and the pull listeners,
 * then asks for the first page. Every request goes through onGetCommentList, which sends the
 * shared map and entityMap fields, so a filter's score range and the current pageNum carry over to
 * later pages and refreshes. A successful reply adds rows through onAddData and rewrites the
 * filter labels and the rate through initBaseView. isFirstLoading decides whether the blocking
 * dialog or the refresh layout's own indicators are used.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.EvaluationDetailAdapter;
import com.ixmenex.opal.bean.CommentListResponseData;
import com.ixmenex.opal.callback.CommentListCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class EvaluationDetailActivity extends BaseActivity {

    RecyclerView mEvaluationDetailRecycle;
    RadioButton evaluationAll;
    RadioButton evaluationGood;
    RadioButton evaluationNormal;
    RadioButton evaluationBad;
    TextView goodRateText;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;
    private EvaluationDetailAdapter mEvaluationDetailAdapter;
    /**
     * True only for the request sent from onCreate; every listener and filter handler sets it
     * false and nothing sets it back.
     */
    private boolean isFirstLoading = true;
    private LoadingDialog loadingDialog;
    private CommentListResponseData commentListResponseData;
    /**
     * Rows gathered across pages; the adapter is built on this same list, and refreshList clears
     * it before asking again.
     */
    private List<CommentListResponseData.RowsBean> mData;
    private int productId;
    /**
     * Request "entity" object: productId plus, once a filter is tapped, maxScore and minScore,
     * which then stay in every later request.
     */
    private HashMap<String, Integer> entityMap;
    private String token;
    private String listCommentURL = "https://shop.example/api/product/listComment";
    /**
     * Request body reused by every call; its keys are overwritten each time and never removed.
     */
    private HashMap map;
    /**
     * 1-based page index; load-more raises it before the request and a failed request lowers it
     * again, never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    /**
     * Total from the latest reply; load-more compares mData.size() with it to decide whether
     * another page exists.
     */
    private int totalNumber;//评论总数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_detail);
        // Views must be bound before initView uses the RecyclerView and refresh layout, and before
        // the first request whose callbacks touch them.
        ButterKnife.bind(this);
        initData();
        initView();
        onGetCommentList();
    }

    private void initData() {
        // Defaults to 0 when the intent has no productId, and that 0 is then sent as the product
        // to query.
        productId = getIntent().getIntExtra("productId", 0);
        token = TokenUtil.stringToken(this);
        entityMap = new HashMap<>();
        map = new HashMap();
        commentListResponseData = new CommentListResponseData();
        mData = new ArrayList<>();
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Back and outside taps cannot close the dialog, so it stays up until onAfter dismisses
        // it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mEvaluationDetailAdapter = new EvaluationDetailAdapter(mData, this);
        mEvaluationDetailRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mEvaluationDetailRecycle.setAdapter(mEvaluationDetailAdapter);
        //刷新数据监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                isFirstLoading = false;
                // With pageSize 5 and totalNumber 12, loads run while 5 and then 10 rows are held;
                // at 12 rows the layout is told there is no more data.
                if (mData.size() < totalNumber) {
                    onGetCommentList();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstLoading = false;
                refreshList();
            }
        });
    }

    /**
     * Posts the current filter and page as JSON with the token and lang headers. Success adds rows
     * and refreshes the counts; an error or a non-zero code shows a toast and moves pageNum back,
     * so the same page is asked for next time.
     */
    private void onGetCommentList() {
        entityMap.put("productId", productId);
        map.put("entity", entityMap);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        OkHttpUtils.postString()
                .url(listCommentURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CommentListCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first load blocks the screen with the dialog; pull gestures
                        // already show their own indicator.
                        if (isFirstLoading) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            // Both are ended because the callback cannot tell whether a refresh or
                            // a load-more started this request.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the increment from onLoadMore so the next load-more asks for this
                        // page again; page 1 is never lowered to 0.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        Toast.makeText(EvaluationDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CommentListResponseData response, int id) {
                        // Code 0 means success; any other code comes with a message that is shown
                        // to the user.
                        if (response.getCode() == 0) {
                            commentListResponseData = response;
                            onAddData();
                            initBaseView();
                        } else {
                            if (pageNum > 1) {
                                pageNum = pageNum - 1;
                            }
                            Toast.makeText(EvaluationDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Adds the reply's rows to mData and records the new total; when mData is still empty (an
     * empty first page), the empty-state layout replaces the list.
     */
    private void onAddData() {
        totalNumber = commentListResponseData.getTotal();
        for (int i = 0; i < commentListResponseData.getRows().size(); i++) {
            mData.add(commentListResponseData.getRows().get(i));
        }

        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            mEvaluationDetailRecycle.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            mEvaluationDetailRecycle.setVisibility(View.VISIBLE);
            mEvaluationDetailAdapter.setData(mData);
        }
    }

    /**
     * Clears the rows and tells the adapter at once, so the old rows disappear before the reply
     * arrives; pageNum goes back to 1, and entityMap keeps whatever score range was last set.
     */
    private void refreshList() {
        mData.clear();
        mEvaluationDetailAdapter.notifyDataSetChanged();
        pageNum = 1;
        onGetCommentList();
    }

    /**
     * Rewrites the four filter labels and the good-rate text from the reply's statistics. A count
     * above 1000 is shown in thousands, so 2500 becomes "2K+", while exactly 1000 is shown in
     * full.
     */
    private void initBaseView() {
        int totalNum = commentListResponseData.getData().getStatis().getTotalNum();
        int highNum = commentListResponseData.getData().getStatis().getHighNum();
        int middleNum = commentListResponseData.getData().getStatis().getMiddleNum();
        int badNum = commentListResponseData.getData().getStatis().getBadNum();
        if (totalNum > 1000) {
            int num = totalNum / 1000;
            evaluationAll.setText(getResources().getString(R.string.all) + num + "K+");
        } else {
            evaluationAll.setText(getResources().getString(R.string.all) + totalNum);
        }
        if (highNum > 1000) {
            int num = highNum / 1000;
            evaluationGood.setText(getResources().getString(R.string.good_rating) + num + "K+");
        } else {
            evaluationGood.setText(getResources().getString(R.string.good_rating) + highNum);
        }
        if (middleNum > 1000) {
            int num = middleNum / 1000;
            evaluationNormal.setText(getResources().getString(R.string.medium_rating) + num + "K+");
        } else {
            evaluationNormal.setText(getResources().getString(R.string.medium_rating) + middleNum);
        }
        if (badNum > 1000) {
            int num = badNum / 1000;
            evaluationBad.setText(getResources().getString(R.string.bad_rating) + num + "K+");
        } else {
            evaluationBad.setText(getResources().getString(R.string.bad_rating) + badNum);
        }
        // no comments yet: avoid dividing by zero
        double rate = totalNum == 0 ? 0 : ((highNum + middleNum) * 100) / totalNum;
        // The sum times 100 is divided as int before it becomes a double. So 8 good plus 1 medium
        // out of 10 gives 90 and shows "90.0%", and 2 out of 3 gives 66 and shows "66.0%".
        goodRateText.setText(rate + "%");
    }

    /**
     * Score range 0 to 5 takes in every rating; like the other filters, it stays in entityMap for
     * later pages and pulls.
     */
    public void onEvaluationAll() {
        isFirstLoading = false;
        entityMap.put("maxScore", 5);
        entityMap.put("minScore", 0);
        refreshList();
    }

    /**
     * Keeps ratings 4 and 5.
     */
    public void onEvaluationGood() {
        isFirstLoading = false;
        entityMap.put("maxScore", 5);
        entityMap.put("minScore", 4);
        refreshList();
    }

    /**
     * Keeps ratings 2 and 3.
     */
    public void onEvaluationNormal() {
        isFirstLoading = false;
        entityMap.put("maxScore", 3);
        entityMap.put("minScore", 2);
        refreshList();
    }

    /**
     * Min and max are both 1, so only ratings of exactly 1 are listed.
     */
    public void onEvaluationBad() {
        isFirstLoading = false;
        entityMap.put("maxScore", 1);
        entityMap.put("minScore", 1);
        refreshList();
    }

    /**
     * Called from the back_image click listener that EvaluationDetailActivity_ViewBinding sets up.
     */
    public void onReturn() {
        finish();
    }
}
