/*
 * Shows a paged list of the customers under one department and user, loaded by JSON POST requests
 * that carry a token header, with pull-to-refresh and load-more from a SmartRefreshLayout.
 * onCreate binds the views first. Then initData reads the token, the saved user info and the
 * intent extras into the query, and initView wires the adapter and listeners; only after that is
 * the first page requested. mData is the one list shared with ChildConsumerAdapter and grows page
 * by page, while pageNum and isFirstLoading decide which page is asked for and which progress
 * indicator shows. Tapping a row opens another ConsumerActivity for that row's department, so the
 * hierarchy is walked one level per screen.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.ChildConsumerAdapter;
import com.ixmenex.opal.bean.ChildConsumerResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.callback.ChildConsumerCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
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

public class ConsumerActivity extends BaseActivity {

    @BindView(R.id.subordinate_name)
    TextView subordinateName;
    @BindView(R.id.consumer_total)
    TextView consumerTotal;
    @BindView(R.id.consumer_recycler_view)
    RecyclerView consumerRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Pages are numbered from 1. Load-more advances this, failed requests step it back, and it
     * never goes below 1.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private String token;
    /**
     * Request body of the form {entity:{deptId,userId,roleKey}, pageNum, pageSize}; put overwrites
     * the keys on every call, so the current pageNum is always sent.
     */
    private HashMap consumerPageMap = new HashMap();
    /**
     * Query filter sent under "entity"; the ids are stored as strings.
     */
    private HashMap<String,String> consumerMap = new HashMap<>();
    private ChildConsumerResponseData childConsumerResponseData;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows.
     */
    private List<ChildConsumerResponseData.DataBean.ListBean> mData;
    private ChildConsumerAdapter childConsumerAdapter;
    private String childConsumerURL = "https://shop.example/api/appSystem/getChildCommonUser";
    private LoadingDialog loadingDialog;
    /**
     * Stays true only until the first pull gesture. While true, a modal loading dialog is used
     * instead of the refresh layout's indicators; nothing sets it back to true.
     */
    private boolean isFirstLoading = true;

    private LoginResponseData loginResponseData;
    private int userId;
    private int deptId;
    /**
     * Total row count reported by the server, compared with mData.size() to decide whether more
     * pages exist.
     */
    private int totalNumber;
    private int consumerNumber;  //下级总人数
    private String deptName;
    private String roleKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer);
        ButterKnife.bind(this);
        initData();
        initView();
        childConsumerApi();
    }


    //----------------------------------------【内部方法】----------------------------------------

    /**
     * 初始化数据
     */
    private void initData(){
        token = TokenUtil.stringToken(this);
        childConsumerResponseData = new ChildConsumerResponseData();
        mData = new ArrayList<>();

        // Count passed by the caller; onAddData replaces it with the server's figure once a page
        // loads.
        consumerNumber = getIntent().getIntExtra("consumerNumber",0);

        Gson gson = new Gson();
        String userInfo = UserUtil.userInfo(this);
        loginResponseData = gson.fromJson(userInfo,LoginResponseData.class);
        // A deptId extra of 0, or none at all, means this screen shows the signed-in user's own
        // subordinates; otherwise it shows the department passed by a tapped row in a parent
        // ConsumerActivity.
        if(getIntent().getIntExtra("deptId",0) == 0){
            userId = loginResponseData.getData().getSysUserVO().getUserId();
            deptId = loginResponseData.getData().getSysUserVO().getDeptId();
            deptName = loginResponseData.getData().getSysUserVO().getDept().getDeptName();
            roleKey = loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey();
        }else{
            deptId = getIntent().getIntExtra("deptId",0);
            deptName = getIntent().getStringExtra("deptName");
            userId = getIntent().getIntExtra("userId",0);
            roleKey = getIntent().getStringExtra("roleKey");
        }
        consumerMap.put("deptId",String.valueOf(deptId));
        consumerMap.put("userId",String.valueOf(userId));
        consumerMap.put("roleKey",roleKey);

        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // The dialog is not cancellable, so the user cannot dismiss the first load; onAfter
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

    }


    /**
     * 初始化view
     */
    private void initView() {

        subordinateName.setText(deptName);

        childConsumerAdapter = new ChildConsumerAdapter(mData,this);
        consumerRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        consumerRecyclerView.setAdapter(childConsumerAdapter);

        childConsumerAdapter.setOnItemClickListener(new ChildConsumerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a new instance of this activity with the tapped row's ids, which its
                // initData uses whenever that deptId is non-zero.
                Intent intent = new Intent(ConsumerActivity.this,ConsumerActivity.class);
                intent.putExtra("deptId",mData.get(position).getDeptId());
                intent.putExtra("deptName",mData.get(position).getDeptName());
                intent.putExtra("userId",mData.get(position).getUserId());
                intent.putExtra("roleKey",mData.get(position).getRoleKey());
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum ++;
                isFirstLoading = false;
                // Example with pageSize 15 and 40 total rows: after pages 1 and 2, mData holds 30,
                // so page 3 is requested. Once mData holds 40, the layout is told there is no more
                // data.
                if(mData.size()<totalNumber){
                    childConsumerApi();
                }else{
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isFirstLoading = false;
                refreshList();
            }
        });
    }


    //----------------------------------------【API请求】----------------------------------------

    /**
     * 下级客户查询
     */
    private void childConsumerApi(){
        consumerPageMap.put("entity",consumerMap);
        consumerPageMap.put("pageNum",pageNum);
        consumerPageMap.put("pageSize",pageSize);
        OkHttpUtils.postString()
                .url(childConsumerURL)
                .addHeader("token", token)
                .addHeader("lang",ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(consumerPageMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ChildConsumerCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if(isFirstLoading){
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if(isFirstLoading){
                            loadingDialog.dismiss();
                        }else{
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the page advance from onLoadMore, so the next load-more asks for
                        // the same page again; page 1 is left as is.
                        if(pageNum > 1){
                            pageNum --;
                        }
                        Toast.makeText(ConsumerActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ChildConsumerResponseData response, int id) {
                        // Code 0 is success, and only then are rows appended.
                        if(response.getCode()==0){
                            childConsumerResponseData = response;
                            onAddData();
                        }else if(response.getCode()==5002 || response.getCode() == 403){
                            Toast.makeText(ConsumerActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ConsumerActivity.this,LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            if(pageNum > 1){
                                pageNum --;
                            }
                            Toast.makeText(ConsumerActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    //----------------------------------------【更新数据】----------------------------------------

    /**
     * 加载数据
     */
    private void onAddData(){
        // getTotalRows drives paging, while getTotalNumber is the people count shown in the
        // header; the two are kept in separate fields.
        totalNumber = childConsumerResponseData.getData().getTotalRows();
        consumerNumber = childConsumerResponseData.getData().getTotalNumber();
        consumerTotal.setText(consumerNumber + getResources().getString(R.string.people));
        // Rows are appended, not replaced, so refreshList must clear mData before asking for page
        // 1 again.
        mData.addAll(childConsumerResponseData.getData().getList());
        childConsumerAdapter.setData(mData);
    }


    /**
     * 刷新数据
     */
    private void refreshList() {
        // Clearing and notifying before the request makes stale rows vanish at once, so the reply
        // for page 1 is not appended after them.
        mData.clear();
        childConsumerAdapter.notifyDataSetChanged();
        pageNum = 1;
        childConsumerApi();
    }



    //----------------------------------------【点击事件】----------------------------------------

    public void onReturn(){
        finish();
    }

}
