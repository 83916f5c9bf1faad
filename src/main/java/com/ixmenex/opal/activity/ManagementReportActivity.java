/*
 * Lists subordinate entries for a department and role, and sets a count label. The department id
 * and role key come from the launching Intent, or from the logged-in user's stored info when the
 * Intent has no non-zero deptId. They are posted as JSON, with the token, to the order-child
 * endpoint while a blocking loading dialog is shown. A reply code of 0 fills the adapter and the
 * label, codes 5002 and 403 send the user to login, and any other code shows the server message.
 * Tapping a row starts another instance of this activity for that row's department and role, so
 * each level opens one deeper.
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
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.ManagementReportAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OrderChildResponseData;
import com.ixmenex.opal.callback.OrderChildCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class ManagementReportActivity extends BaseActivity {

    @BindView(R.id.not_report_number)
    TextView notReportNumber;

    @BindView(R.id.subordinate_recycler_view)
    RecyclerView subordinateRecyclerView;

    private String token;
    private LoginResponseData loginResponseData;
    /**
     * deptId and roleKey are chosen once in initData and sent in the request body.
     */
    private int deptId;
    private String roleKey;
    private LoadingDialog loadingDialog;

    private String orderChildURL = "https://shop.example/api/appSystem/getOrderChildData";
    private HashMap<String,String> orderChildMap = new HashMap<>();

    private ManagementReportAdapter managementReportAdapter;

    private OrderChildResponseData orderChildResponseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_report);

        ButterKnife.bind(this);

        initData();

        initView();

        onOrderChildApi();
    }

    private void initData() {

        token = TokenUtil.stringToken(this);

        // Parses the stored user info string as JSON, so a stored login is needed here even when
        // the Intent supplies the department.
        loginResponseData = new Gson().fromJson(UserUtil.userInfo(this),LoginResponseData.class);

        // A missing or zero deptId means the top level, which uses the user's own department and
        // role. A launch from a row carrying deptId 12 uses 12 and that row's roleKey.
        if (getIntent().getIntExtra("deptId",0) == 0){
            deptId = loginResponseData.getData().getSysUserVO().getDeptId();
            roleKey = loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey();
        } else {
            deptId = getIntent().getIntExtra("deptId",0);
            roleKey = getIntent().getStringExtra("roleKey");
        }

        // Empty placeholder so the adapter is created with a non-null object before the reply
        // arrives.
        orderChildResponseData = new OrderChildResponseData();

        loadingDialog = new LoadingDialog(this,R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {

        managementReportAdapter = new ManagementReportAdapter(orderChildResponseData,this);

        subordinateRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        subordinateRecyclerView.setAdapter(managementReportAdapter);

        managementReportAdapter.setOnItemClickListener(new ManagementReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Starts this same activity again and stacks it on top, so back returns to the
                // parent level's list.
                Intent intent = new Intent(ManagementReportActivity.this,ManagementReportActivity.class);

                // Reads from the field that a successful reply replaces. position matches the list
                // given to the adapter through setData.
                intent.putExtra("deptId",orderChildResponseData.getData().getList().get(position).getDeptId());
                intent.putExtra("roleKey",orderChildResponseData.getData().getList().get(position).getRoleKey());

                startActivity(intent);
            }
        });
    }

    private void onOrderChildApi() {

        // The entries are put just before the request. deptId is sent as a string, for example
        // "12".
        orderChildMap.put("deptId",String.valueOf(deptId));
        orderChildMap.put("roleKey",roleKey);

        OkHttpUtils
                .postString()
                .url(orderChildURL)
                .addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(orderChildMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderChildCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown here and dismissed in onAfter. Because the dialog cannot be
                        // cancelled, the screen is blocked until the request ends.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On failure the adapter and the count label keep their previous content.
                        Toast.makeText(ManagementReportActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderChildResponseData response, int id) {

                        if (response.getCode() == 0) {

                            // Assigned before setData so that row clicks index the same list the
                            // adapter displays.
                            orderChildResponseData = response;

                            managementReportAdapter.setData(orderChildResponseData);

                            // The label text is the now_not_report_symbol string followed by
                            // getCountNumber exactly as returned.
                            notReportNumber.setText(getResources().getString(R.string.now_not_report_symbol) + orderChildResponseData.getData().getCountNumber());

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {

                            Toast.makeText(ManagementReportActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(ManagementReportActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every stacked level of
                            // this screen, so back from login does not return to them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {

                            Toast.makeText(ManagementReportActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    @OnClick(R.id.back_image)
    public void onReturn(){
        finish();
    }
}
