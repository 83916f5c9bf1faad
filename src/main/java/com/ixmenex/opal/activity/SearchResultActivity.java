/*
 * Shows product search results in a two-column grid, one page of pageSize rows at a time, starting
 * from the "name" extra the screen is opened with. Every request goes through searchResultApi,
 * which posts the current name, sort order, sort column and page as JSON. onAddData appends each
 * successful page to mData, the same list the adapter shows. A new search, a pull to refresh or a
 * sort change calls onClear first so the list restarts from page 1, while load more only advances
 * pageNum. isFirstLoading decides whether a request shows the blocking dialog or ends the pull
 * indicators.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.SearchResultAdapter;
import com.ixmenex.opal.bean.SearchResponseData;
import com.ixmenex.opal.callback.SearchCallBack;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class SearchResultActivity extends BaseActivity {

    /**
     * Bound by SearchResultActivity_ViewBinding in ButterKnife.bind and nulled by its unbind, so
     * these views are non-private and valid only between the two calls.
     */
    EditText mallSearchEdit;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView productRecycler;
    TextView defaultColumn;
    TextView priceColumn;
    ImageView priceColumnImage;
    RelativeLayout noDataLayout;

    /**
     * Chooses the next price sort: true means the next tap sorts ascending, false means
     * descending.
     */
    private boolean isFirstClick = true;

    /**
     * 加载框
     */
    private LoadingDialog loadingDialog;

    private SearchResultAdapter searchResultAdapter;

    /**
     * The same list instance is handed to the adapter in initView, so clicked positions index
     * straight into it.
     */
    private List<SearchResponseData.RowsBean> mData;

    private String token;

    /**
     * Total row count from the latest successful response; it is compared with mData.size() to
     * tell whether another page exists.
     */
    private int totalNum;

    /**
     * 当前的页数
     */
    private int pageNum = 1;

    /**
     * 每页的个数
     */
    private int pageSize = 10;
    /**
     * 搜索输入框的内容
     */
    private String name;
    /**
     * 排序方式 asc升序，desc降序
     */
    private String order = "";
    /**
     * 排序列
     */
    private String orderColumn = "";

    /**
     * 搜索内容的Url
     */
    private String searchResultURL = "https://shop.example/api/product/pageProduct";

    private Map<String,String> entityMap = new HashMap<>();
    /**
     * Kept as a raw Map because it holds the nested entityMap and int page values together, so
     * Gson writes it as {"entity":{...},"pageSize":10,"pageNum":n}.
     */
    private Map searchResultMap = new HashMap();

    // 是否是第一次加载
    private boolean isFirstLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initData();
        initView();
        // The first request runs with isFirstLoading still true, so the dialog covers the screen
        // while page 1 loads.
        searchResultApi();
    }

    private void initData(){
        token = TokenUtil.stringToken(this);
        name = getIntent().getStringExtra("name");
        mData = new ArrayList<>();

        // 加载Loading对话框
        loadingDialog = new LoadingDialog(this,R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView(){

        mallSearchEdit.setText(name);

        searchResultAdapter = new SearchResultAdapter(mData,this);
        productRecycler.setLayoutManager(new GridLayoutManager(this,2));
        productRecycler.setAdapter(searchResultAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                // Pull gestures set isFirstLoading to false so that onAfter ends their indicators
                // instead of a dialog.
                isFirstLoading = false;
                // pageNum moves on before this check. With pageSize 10 and totalNum 25, pages 1 to
                // 3 bring mData to 10, 20 and 25 rows; at the next load more, 25 is not below 25,
                // so the footer reports that there is no more data.
                if(mData.size() < totalNum){
                    searchResultApi();
                }else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isFirstLoading = false;
                onClear();
                searchResultApi();
            }
        });

        searchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchResultActivity.this, ProductDetailActivity.class);
                intent.putExtra("id",mData.get(position).getId());
                startActivity(intent);
            }
        });

        mallSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter event acts, so the matching key-up does not run a second
                // search.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed term is stored in name, so later pages, refreshes and sort
                    // changes keep using it.
                    name = mallSearchEdit.getText().toString().trim();
                    // An empty term shows a message and keeps the current results.
                    if(!TextUtils.isEmpty(name)){
                        onClear();
                        searchResultApi();
                    }else {
                        Toast.makeText(SearchResultActivity.this,getString(R.string.input_not_empty),Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 搜索结果Api
     */
    private void searchResultApi(){
        // The body is rebuilt from the fields on every call, so it sends whatever name, order,
        // orderColumn and pageNum hold at that moment.
        entityMap.put("name",name);
        entityMap.put("order",order);
        entityMap.put("orderColumn",orderColumn);
        searchResultMap.put("entity",entityMap);
        searchResultMap.put("pageSize",pageSize);
        searchResultMap.put("pageNum",pageNum);

        OkHttpUtils
                .postString()
                .url(searchResultURL)
                .addHeader("token",token)
                .addHeader("lang",ApiUtil.BASE_LANGUAGE)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(searchResultMap))
                .build()
                .execute(new SearchCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only requests made with isFirstLoading true block the screen;
                        // pull-driven requests rely on the refresh layout's own indicators.
                        if(isFirstLoading){
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if(isFirstLoading){
                            loadingDialog.dismiss();
                        }else {
                            // Both indicators are finished because nothing records whether a
                            // refresh or a load more started this request.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed later page is requested again on the next load more.
                        if(pageNum > 1){
                            pageNum--;
                        }
                        Toast.makeText(SearchResultActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SearchResponseData response, int id) {
                        // Code 0 adds the rows. 5002 and 403 mean the login expired and send the
                        // user to a login screen in a cleared task. Other codes show the server's
                        // message.
                        if(response.getCode() == 0){
                            onAddData(response);
                        }else if(response.getCode() == 5002
                                || response.getCode() == 403){
                            Toast.makeText(SearchResultActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            // 用户信息过期，重新登录
                            Intent mIntent = new Intent(SearchResultActivity.this, LoginActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                        }else {
                            Toast.makeText(SearchResultActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 添加到data中
     * @param response 搜索结果
     */
    private void onAddData(SearchResponseData response){
        // totalNum is refreshed from every successful page, so the load-more limit follows the
        // server's latest count.
        totalNum = response.getTotal();

        for(int i = 0;i < response.getRows().size();i++){
            mData.add(response.getRows().get(i));
        }

        // The check covers the whole list, not only this page, so an empty later page keeps the
        // shown results. Only a page 1 with no rows shows the empty layout.
        if(mData.size() == 0){
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            searchResultAdapter.setData(mData);
        }
    }

    /**
     * 默认排序方式
     */
    public void onDefaultColumn(){
        defaultColumn.setTextColor(getResources().getColor(R.color.color_orange));
        priceColumn.setTextColor(getResources().getColor(R.color.color_black_66));
        priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.default_column));
        // Resetting isFirstClick makes the next price tap start again with ascending order.
        isFirstClick = true;
        // 请求新的数据
        isFirstLoading = true;
        onClear();
        // Empty order and orderColumn send the search without a sort, restarting at page 1.
        order = "";
        orderColumn = "";
        searchResultApi();
    }

    /**
     * 价格排序方式
     */
    public void onPriceColumn(){
        defaultColumn.setTextColor(getResources().getColor(R.color.color_black_66));
        priceColumn.setTextColor(getResources().getColor(R.color.color_orange));
        // 请求新的数据
        isFirstLoading = true;
        onClear();
        orderColumn = "price";
        // Taps alternate asc, desc, asc; each tap clears the list and reloads page 1 with the
        // dialog shown.
        if(isFirstClick){
            order = "asc";
            priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.asc));
            isFirstClick = false;
        }else {
            order = "desc";
            priceColumnImage.setImageDrawable(getResources().getDrawable(R.mipmap.desc));
            isFirstClick = true;
        }

        searchResultApi();
    }

    /**
     * 清空data的数据，并初始化 pageNum
     */
    private void onClear(){
        // Only the data and the page counter are reset; each caller then makes the request that
        // refills the list.
        mData.clear();
        pageNum = 1;
    }

    /**
     * 清空搜索输入框
     */
    public void onEmpty(){
        // Only the text is cleared; the shown results stay until a new search is entered.
        mallSearchEdit.setText("");
    }

    /**
     * 返回按钮
     */
    public void onReturn(){
        finish();
    }
}
