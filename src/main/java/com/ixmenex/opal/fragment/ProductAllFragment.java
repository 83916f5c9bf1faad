/*
 * Shows the products of one category in a two-column grid, loaded ten at a time from a JSON POST
 * endpoint, sorted either by the default order or by price. The category id comes from the
 * arguments bundle. onCreateView binds the views, sets up the adapter and gestures, then requests
 * page one. onProductSortListApi writes the current sort and category into the entity before each
 * request, and its callback passes successful pages to onAddData, which appends to the mData list
 * shared with the adapter. Sort clicks and pull-to-refresh all go through refreshList, which
 * clears the list and restarts at page one.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.adapter.ProductSortListAdapter;
import com.ixmenex.opal.bean.ProductSortListResponseData;
import com.ixmenex.opal.callback.ProductSortListCallBack;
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

public class ProductAllFragment extends Fragment {

    RecyclerView mProductRecycle;

    SmartRefreshLayout smartRefreshLayout;

    TextView defaultColumn;

    TextView priceColumn;

    ImageView priceColumnImage;

    RelativeLayout noDataLayout;


    private LoadingDialog loadingDialog;

    //是不是第一次点击
    private boolean isFirstClick = true;

    private String token;

    /**
     * 1-based page index; onLoadMore advances it, onError steps it back, and refreshList resets it
     * to 1.
     */
    private int pageNum = 1;

    //页数一页多少条数据
    private int pageSize = 10;

    /**
     * Sort direction and column sent in the entity; both empty mean the default order, and
     * onPriceColumn sets them to "price" with "asc" or "desc".
     */
    private String order = "";

    private String orderColumn = "";

    /**
     * Total product count from the last successful response; onLoadMore stops requesting once
     * mData reaches it.
     */
    private int totalNumber;

    private List<ProductSortListResponseData.RowsBean> mData;

    private ProductSortListAdapter mProductSortListAdapter;

    private String productURL = "https://shop.example/api/product/pageProduct";

    private HashMap productMap = new HashMap();

    private HashMap<String, String> entityMap = new HashMap<>();

    /**
     * True until the first pull gesture; while true, every request, including ones started by sort
     * clicks, shows the blocking dialog instead of finishing refresh-layout animations.
     */
    private boolean isFirstLoading = true;

    private int productCategoryId;

    public ProductAllFragment() {
    }

    /**
     * Stores the category id in the arguments bundle, where onCreateView reads it back.
     */
    public ProductAllFragment(int productCategoryId) {
        Bundle arguments = new Bundle();
        arguments.putInt("productCategoryId", productCategoryId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        productCategoryId = getArguments().getInt("productCategoryId");
        View view = inflater.inflate(R.layout.fragment_product_all, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        onProductSortListApi();
        return view;
    }


    private void initData() {
        token = TokenUtil.stringToken(getActivity());

        mData = new ArrayList<>();

        loadingDialog = new LoadingDialog(getContext(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        //设置适配器
        mProductSortListAdapter = new ProductSortListAdapter(mData, getContext());
        mProductRecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mProductRecycle.setAdapter(mProductSortListAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with total 25 and page size 10: after page 1 mData holds 10 < 25, so
                // page 2 loads; after page 3 mData holds 25 and the next pull reports no more
                // data.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNumber) {

                    onProductSortListApi();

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

        // Looks up the tapped row in mData by adapter position and opens its detail screen with
        // that row's id.
        mProductSortListAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("id", mData.get(position).getId());
            startActivity(intent);
        });

    }


    /**
     * Entity keys are rewritten before every request so the latest sort and category apply; the
     * shared map is then serialized with Gson and posted with token and language headers.
     */
    private void onProductSortListApi() {
        entityMap.put("order", order);
        entityMap.put("orderColumn", orderColumn);
        entityMap.put("productCategoryId", String.valueOf(productCategoryId));

        productMap.put("entity", entityMap);

        productMap.put("pageNum", pageNum);
        productMap.put("pageSize", pageSize);

        OkHttpUtils
                .postString()
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .url(productURL)
                .content(new Gson().toJson(productMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ProductSortListCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (isFirstLoading) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Both finish calls run for every request after the first pull, stopping
                        // whichever animation is active.
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishLoadMore();

                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Undoes the load-more increment so a retry asks for the same page; the
                        // guard keeps the index at least 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ProductSortListResponseData response, int id) {
                        // Returns for any response once the fragment is detached, since every
                        // branch below needs the activity.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {

                            //刷新适配器
                            onAddData(response);

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {

                            // Codes 5002 and 403 show the authentication-expired message and
                            // restart at LoginActivity in a cleared task.
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            // Other codes show the server's own message.
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Records the total, appends this page's rows, and shows the empty-state layout instead of the
     * grid when no rows have been loaded at all.
     */
    private void onAddData(ProductSortListResponseData response) {
        totalNumber = response.getTotal();

        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mProductSortListAdapter.setData(mData);
        }

    }

    /**
     * Clearing and notifying first empties the grid at once; resetting pageNum makes the request
     * load the first page in the current sort order.
     */
    private void refreshList() {
        mData.clear();
        mProductSortListAdapter.notifyDataSetChanged();

        pageNum = 1;
        onProductSortListApi();
    }


    /**
     * Bound to clicks on the default column label; it highlights that label, resets the price icon
     * and toggle, clears both sort fields and reloads.
     */
    public void onDefaultColumn() {

        defaultColumn.setTextColor(getResources().getColor(R.color.color_orange));
        priceColumn.setTextColor(getResources().getColor(R.color.color_black_66));
        priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.default_column));

        isFirstClick = true;

        order = "";
        orderColumn = "";

        refreshList();
    }

    /**
     * Bound to clicks on the price layout, and the direction alternates with each click. Example:
     * from the default state, three clicks give asc, desc, asc; a default-column click in between
     * makes the next price click asc again.
     */
    public void onPriceColumn() {

        defaultColumn.setTextColor(getResources().getColor(R.color.color_black_66));
        priceColumn.setTextColor(getResources().getColor(R.color.color_orange));

        orderColumn = "price";

        //第一次点击的时候
        if (isFirstClick) {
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
