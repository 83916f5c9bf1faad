/*
 * Lists the departments or clerks directly under one department and opens their details or the
 * next level down. initData picks the department: without a deptId extra it reads the logged-in
 * user's stored info and sets levelType 1; otherwise it uses the extras and shows the department
 * name. subordinateDeptApi posts the id, and a non-empty reply replaces subordinateResponseData,
 * after which initAdapterView shows one of two lists. A child screen started for a result that
 * returns RESPONSE_CODE triggers a reload and sets updateView, which onReturn reports back to this
 * screen's own caller.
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
import com.ixmenex.opal.adapter.SubordinateClerkAdapter;
import com.ixmenex.opal.adapter.SubordinateManagementAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.SubordinateResponseData;
import com.ixmenex.opal.callback.SubordinateCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class SubordinateManagementActivity extends BaseActivity {
    @BindView(R.id.subordinate_recyclerview)
    RecyclerView subordinateRecyclerView;
    @BindView(R.id.clerk_recyclerview)
    RecyclerView clerkRecyclerView;
    @BindView(R.id.management_name)
    TextView managementName;
    @BindView(R.id.new_add)
    TextView newAdd;

    private String token;
    private LoginResponseData loginResponseData;
    private SubordinateManagementAdapter subordinateManagementAdapter;
    private SubordinateClerkAdapter subordinateClerkAdapter;
    private SubordinateResponseData subordinateResponseData;
    private LoadingDialog loadingDialog;

    /**
     * Endpoint for the child-department request; the JSON body comes from subordinateDeptDataMap.
     */
    private String subordinateDeptDataURL = "https://backend.example/api/appSystem/childDeptData";

    private HashMap<String, String> subordinateDeptDataMap;
    private int deptId;
    private String deptName;
    /**
     * 1 at the top level; otherwise taken from the intent (this class passes 2). It is handed to
     * the detail screens, where 1 shows the operating button.
     */
    private int levelType;
    /**
     * Set once a child screen reports a change, so that onReturn can pass that change on.
     */
    private boolean updateView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_management);
        ButterKnife.bind(this);
        initData();
        initView();
        subordinateDeptApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);

        // A missing or zero deptId extra marks the top level, which uses the logged-in user's own
        // department.
        if (this.getIntent().getIntExtra("deptId", 0) == 0) {
            Gson gson = new Gson();
            // Parses the stored user info as LoginResponseData JSON to reach the user's department
            // id.
            loginResponseData = gson.fromJson(UserUtil.userInfo(this), LoginResponseData.class);
            deptId = loginResponseData.getData().getSysUserVO().getDeptId();
            levelType = 1;
        } else {
            deptId = this.getIntent().getIntExtra("deptId", 0);
            deptName = this.getIntent().getStringExtra("deptName");
            levelType = this.getIntent().getIntExtra("levelType", 0);
            managementName.setVisibility(View.VISIBLE);
            managementName.setText(deptName);
            // The add button is hidden on every level below the top.
            newAdd.setVisibility(View.GONE);
        }

        subordinateDeptDataMap = new HashMap<>();
        // Stored as a string, so deptId 12 becomes the body {"deptId":"12"}.
        subordinateDeptDataMap.put("deptId", String.valueOf(deptId));
        // An empty placeholder lets both adapters be built before any data has arrived.
        subordinateResponseData = new SubordinateResponseData();

        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//使其不可取消
        loadingDialog.setCanceledOnTouchOutside(false);//设置外部不可点击取消
    }

    private void initView() {
        // Both adapters are created up front; initAdapterView later decides which list is visible.
        subordinateClerkAdapter = new SubordinateClerkAdapter(subordinateResponseData, this);
        clerkRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        clerkRecyclerView.setAdapter(subordinateClerkAdapter);
        subordinateClerkAdapter.setOnItemClickListener(new SubordinateClerkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SubordinateManagementActivity.this, SubordinateDetailActivity.class);
                // Reads the field at click time, so it uses the latest reply rather than the
                // placeholder the adapter was built with.
                intent.putExtra("userId", subordinateResponseData.getData().get(position).getUserId());
                // characterType 2 makes the detail screen show the clerk section.
                intent.putExtra("characterType", 2);
                intent.putExtra("levelType", levelType);
                startActivityForResult(intent, Utils.REQUEST_CODE);
            }
        });

        subordinateManagementAdapter = new SubordinateManagementAdapter(subordinateResponseData, this);
        subordinateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subordinateRecyclerView.setAdapter(subordinateManagementAdapter);
        subordinateManagementAdapter.setOnItemClickListener(new SubordinateManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped: the name opens the dealer's
                // details, and the subordinate area opens the next level down.
                switch (view.getId()) {
                    case R.id.name_layout:
                        Intent intent = new Intent(SubordinateManagementActivity.this, SubordinateDetailActivity.class);
                        intent.putExtra("userId", subordinateResponseData.getData().get(position).getUserId());
                        intent.putExtra("characterType", 1);
                        intent.putExtra("levelType", levelType);
                        startActivityForResult(intent, Utils.REQUEST_CODE);
                        break;
                    case R.id.subordinate_layout:
                        // Opens another instance of this screen for the child department. It is
                        // started without asking for a result, so changes made there don't trigger
                        // a reload here.
                        Intent nextSubordinateintent = new Intent(SubordinateManagementActivity.this, SubordinateManagementActivity.class);
                        nextSubordinateintent.putExtra("deptId", subordinateResponseData.getData().get(position).getDeptId());
                        nextSubordinateintent.putExtra("deptName", subordinateResponseData.getData().get(position).getDeptName());
                        nextSubordinateintent.putExtra("levelType", 2);
                        startActivity(nextSubordinateintent);
                        break;
                }
            }
        });
    }

    /**
     * Posts the department id with the token and language headers; it is called from onCreate and
     * again after a child screen reports a change.
     */
    private void subordinateDeptApi() {
        OkHttpUtils.postString()
                .url(subordinateDeptDataURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(subordinateDeptDataMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SubordinateCallBack() {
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
                        Toast.makeText(SubordinateManagementActivity.this, SubordinateManagementActivity.this.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SubordinateResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // An empty list leaves the current data and visible list unchanged.
                            if (response.getData().size() > 0) {
                                subordinateResponseData = response;
                                initAdapterView();
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(SubordinateManagementActivity.this, SubordinateManagementActivity.this.getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SubordinateManagementActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SubordinateManagementActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initAdapterView() {
        // The first item's role decides for the whole list: if it is "clerk", every row goes to
        // the clerk adapter; otherwise every row goes to the dealer adapter.
        if (subordinateResponseData.getData().get(0).getRoleKey().equals("clerk")) {
            clerkRecyclerView.setVisibility(View.VISIBLE);
            subordinateRecyclerView.setVisibility(View.GONE);
            subordinateClerkAdapter.setData(subordinateResponseData);
        } else {
            clerkRecyclerView.setVisibility(View.GONE);
            subordinateRecyclerView.setVisibility(View.VISIBLE);
            subordinateManagementAdapter.setData(subordinateResponseData);
        }
    }

    /**
     * Started for a result, so a RESPONSE_CODE return from NewStaffActivity reloads the list
     * through onActivityResult.
     */
    public void onNewAdd() {
        Intent intent = new Intent(SubordinateManagementActivity.this, NewStaffActivity.class);
        startActivityForResult(intent, Utils.REQUEST_CODE);
    }

    public void onReturn() {
        // Reports RESPONSE_CODE only if a child screen reported a change, so that a caller waiting
        // for a result can reload in turn.
        if (updateView) {
            setResult(Utils.RESPONSE_CODE);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Utils.REQUEST_CODE && resultCode == Utils.RESPONSE_CODE) {
            // Set before reloading, so that leaving through onReturn passes the change upward even
            // if the reload fails.
            updateView = true;
            subordinateDeptApi();
        }
    }
}
