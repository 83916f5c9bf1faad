/*
 * Loads one protocol text from the server and shows it. onCreate binds the views, sets up a
 * loading dialog that the user cannot cancel, and posts a JSON request for the protocol. The
 * dialog is shown before the request and dismissed after it ends. On code 0, the protocol content
 * is turned from HTML into styled text and shown in a scrollable TextView. Any other code shows
 * the server's message in a toast, and a network failure shows a generic error.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.GetProtocolResponseData;
import com.ixmenex.opal.callback.GetProtocolCallBack;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/*
    协议详情（获取协议范例）
 */

public class ProtocolActivity extends BaseActivity {

    /**
     * Assigned by the binding class, so it is null until ButterKnife.bind has run.
     */
    TextView body;

    private String getProtocolURL = "https://shop.example/api/protocol/getProtocol";

    private GetProtocolResponseData getProtocolResponseData;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Cancelling is turned off both for back presses and for touches outside the dialog, so
        // the dialog stays up until onAfter dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        onGetProtocol();
    }

    /**
     * Called by the binding when the back image is tapped, and closes this screen.
     */
    public void onReturn() {
        finish();
    }

    //获取协议
    public void onGetProtocol() {
        // Gson serialises this map into the request body, which comes out as {"tocolNumber":2}.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("tocolNumber", 2);

        OkHttpUtils.postString()
                .content(new Gson().toJson(stringObjectMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(getProtocolURL)
                .build()
                .execute(new GetProtocolCallBack() {
                    // The dialog is shown when the request starts, and onAfter hides it once the
                    // request has finished, whether it succeeded or failed.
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
                        //请求失败
                        Toast.makeText(ProtocolActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetProtocolResponseData response, int id) {
                        if (response.getCode() == 0) {
                            getProtocolResponseData = response;
                            // The content is treated as HTML, so its markup becomes styled text
                            // instead of appearing as literal tags.
                            body.setText(Html.fromHtml(
                                    getProtocolResponseData.getData().getProtocol().getContent()));
                            // Lets the TextView scroll its own long content without an enclosing
                            // scroll view.
                            body.setMovementMethod(ScrollingMovementMethod.getInstance());
                        } else {
                            // On a non-zero code, the server's message is shown as it is and the
                            // body is left unchanged.
                            Toast.makeText(ProtocolActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
