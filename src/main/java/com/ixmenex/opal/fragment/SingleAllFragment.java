/*
 * Shows a paged, sortable list of products for one category, fetched as JSON by POST and appended
 * to a RecyclerView with pull-to-refresh and load-more. The view fields are filled by the
 * generated view binding before initData and initView run. Tapping a sort header and pulling to
 * refresh both go through refreshList, which clears the list, resets pageNum to 1 and calls
 * onProductSortListApi. The paging state (pageNum, totalNumber, order, orderColumn) and mData are
 * shared between the request callbacks and the UI handlers.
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
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.SingleDetailActivity;
import com.ixmenex.opal.adapter.SingleSortListAdapter;
import com.ixmenex.opal.bean.SingleSortListResponseData;
import com.ixmenex.opal.callback.SingleSortListCallBack;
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

public class SingleAllFragment extends Fragment {
    /**
     * Assigned by SingleAllFragment_ViewBinding and set back to null by its unbind, so these are
     * only usable while bound.
     */
    RecyclerView mProductRecycle;
    SmartRefreshLayout smartRefreshLayout;
    TextView defaultColumn;
    TextView priceColumn;
    ImageView priceColumnImage;
    RelativeLayout noDataLayout;

    /**
     * Backing list for the adapter; each page's rows are appended and refreshList clears it, so
     * its size is the number of rows loaded so far.
     */
    private List<SingleSortListResponseData.RowsBean> mData;
    private String token;
    /**
     * Total row count reported in the last successful response; load-more stops once mData reaches
     * it.
     */
    private int totalNumber;

    private LoadingDialog loadingDialog;
    private SingleSortListAdapter mSingleSortListAdapter;

    /**
     * True means the next price tap sorts ascending; each price tap flips it and onDefaultColumn
     * resets it.
     */
    private boolean isFirstClick = true;

    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Empty order and orderColumn are sent for the default, unsorted listing.
     */
    private String order = "";
    private String orderColumn = "";

    private String productURL = "https://shop.example/api/group/listGroupActivity";
    /**
     * Request body: entityMap holds the sort fields and category id and is nested under "entity";
     * both maps are reused and overwritten on every request.
     */
    private HashMap productMap = new HashMap();
    private HashMap<String ,String> entityMap= new HashMap<>();

    /**
     * True only for the request made from onCreateView, which shows the blocking LoadingDialog;
     * later requests end through the refresh layout instead.
     */
    private boolean isFirstLoading = true;

    private int productCategoryId;

    /**
     * Needed for recreation by the framework; arguments must still be set before onCreateView,
     * which reads them.
     */
    public SingleAllFragment(){
    }

    /**
     * Keeps the category id in the arguments bundle rather than a field, so it is still there when
     * the framework recreates the fragment through the no-argument constructor.
     */
    public SingleAllFragment(int productCategoryId){
        Bundle arguments = new Bundle();
        arguments.putInt("productCategoryId", productCategoryId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        productCategoryId = getArguments().getInt("productCategoryId");
        View view = inflater.inflate(R.layout.fragment_single_all,container,false);
        // Binding must come before initData and initView, which use the bound views, and initData
        // must create mData before initView hands it to the adapter.
        ButterKnife.bind(this,view);
        initData();
        initView();
        onProductSortListApi();
        return view;
    }

    private void initData() {
        token = TokenUtil.stringToken(getActivity());
        mData = new ArrayList<>();

        loadingDialog = new LoadingDialog(getContext(),R.style.TransparentDialog);
        // Not cancellable, so the first load only ends when onAfter dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mSingleSortListAdapter = new SingleSortListAdapter(mData,getContext());
        mProductRecycle.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mProductRecycle.setAdapter(mSingleSortListAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the check and onError lowers it again, so a failed page
                // is requested again next time. Example: total 23, page size 10: after three pages
                // mData holds 23, so the next pull ends with no more data.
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
                // Clearing isFirstLoading makes onAfter stop the refresh animation instead of
                // dismissing the dialog.
                isFirstLoading = false;
                refreshList();
            }
        });

        mSingleSortListAdapter.setOnItemClickListener(new SingleSortListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(getActivity(), SingleDetailActivity.class);
                // Position indexes mData directly, so the adapter must show rows in the same order
                // as mData.
                mIntent.putExtra("id", mData.get(position).getId());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Builds the JSON body from the current sort fields, category id and page, posts it with the
     * stored token and language headers, and routes the reply: code 0 appends rows, 5002 or 403
     * goes to login, and any other code shows the server message.
     */
    private void onProductSortListApi() {
        entityMap.put("order",order);
        entityMap.put("orderColumn",orderColumn);
        entityMap.put("productCategoryId",String.valueOf(productCategoryId));

        productMap.put("entity", entityMap);
        productMap.put("pageNum", pageNum);
        productMap.put("pageSize", pageSize);
        OkHttpUtils.postString()
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .url(productURL)
                .content(new Gson().toJson(productMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SingleSortListCallBack() {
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
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The fragment may have been detached while the request ran; without an
                        // activity, Toast and getResources cannot be used.
                        if (getActivity() == null) {
                            return;
                        }
                        // Undoes the increment from onLoadMore; page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SingleSortListResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            // Session expired: send the user back to the login screen
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                            // Clearing the task keeps the back button from returning to screens
                            // that need the expired session.
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData(SingleSortListResponseData response) {
        // Rows are appended, not replaced, so callers starting over from page 1 must clear mData
        // first, as refreshList does.
        totalNumber = response.getTotal();
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        // An empty result shows the no-data view and hides the list.
        if(mData.size() ==0 ){
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mSingleSortListAdapter.setData(mData);
        }
    }

    private void refreshList() {
        mData.clear();
        // Notifying before the request removes the old rows at once instead of leaving them until
        // the reply arrives.
        mSingleSortListAdapter.notifyDataSetChanged();
        pageNum = 1;
        onProductSortListApi();
    }

    public void onDefaultColumn() {
        defaultColumn.setTextColor(getResources().getColor(R.color.color_orange));
        priceColumn.setTextColor(getResources().getColor(R.color.color_black_66));
        priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.default_column));

        // Resetting isFirstClick makes the next price tap start with ascending order.
        isFirstClick = true;
        order = "";
        orderColumn = "";
        refreshList();
    }

    // Toggles price sorting between ascending and descending on each click
    public void onPriceColumn() {
        defaultColumn.setTextColor(getResources().getColor(R.color.color_black_66));
        priceColumn.setTextColor(getResources().getColor(R.color.color_orange));

        orderColumn = "price";
        // Example: the first tap sends price asc, the second price desc, the third asc again.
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
