/*
 * Shows one product category's bargain items in a paged list, with pull-to-refresh, load-more and
 * a default or price sort. onCreateView reads the category id from the arguments, prepares the
 * dialog and adapter, and fires the first request. Every later request goes through
 * onProductSortListApi, which reads the shared pageNum, order and orderColumn fields. Successful
 * pages are appended to mData for the adapter to show, while refreshList empties it and restarts
 * at page one. isFirstLoading chooses between the blocking dialog for the first load and the
 * refresh layout's own indicators afterwards.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.BargainDetailActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.adapter.BargainListAdapter;
import com.ixmenex.opal.bean.BargainListResponseData;
import com.ixmenex.opal.callback.BargainListCallBack;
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

/**
 * Description ：砍价商品之所有详情
 */
public class BargainAllFragment extends Fragment {

    /**
     * These views are assigned by the generated view binding during ButterKnife.bind in
     * onCreateView and stay null until then.
     */
    RecyclerView mBargainRecycle;//砍价列表
    SmartRefreshLayout smartRefreshLayout;//刷新加载控件
    TextView defaultColumn;//默认排序
    TextView priceColumn;//价格
    ImageView priceColumnImage;//价格排序图片
    RelativeLayout noDataLayout;//无数据布局

    private BargainListAdapter mBargainListAdapter;//砍价列表之所有详情
    /**
     * Pages are appended here in the order they arrive; refreshList clears it.
     */
    private List<BargainListResponseData.RowsBean> mData;//砍价列表数据集合
    private LoadingDialog loadingDialog;//加载框

    private String token;//用户的登录标识
    /**
     * Total row count reported by the server; load-more stops requesting once mData holds this
     * many.
     */
    private int totalNumber;//总条目数目
    private int productCategoryId;//商品分类Id

    /**
     * Price sort toggle: true means the next price tap sorts ascending, false means descending.
     */
    private boolean isFirstClick = true;//是否是第一次点击
    /**
     * 1-based page index, raised by load-more, reset to 1 by refreshList and stepped back after a
     * failed request.
     */
    private int pageNum = 1;//第一页
    private int pageSize = 10;//单页请求数量
    private String order = "";//排序方式 ：desc 降序  asc  升序
    private String orderColumn = "";//排序字段

    private String productURL = "https://shop.example/api/bargin/listBarginActivity";//接口地址
    /**
     * Reused by every request, which overwrites its keys, giving a body such as
     * {"entity":{...},"pageNum":2,"pageSize":10}.
     */
    private HashMap productMap = new HashMap();//请求总Json
    /**
     * Also reused; its three keys are overwritten on each call, so stale sort values never linger.
     */
    private HashMap<String, String> entityMap = new HashMap();//请求实体Json

    /**
     * Set to false by the first load-more or pull-to-refresh and never set back, so a sort tap
     * before that still shows the dialog.
     */
    private boolean isFirstLoading = true;//第一次加载,默认为true

    /**
     * Framework re-creation uses this constructor; the category id then comes from the arguments
     * saved with the fragment.
     */
    public BargainAllFragment() {
    }

