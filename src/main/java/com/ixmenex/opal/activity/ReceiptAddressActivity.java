/*
 * Shows the user's saved addresses in a vertical list, fetched by a JSON POST that carries the
 * stored token and a language header. Tapping a row either returns that address to the caller as
 * JSON or opens it in the editor, depending on the mode extra. A long press opens a bottom popup
 * that confirms deletion. After a successful delete, or when the add or edit screen returns the
 * shared response code, the list is fetched again. ButterKnife injects the views in onCreate, so
 * binding must happen before initView or the first fetch runs.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.ReceiptAddressAdapter;
import com.ixmenex.opal.bean.AddressListResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.AddressListCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class ReceiptAddressActivity extends BaseActivity {
    /**
     * Injected by the view binding and null until ButterKnife.bind runs.
     */
    RecyclerView mReceiptAddressRecycle;

    /**
     * Used only as the anchor for the delete popup.
     */
    View mView;
    /**
     * Backs both the adapter and the lookup by position on click. It starts as a freshly
     * constructed response and is replaced only when a fetch returns a non-empty list.
     */
    private AddressListResponseData mData;
    private String token;
    private String addressListURL = "https://shop.example/api/userAddress/listUserAddress";
    private String deleteAddressURL = "https://shop.example/api/userAddress/deleteUserAddress";
    private ReceiptAddressAdapter mReceiptAddressAdapter;
    private LoadingDialog loadingDialog;
    private PopupWindow mPopupWindow;
    /**
     * Id of the last long-pressed address, read when deletion is confirmed.
     */
    private int deleteId;
    /**
     * Reused request body whose single "id" key is overwritten on each delete, so deleteId 17 is
     * sent as {"id":17}.
     */
    private HashMap<String, Integer> deleteMap = new HashMap<>();
    /**
     * Set from the "mode" extra, or 0 when it is absent. A value of 1 returns the tapped address,
     * 2 edits it, and any other value ignores taps.
     */
    private int mode;
    RelativeLayout noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_address);
        ButterKnife.bind(this);

        // initData must run before initView because the adapter is built over mData. Both run
        // after bind, because initView touches the injected RecyclerView.
        initData();
        initView();
        onGetAddressList();
    }

    //初始化数据
    private void initData() {
        mData = new AddressListResponseData();
        token = TokenUtil.stringToken(this);
        mode = getIntent().getIntExtra("mode", 0);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Neither back nor an outside touch can close the dialog; only the requests' onAfter
        // callbacks dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    //初始化视图
    private void initView() {
        // Later lists reach the adapter through setData, so after each non-empty fetch mData and
        // the adapter hold the same response.
        mReceiptAddressAdapter = new ReceiptAddressAdapter(mData, this);
        mReceiptAddressRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mReceiptAddressRecycle.setAdapter(mReceiptAddressAdapter);
        mReceiptAddressAdapter.setOnItemClickListener(new ReceiptAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AddressListResponseData.DataBean addressMessage = mData.getData().get(position);
                switch (mode) {
                    case 1:
                        // Mode 1 sends the address back as Gson JSON under Utils.RESPONSE_CODE and
                        // closes this screen.
                        Intent intent = new Intent();
                        intent.putExtra("addressMessage", new Gson().toJson(addressMessage));
                        setResult(Utils.RESPONSE_CODE, intent);
                        finish();
                        break;
                    case 2:
                        // Mode 2 opens the editor prefilled with the address. Its result returns
                        // through onActivityResult.
                        Intent intent1 = new Intent(ReceiptAddressActivity.this, NewEditAddressActivity.class);
                        intent1.putExtra("addressMessage", new Gson().toJson(addressMessage));
                        startActivityForResult(intent1, Utils.REQUEST_CODE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Only the id is kept here; nothing is sent until the popup's delete button is
                // pressed.
                deleteId = mData.getData().get(position).getId();
                showPopupWindow();
            }
        });
    }

    /**
     * Opens the editor with no address extra, under the same request code used for editing.
     */
    public void onAddNewAddress() {
        startActivityForResult(new Intent(this, NewEditAddressActivity.class), Utils.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both use REQUEST_CODE, so a RESPONSE_CODE result from either reloads the
        // list. Any other result leaves the list as it is.
        if (requestCode == Utils.REQUEST_CODE && resultCode == Utils.RESPONSE_CODE) {
            onGetAddressList();
        }
    }

    //获取地址列表
    public void onGetAddressList() {
        // Posts an empty body. The library's onBefore and onAfter callbacks show and hide the
        // loading dialog around the call, whether it succeeds or fails.
        OkHttpUtils.postString().url(addressListURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new AddressListCallBack() {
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
                        // A transport failure only shows a toast and leaves the current list on
                        // screen.
                        Toast.makeText(ReceiptAddressActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddressListResponseData response, int id) {
                        // Code 0 means success. An empty list shows the placeholder, while a
                        // non-empty one replaces mData and the adapter's data.
                        if (response.getCode() == 0) {
                            if (response.getData().size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                mReceiptAddressRecycle.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                mReceiptAddressRecycle.setVisibility(View.VISIBLE);
                                mData = response;
                                mReceiptAddressAdapter.setData(response);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(ReceiptAddressActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ReceiptAddressActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ReceiptAddressActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        // A new focusable popup is inflated on every long press.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        // Dims the window to 0.4 alpha. The dismiss listener restores 1, and both buttons close
        // the popup through dismiss, so the alpha is restored either way.
        ViewUtil.backgroundAlpha(ReceiptAddressActivity.this, 0.4f);
        final TextView onDelete = contentView.findViewById(R.id.tv_delete);
        TextView onCancel = contentView.findViewById(R.id.tv_cancel);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(ReceiptAddressActivity.this, 1f);
            }
        });
        onDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the alpha before the request's loading dialog appears.
                mPopupWindow.dismiss();
                onDeleteAddress();
            }
        });
        onCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    public void onReturn() {
        finish();
    }

    //删除地址
    private void onDeleteAddress() {
        // On success the list is refetched from the server instead of the row being removed
        // locally.
        deleteMap.put("id", deleteId);
        OkHttpUtils.postString().url(deleteAddressURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(deleteMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new OperatingCallBack() {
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
                Toast.makeText(ReceiptAddressActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(OperatingResponseData response, int id) {
                // Code 0 shows the server's message, then refetches the list, which shows the
                // loading dialog again.
                if (response.getCode() == 0) {
                    Toast.makeText(ReceiptAddressActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    onGetAddressList();
                } else if (response.getCode() == 5002 || response.getCode() == 403) {
                    Toast.makeText(ReceiptAddressActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ReceiptAddressActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(ReceiptAddressActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
