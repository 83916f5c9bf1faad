/*
 * Drives a withdrawal from the wallet balance. onCreate binds the views, and initData reads the
 * token, userCd and card number from stored login data and adds an amount watcher. Every onStart
 * reloads the balance, and a successful response sets queryBalanceResponseData and fills the
 * balance labels. That field gates the watcher and the fill-all button. onTakeCash checks the card
 * number and a 2.5 minimum before posting the order, and on success it passes the returned payUrl
 * to EnterPasswordActivity. With no card bound, it shows a popup that leads to
 * BindBankCardActivity.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.QueryBalanceResponseData;
import com.ixmenex.opal.bean.TakeCashResponseData;
import com.ixmenex.opal.callback.QueryBalanceCallBack;
import com.ixmenex.opal.callback.TakeCashCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 零钱包-提现Activity
 */
public class TakeCashActivity extends BaseActivity {
    private static final String TAG = "TakeCashActivity";
    /**
     * Root layout view, used only as the anchor for the bind-card popup.
     */
    View mView;
    TextView totalBalance;
    EditText cashAccountEdit;
    TextView canCashAccount;
    private String token;
    private LoadingDialog loadingDialog;
    private String userCd;
    private String cardNo;
    /**
     * Stays null until the first successful balance query, and the watcher and onAllTakeCash do
     * nothing while it is null.
     */
    private QueryBalanceResponseData queryBalanceResponseData;
    private PopupWindow mBindCardPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_cash);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Querying in onStart rather than onCreate refreshes the balance each time the screen becomes
     * visible again, for example after returning from the password or bind-card screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //  获取零钱余额
        onQueryBalanceApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(this)
                , LoginResponseData.class);
        userCd = loginResponseData.getData().getSysUserVO().getUserCd();
        // trim turns a card number made only of spaces into an empty string, which onTakeCash
        // treats as no card bound.
        cardNo = loginResponseData.getData().getSysUserVO().getCardAccount().trim();
        // Not cancelable, so the user cannot close it while a request runs. The onAfter of each
        // request dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        //  对提现金额进行监听
        cashAccountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text and a lone "." are skipped because Double.valueOf would throw on them,
            // and nothing is checked before the balance is known. Example: with available credit
            // 10, typing 12 clears the field and shows the not-available toast. Clearing calls
            // this method again with empty text, which returns at once.
            @Override
            public void afterTextChanged(Editable s) {
                //  空字符串不处理
                if (s.toString().equals("") || s.toString().equals(".") || queryBalanceResponseData == null) {
                    return;
                }
                //  输入的数额大于可用金额
                if (Double.valueOf(s.toString()) > Double.valueOf(queryBalanceResponseData.getAvailableCredit())) {
                    //  将输入框设为空字符串
                    cashAccountEdit.setText("");
                    //  提示不可用
                    Toast.makeText(TakeCashActivity.this, getResources().getString(R.string.not_availableCredit), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 网络请求：获取零钱余额
     */
    private void onQueryBalanceApi() {
        // userCd goes in the query string and the body is empty. The token and lang headers carry
        // the session and language.
        String url = "https://opal.example/api/wallet/queryBalance" + "?userCd=" + userCd;
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new QueryBalanceCallBack() {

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
                        Toast.makeText(TakeCashActivity.this
                                , getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(QueryBalanceResponseData response, int id) {
                        // Only code 0 stores the response and updates the labels. Any other code
                        // leaves the previous values in place and shows no message.
                        if (response.getCode() == 0) {
                            queryBalanceResponseData = response;
                            //  初始化UI
                            initView();
                        }

                    }
                });
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // The total comes from the data's cash balance, while the withdrawable label shows the
        // response's separate available credit.
        totalBalance.setText(String.valueOf(queryBalanceResponseData.getData().getCashAcbal()));
        canCashAccount.setText(String.valueOf(queryBalanceResponseData.getAvailableCredit()));
    }

    /**
     * 全部提现
     */
    public void onAllTakeCash() {
        // Does nothing before the balance has loaded. Example: a cash balance of 2.4 shows the
        // minimum toast, while 3 fills the field with the available credit, which then passes
        // through the amount watcher.
        if (queryBalanceResponseData == null) {
            return;
        }
        //  余额不少于2.5时填入可提现金额
        if (queryBalanceResponseData.getData().getCashAcbal() >= 2.5) {
            //  符合：填入账户金额
            cashAccountEdit.setText(String.valueOf(queryBalanceResponseData.getAvailableCredit()));
        } else {
            //  不符合：提示账户金额不足
            Toast.makeText(this, getResources().getString(R.string.greater_than_one),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提现
     */
    public void onTakeCash() {
        //  提现金额
        String cashAccount = cashAccountEdit.getText().toString();
        //  未绑定银行卡：弹出提示框
        if (cardNo.equals("")) {
            // The card check comes first, so with no card the popup appears whatever amount was
            // entered.
            showBindCard();
        } else {
            //  金额为空或小于2.5时：提示
            if (cashAccount.equals("") || cashAccount.equals(".") || Double.parseDouble(cashAccount) < 2.5) {
                // Reached for empty text, a lone "." or an amount under 2.5. The string checks run
                // first, so parseDouble never sees those two inputs. Example: "2.49" shows this
                // toast, while "2.5" goes on to post the order.
                Toast.makeText(this, getResources().getString(R.string.greater_than_one),
                        Toast.LENGTH_SHORT).show();
            } else {
                //  提现：网络请求
                String url = "https://opal.example/api/wallet/order4cash" + "?userCd=" + userCd
                        + "&cardNo=" +cardNo+ "&amount=" + cashAccount;
                // The entered text, the card number and userCd travel in the query string, and the
                // body is empty, as in the balance query.
                OkHttpUtils.postString()
                        .url(url)
                        .addHeader("token", token)
                        .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                        .content("")
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new TakeCashCallBack() {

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
                                Toast.makeText(TakeCashActivity.this
                                        , getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(TakeCashResponseData response, int id) {
                                // Code 0 opens EnterPasswordActivity with the payUrl extra. This
                                // activity is not finished, so it stays underneath.
                                if (response.getCode() == 0) {
                                    String payUrl=response.getData().getPayUrl();
                                    Intent intent = new Intent(TakeCashActivity.this, EnterPasswordActivity.class);
                                    intent.putExtra("payUrl", payUrl);
                                    startActivity(intent);
                                } else if (response.getCode() == 5002 ||
                                        response.getCode() == 403) {
                                    // Codes 5002 and 403 show the expired-login message. The two
                                    // flags start LoginActivity in a new task with the old back
                                    // stack cleared.
                                    Toast.makeText(TakeCashActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                                    //  跳转至登录页
                                    Intent intent = new Intent(TakeCashActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    // Any other code shows the message text returned by the
                                    // server.
                                    Toast.makeText(TakeCashActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }
    }

    /**
     * 返回
     */
    public void onReturn() {
        finish();
    }

    /**
     * 初始化绑定卡片的弹出框
     */
    private void showBindCard() {
        // A new popup is built on each call, shown over mView, and the window behind it is dimmed
        // to 0.4 alpha. The dismiss listener restores full alpha, so both cancel and confirm undo
        // the dimming.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.popup_bind_card, null);

        mBindCardPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mBindCardPopupWindow.setContentView(view);
        mBindCardPopupWindow.showAtLocation(mView,
                Gravity.CENTER, 0, 0);
        mBindCardPopupWindow.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView determine = (TextView) view.findViewById(R.id.determine);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBindCardPopupWindow.dismiss();
            }
        });
        mBindCardPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(TakeCashActivity.this, 1f);
            }
        });
        //  确定键
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the alpha reset before BindBankCardActivity starts.
                mBindCardPopupWindow.dismiss();
                //  跳转到绑定银行卡界面
                Intent intent = new Intent(TakeCashActivity.this,
                        BindBankCardActivity.class);
                startActivity(intent);
            }
        });
    }
}