    /**
     * The id goes into the arguments bundle rather than a field so it survives re-creation of the
     * fragment.
     */
    public BargainAllFragment(int productCategoryId) {
        Bundle arguments = new Bundle();
        arguments.putInt("productCategoryId", productCategoryId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An absent key reads as 0 from getInt.
        productCategoryId = getArguments().getInt("productCategoryId");
        View mView = inflater.inflate(R.layout.fragment_bargain_all, container, false);
        // Binding must come before initView, which uses mBargainRecycle and smartRefreshLayout.
        ButterKnife.bind(this, mView);
        // initData must precede initView because the adapter is built on mData, and both must run
        // before the first request.
        initData();
        initView();
        // First page request; isFirstLoading is still true, so the loading dialog is shown.
        onProductSortListApi();
        return mView;
    }

    private void initData() {
        // Read once here and sent as the token header of every request this fragment makes.
        token = TokenUtil.stringToken(getActivity());

        mData = new ArrayList<>();
        loadingDialog = new LoadingDialog(getContext(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//禁用返回键
        loadingDialog.setCanceledOnTouchOutside(false);//禁用点击屏幕
    }

    private void initView() {
        mBargainListAdapter = new BargainListAdapter(mData, getContext());
        mBargainRecycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBargainRecycle.setAdapter(mBargainListAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalNumber 25 and pageSize 10, load-more asks for pages 2 and 3.
                // After page 3, mData holds 25, so the next pull only marks that there is no more
                // data.
                pageNum++;
                isFirstLoading = false;

                if (mData.size() < totalNumber) {//当前集合数 < 总条目数
                    onProductSortListApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes through refreshList, which restarts at page one and uses the
                // refresh indicator instead of the dialog.
                isFirstLoading = false;

                refreshList();//刷新当前列表
            }
        });

        mBargainListAdapter.setOnItemClickListener(new BargainListAdapter.OnItemClickListener() {//点击砍价列表
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up in mData by adapter position, so the list and the adapter
                // must stay in step.
                Intent intent = new Intent(getActivity(), BargainDetailActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                startActivity(intent);
            }
        });
    }

// ==============================================================排序列表接口=======================================================================

    private void onProductSortListApi() {
        // The shared maps are overwritten rather than rebuilt, so the body always carries the
        // current sort and page fields.
        entityMap.put("order",order);
        entityMap.put("orderColumn",orderColumn);
        entityMap.put("productCategoryId", String.valueOf(productCategoryId));

        productMap.put("entity", entityMap);
        productMap.put("pageNum", pageNum);
        productMap.put("pageSize", pageSize);

        // Posts the JSON body with token and language headers; the callback stages below handle
        // the outcome.
        OkHttpUtils.postString()
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .url(productURL)
                .content(new Gson().toJson(productMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BargainListCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first-load path uses the modal dialog.
                        if (isFirstLoading){
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (isFirstLoading){
                            loadingDialog.dismiss();//关闭加载框
                        }else {//结束刷新加载
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops work when the fragment is no longer attached, since getResources
                        // and Toast need an activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // pageNum is rolled back so the next load-more asks for this page again;
                        // the rows already loaded are left as they are.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BargainListResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Code 0 is success; 5002 and 403 mean the login is no longer valid; any
                        // other code shows the server's message.
                        if (response.getCode() == 0) {
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getActivity(),LoginActivity.class);
                            // Clearing the task removes this screen and the rest of the back
                            // stack, so pressing back does not return here without logging in.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData(BargainListResponseData response) {
        // The total is taken from every page, so the load-more check uses the latest count.
        totalNumber = response.getTotal();

        // Rows are appended, not replaced; refreshList is what clears the list before page one.
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));//添加数据进行集合
        }

        // Example: a first page with zero rows hides the list and shows the empty layout, while an
        // empty later page keeps the list visible because earlier rows remain.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mBargainListAdapter.setData(mData);//添加数据进行适配器
        }
    }

// ================================================================定义方法=======================================================================

    //TODO=========================================定义刷新列表之方法=====================================================

    private void refreshList() {
        // Clearing and notifying first empties the screen at once, before the new page arrives.
        mData.clear();
        mBargainListAdapter.notifyDataSetChanged();
        // Reset after clearing so the request asks for the first page again.
        pageNum = 1;

        onProductSortListApi();
    }

    //TODO=====================================================定义默认排序按钮之方法=================================================

    public void onDefaultColumn() {
        // Called from the generated binding on a tap of the default column; empty order fields
        // leave ordering to the server, and the toggle reset makes the next price tap start
        // ascending.
        defaultColumn.setTextColor(getResources().getColor(R.color.color_orange));//橙色
        priceColumn.setTextColor(getResources().getColor(R.color.color_black_66));//黑色
        priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.default_column));

        isFirstClick = true;
        order = "";
        orderColumn = "";
        refreshList();
    }

    //TODO=========================================定义价格排序按钮之方法=====================================================

    public void onPriceColumn() {
        // Each tap alternates the price order, starting ascending: taps go asc, desc, asc. Every
        // tap reloads from page one with orderColumn set to price.
        defaultColumn.setTextColor(getResources().getColor(R.color.color_black_66));//黑色
        priceColumn.setTextColor(getResources().getColor(R.color.color_orange));//橙色
        orderColumn = "price";

        if (isFirstClick == true) {
            order = "asc";
            priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.asc));
            isFirstClick = false;
        } else {
            order = "desc";
            priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.desc));
            isFirstClick = true;
        }
        refreshList();
    }

}
