/*
 * Drives a two-step bank card binding for the logged-in user. On creation it reads the stored
 * login JSON to get the token, phone and user code, prefills the phone field, and attaches
 * watchers that enable the verification button only when all three inputs are filled. It also
 * fetches the bank list that feeds the picker. The first POST sends user code, phone and card
 * number and stores the returned order number. The second POST sends that order number with the
 * SMS code and the same card number. Both steps share the order number and card number fields, so
 * confirming depends on an earlier successful verification request.
 */
package com.ixmenex.opal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.BindCardResponseData;
import com.ixmenex.opal.bean.BindCardSignResponseData;
import com.ixmenex.opal.bean.GetBankResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.callback.BindCardCallBack;
import com.ixmenex.opal.callback.BindCardSignCallBack;
import com.ixmenex.opal.callback.GetBankCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TimerVerificationUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phoneEdit;
    @BindView(R.id.bank_card)
    EditText bankCardEdit;
    @BindView(R.id.code)
    EditText codeEdit;
    @BindView(R.id.get_verification)
    TextView getVerification;
    @BindView(R.id.bank_edit)
    EditText bankEdit;
    /**
     * Bank labels taken from the bank list response, in response order; the picker shows this list
     * directly, so it stays empty until that request returns code 0.
     */
    private List<String> options1Items = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String token;
    private String phone;
    private String bankCardNumber;
    /**
     * Set only when the verification request succeeds, and read by onBind; it is null until then.
     */
    private String orderNo;
    /**
     * Countdown tied to the verification button; its get-verification flag is what the three text
     * watchers check before enabling the button.
     */
    private TimerVerificationUtil mTimerVerificationUtil;
    private String userCd;


    /**
     * Order matters: views must be bound before initView touches them, initData must fill phone
     * before initView copies it into the field, and the token must be loaded before initQueryBank
     * sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);
        initData();
        initView();
        initQueryBank();

    }

    @Override
    protected void onDestroy() {
        // Cancels the running countdown so it stops updating the button after the screen is gone;
        // the null check covers a countdown that was never created.
        if (mTimerVerificationUtil != null) {
            mTimerVerificationUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * Parses the saved user info JSON and pulls the phone and user code from data.sysUserVO, so a
     * response without those nested objects throws NullPointerException here; the token comes from
     * a separate store.
     */
    private void initData() {
        Gson gson = new Gson();
        LoginResponseData loginResponseData = gson.fromJson(UserUtil.userInfo(BindBankCardActivity.this), LoginResponseData.class);
        token = TokenUtil.stringToken(BindBankCardActivity.this);
        phone = loginResponseData.getData().getSysUserVO().getPhonenumber();
        userCd = loginResponseData.getData().getSysUserVO().getUserCd();
    }

    private void initView() {
        phoneEdit.setText(phone);
        loadingDialog = new LoadingDialog(BindBankCardActivity.this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // 59000 ms total with a 1000 ms tick, so the button counts down in one-second steps.
        mTimerVerificationUtil = new TimerVerificationUtil(59000, 1000, BindBankCardActivity.this, getVerification, true);
        // This watcher and the two below share one rule, each testing its own text plus the other
        // two fields, so editing any field re-evaluates the button.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when phone, card number and bank are all non-empty
                // and the timer flag allows it; for example, phone and card filled but bank empty
                // gives a grey, disabled button.
                if (s.length() != 0 && bankCardEdit.getText().length() != 0 && bankEdit.getText().length() != 0) {
                    // The flag is cleared after a successful verification request, so typing
                    // during the countdown cannot re-enable the button.
                    if (mTimerVerificationUtil.isIsGetVerification()) {
                        getVerification.setEnabled(true);
                        getVerification.setBackgroundResource(R.drawable.gradient_orange_16);
                    } else {
                        getVerification.setEnabled(false);
                        getVerification.setBackgroundResource(R.drawable.gray_cf_16);
                    }
                } else {
                    getVerification.setEnabled(false);
                    getVerification.setBackgroundResource(R.drawable.gray_cf_16);
                }
            }
        });
        // Same gating as the phone watcher, triggered by edits to the card number.
        bankCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0 && phoneEdit.getText().length() != 0 && bankEdit.getText().length() != 0) {
                    if (mTimerVerificationUtil.isIsGetVerification()) {
                        getVerification.setEnabled(true);
                        getVerification.setBackgroundResource(R.drawable.gradient_orange_16);
                    } else {
                        getVerification.setEnabled(false);
                        getVerification.setBackgroundResource(R.drawable.gray_cf_16);
                    }
                } else {
                    getVerification.setEnabled(false);
                    getVerification.setBackgroundResource(R.drawable.gray_cf_16);
                }
            }
        });
        // Same gating, triggered when the bank text changes, which includes the picker writing its
        // selection.
        bankEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0 && phoneEdit.getText().length() != 0 && bankCardEdit.getText().length() != 0) {
                    if (mTimerVerificationUtil.isIsGetVerification()) {
                        getVerification.setEnabled(true);
                        getVerification.setBackgroundResource(R.drawable.gradient_orange_16);
                    } else {
                        getVerification.setEnabled(false);
                        getVerification.setBackgroundResource(R.drawable.gray_cf_16);
                    }
                } else {
                    getVerification.setEnabled(false);
                    getVerification.setBackgroundResource(R.drawable.gray_cf_16);
                }
            }
        });
    }

    /**
     * Requests the bank list with an empty JSON body and the token and lang headers. The loading
     * dialog is shown before the request and dismissed after it. Only code 0 fills the picker
     * list; any other code is ignored without a message.
     */
    private void initQueryBank() {
        String url = "https://shop.example/api/wallet/getBank";
        OkHttpUtils.postString().url(url)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new GetBankCallBack() {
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
                        Toast.makeText(BindBankCardActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetBankResponseData response, int id) {
                        if (response.getCode() == 0) {
                            initPickerView(response);
                        }
                    }
                });
    }

    /**
     * Appends each entry's label to the existing list instead of replacing it, so a second
     * successful query would add the labels again.
     */
    private void initPickerView(GetBankResponseData getBankResponseData) {
        for (int i = 0; i < getBankResponseData.getData().size(); i++) {
            options1Items.add(getBankResponseData.getData().get(i).getDictLabel());
        }
    }

    /**
     * Hides the soft keyboard first, if a view has focus, then builds a new picker on every click.
     */
    @OnClick(R.id.choose_bank)
    public void onChooseBank() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BindBankCardActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String bank = options1Items.size() > 0 ?
                        options1Items.get(options1) : "";
                // Writing the text fires bankEdit's watcher, so choosing a bank can enable the
                // verification button; an empty list writes an empty string and keeps the button
                // disabled.
                bankEdit.setText(bank);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_black_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_black_33))//取消按钮文字颜色
                .setContentTextSize(20)
                .isRestoreItem(true)
                .setOutSideCancelable(true)
                .build();
        // Receives the field list itself, so until the bank query succeeds the picker opens with
        // no items.
        pvOptions.setPicker(options1Items);//添加数据源
        pvOptions.show();
    }

    /**
     * Re-reads phone and card number from the fields at click time and overwrites the phone loaded
     * from the login data. These values are URL-encoded into the query string, and the body is an
     * empty JSON string.
     */
    @OnClick(R.id.get_verification)
    public void onGetVerification() {
        phone = phoneEdit.getText().toString();
        bankCardNumber = bankCardEdit.getText().toString();
        String url = "https://shop.example/api/wallet/bindCard?userCd=" + Uri.encode(userCd) + "&phone=" + Uri.encode(phone) + "&cardNo=" + Uri.encode(bankCardNumber);
        OkHttpUtils.postString().url(url)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BindCardCallBack() {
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
                        Toast.makeText(BindBankCardActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BindCardResponseData response, int id) {
                        // On success it stores the order number for onBind and starts the
                        // countdown. It then clears the flag so the watchers keep the button
                        // disabled while the countdown runs.
                        if (response.getCode() == 0) {
                            orderNo = response.getData().getOrderNo();
                            mTimerVerificationUtil.start();
                            mTimerVerificationUtil.setIsGetVerification(false);

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            // Codes 5002 and 403 are both treated as an expired login: a toast is
                            // shown and the login screen opens.
                            Toast.makeText(BindBankCardActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BindBankCardActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes
                            // this screen and its back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other non-zero code shows the server's own message and leaves
                            // the order number unchanged.
                            Toast.makeText(BindBankCardActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only the empty code is rejected locally. The request reuses the order number and card number
     * saved by the last verification request, not the current card field, so editing the card
     * after requesting a code still sends the earlier number.
     */
    @OnClick(R.id.bind)
    public void onBind() {
        String code = codeEdit.getText().toString();
        if (code.equals("")) {
            Toast.makeText(BindBankCardActivity.this, getResources().getString(R.string.please_input_verification), Toast.LENGTH_SHORT).show();
        } else {
            String url = "https://shop.example/api/wallet/bindCardSign?orderNo=" + orderNo + "&smsCode=" + Uri.encode(code) + "&cardNo=" + Uri.encode(bankCardNumber);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", token)
                    .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new BindCardSignCallBack() {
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
                            Toast.makeText(BindBankCardActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(BindCardSignResponseData response, int id) {
                            if (response.getCode() == 0) {
                                Toast.makeText(BindBankCardActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                // Success shows the server message and closes the screen.
                                finish();
                            } else if (response.getCode() == 5002 || response.getCode() == 403) {
                                Toast.makeText(BindBankCardActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                                // Same expired-login handling as the verification request: clear
                                // the task and open login.
                                Intent intent = new Intent(BindBankCardActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                Toast.makeText(BindBankCardActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Back icon simply closes this screen.
     */
    @OnClick(R.id.back_image)
    public void onReturn() {
        finish();
    }

}
