/*
 * Lets a logged-in user add a staff member under their own department. On creation it reads the
 * saved token and user info, then posts the user's role key to fetch the roles this user may
 * create, whose labels fill an options picker. Picking a role sets newRoleKey and, by comparing
 * the label with the localized clerk text, switches between the management form and the clerk
 * form. The confirm button checks the phone and role, fills one of two maps and posts it; a zero
 * code ends the screen with a result. On the role and management requests, codes 5002 or 403 send
 * the user back to login.
 */
package com.ixmenex.opal.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.NextRolesResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.NextRolesCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class NewStaffActivity extends BaseActivity {

    /**
     * Rebuilt on each tap of the entry time field; held in a field so onEntryTime can reach its
     * dialog and container after building it.
     */
    private TimePickerView timePickerView;
    /**
     * Role labels in the same order as the role response list, so one picker index selects both a
     * label here and the matching dictValue in nextRolesResponseData.
     */
    private List<String> options1Items = new ArrayList<>();
    /*开始时间*/
    private Calendar startDate;
    /*结束时间*/
    private Calendar endDate;
    /**
     * Starting selection of the entry-time picker; initData sets it once to the current time, so
     * it shows when the screen opened, not the last pick.
     */
    private Calendar selectedDate;

    /**
     * These views are assigned by NewStaffActivity_ViewBinding during ButterKnife.bind in onCreate
     * and set to null again by its unbind.
     */
    EditText characterEdit;
    EditText accountNumberEdit;
    LinearLayout managementLayout;
    EditText storeCodeEdit;
    EditText nameEdit;
    EditText organizeStoreCodeEdit;
    EditText contactEdit;
    LinearLayout barberStaffLayout;
    EditText barberNameEdit;
    EditText entryTimeEdit;

    private String findNextRolesURL = "https://backend.example/api/appSystem/findNextRoles";
    private NextRolesResponseData nextRolesResponseData;
    /**
     * JSON body of the role lookup, holding only the current user's roleKey.
     */
    private HashMap<String, String> nextRolesMap;

    private String token;
    private String roleKey;
    /**
     * Taken from the logged-in user and sent as parentDeptId, so new staff are placed under the
     * creator's department.
     */
    private int parentDeptId;
    /**
     * The empty string means no role has been picked yet; onDetermine stops with a prompt while it
     * is empty.
     */
    private String newRoleKey = "";
    /**
     * Stays 0 until a role is picked, and onDetermine sends a request only for 1 or 2.
     */
    private int newStaffType; //人员类型：1：门店管理，2：美容师

    /**
     * Blocking spinner shown while the role lookup and the management request are in flight.
     */
    private LoadingDialog loadingDialog;

    //创建管理角色和步骤
    private String addNextDeptURL = "https://backend.example/api/appSystem/addNextDept";
    /**
     * Reused across confirm taps; each tap puts every key again, so older values are overwritten
     * rather than kept.
     */
    private HashMap<String, String> managementMap = new HashMap<>();
    private String storeCode;
    private String organizeStoreCode;
    private String name;
    private String barberName;
    private String phone;
    private String contact;

    //创建美容师角色和步骤
    private String addNextClerkURL = "https://backend.example/api/appSystem/addClerk";
    /**
     * Reused like managementMap; each confirm overwrites all four keys.
     */
    private HashMap<String, String> clerkMap = new HashMap<>();
    private String entryTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_staff);
        // Must follow setContentView, because the binding looks up views in the layout just set.
        ButterKnife.bind(NewStaffActivity.this);

        // initData must run first: the request reads token and nextRolesMap, and its callbacks use
        // loadingDialog.
        initData();
        findNextRolesApi();
    }

    private void initData() {
        // Sent as the token header on all three requests.
        token = TokenUtil.stringToken(NewStaffActivity.this);

        //用户角色
        Gson gson = new Gson();
        // The stored user info is parsed as a login response; each chained getter below needs its
        // level present, or a NullPointerException ends onCreate.
        LoginResponseData loginResponseData = gson.fromJson(UserUtil.userInfo(NewStaffActivity.this), LoginResponseData.class);
        roleKey = loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey();
        parentDeptId = loginResponseData.getData().getSysUserVO().getDeptId();

        nextRolesMap = new HashMap<>();
        nextRolesMap.put("roleKey", roleKey);

        selectedDate = Calendar.getInstance();//系统当前时间
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        // Calendar months are zero-based, so (2000, 0, 1) is the first day of 2000 and (2030, 11,
        // 31) the last day of 2030; these bound the entry-time picker.
        startDate.set(2000, 0, 1);
        endDate.set(2030, 11, 31);

        loadingDialog = new LoadingDialog(NewStaffActivity.this, R.style.TransparentDialog);
        // Neither back nor outside taps close it, so the screen stays blocked until onAfter
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 根据当前角色查询可以创建角色的列表
     */
    private void findNextRolesApi() {
        // Posts nextRolesMap as JSON with the token and language headers; the result arrives on
        // the callback below.
        OkHttpUtils.postString()
                .url(findNextRolesURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(nextRolesMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NextRolesCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown before the request is sent and dismissed in onAfter, which runs
                        // after both success and error.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(NewStaffActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NextRolesResponseData response, int id) {
                        // Code 0 is success: the response is kept so that picker indexes can later
                        // be mapped back to dictValue.
                        if (response.getCode() == 0) {
                            nextRolesResponseData = response;
                            initPickerView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(NewStaffActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewStaffActivity.this, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK removes this and every earlier screen from
                            // the task, so back cannot return here without logging in again.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's message, and the role list stays
                            // empty.
                            Toast.makeText(NewStaffActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 选项选择器的数据
     */
    private void initPickerView() {
        // Appends without clearing and runs once, after a successful lookup; if the lookup fails,
        // the list stays empty and the picker opens with no rows.
        for (int i = 0; i < nextRolesResponseData.getData().size(); i++) {
            options1Items.add(nextRolesResponseData.getData().get(i).getDictLabel());
        }
    }

    public void showPickerView() {// 弹出选择器
        // Hides the soft keyboard of the focused field so it does not cover the picker.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String tx = "";
                // With an empty list, tx stays "" and newRoleKey keeps its old value. Otherwise
                // the index picks both the label and dictValue: labels [manager, clerk] and index
                // 1 give tx = clerk and the second item's dictValue.
                if (options1Items.size() > 0) {
                    tx = options1Items.get(options1);
                    newRoleKey = nextRolesResponseData.getData().get(options1).getDictValue();
                    Log.e("newRoleKey", newRoleKey);
                }
                characterEdit.setText(tx);

                // The role type is chosen by comparing the label text with the localized clerk
                // string; any other label, including "", is treated as management (type 1).
                if (tx.equals(getString(R.string.clerk))) {
                    newStaffType = 2;
                    barberStaffLayout.setVisibility(View.VISIBLE);
                    managementLayout.setVisibility(View.GONE);
                } else {
                    newStaffType = 1;
                    barberStaffLayout.setVisibility(View.GONE);
                    managementLayout.setVisibility(View.VISIBLE);
                }
            }
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setSubmitColor(getResources().getColor(R.color.color_black_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_black_33))//取消按钮文字颜色
                .setContentTextSize(20)
                .isRestoreItem(true)
                .setOutSideCancelable(true)
                //点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // Each call to showPickerView builds a new picker and loads the current labels into it.
        pvOptions.setPicker(options1Items);//添加数据源
        pvOptions.show();
    }

    public void onEntryTime() {// 弹出选择器
        // A new picker is built on each tap; the chosen day is written into entryTimeEdit as
        // yyyy-MM-dd.
        timePickerView = new TimePickerBuilder(NewStaffActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                entryTimeEdit.setText(time);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.determine))
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.color_black_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_black_33))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_f8))//标题背景颜色
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day),
                        getString(R.string.date_hour), getString(R.string.minute), getString(R.string.second))
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // getDialog gives the dialog created by isDialog(true); the layout and window changes
        // below apply only when it exists.
        Dialog mDataZodiac = timePickerView.getDialog();
        if (mDataZodiac != null) {

            // Full-width container anchored to the bottom, with no side margins, so the picker
            // sits at the screen's lower edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            // The window can be null, so animation, gravity and dim are set only when it exists; a
            // dim of 0.4 darkens the screen behind to 40%.
            Window dialogWindow = mDataZodiac.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.4f);//设置背景暗度
            }
        }
        timePickerView.show();
    }

    private String getTime(Date date) {
        // Locale.US keeps the digits ASCII; the pattern pads each field, so the fifth day of the
        // third month gives month 03 and day 05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }

    public void onDetermine() {
        //确定
        phone = accountNumberEdit.getText().toString();
        // The phone is checked first and is not trimmed, so spaces around the number reach
        // Utils.isMobile as typed.
        if (!Utils.isMobile(phone)) {
            Toast.makeText(NewStaffActivity.this, getString(R.string.phone_number_is_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked before the type branch: a non-empty newRoleKey comes only from the picker, which
        // also sets newStaffType to 1 or 2.
        if (newRoleKey.equals("")) {
            Toast.makeText(NewStaffActivity.this, getString(R.string.please_select_a_role), Toast.LENGTH_SHORT).show();
            return;
        }

        if (newStaffType == 1) {
            storeCode = storeCodeEdit.getText().toString().trim();
            // Only the store code is required here; name, organization code and contact may be
            // sent as empty strings.
            if (storeCode.equals("")) {
                Toast.makeText(NewStaffActivity.this, getString(R.string.please_input_store_code), Toast.LENGTH_SHORT).show();
                return;
            }
            name = nameEdit.getText().toString().trim();
            organizeStoreCode = organizeStoreCodeEdit.getText().toString().trim();
            contact = contactEdit.getText().toString().trim();

            // deptName carries the name field, and name carries the contact field.
            managementMap.put("parentDeptId", String.valueOf(parentDeptId));
            managementMap.put("deptName", name);
            managementMap.put("phone", phone);
            managementMap.put("roleKey", newRoleKey);
            managementMap.put("storeCode", storeCode);
            managementMap.put("organizationCode", organizeStoreCode);
            managementMap.put("name", contact);

            onAddNextDeptApi();
        } else if (newStaffType == 2) {
            barberName = barberNameEdit.getText().toString().trim();
            entryTime = entryTimeEdit.getText().toString().trim();
            // The hairdresser name is checked before the entry time, so only the first missing
            // field is reported.
            if (barberName.equals("")) {
                Toast.makeText(NewStaffActivity.this, getString(R.string.please_enter_the_name_of_the_hairdresser), Toast.LENGTH_SHORT).show();
                return;
            }
            if (entryTime.equals("")) {
                Toast.makeText(NewStaffActivity.this, getString(R.string.please_select_entry_time), Toast.LENGTH_SHORT).show();
                return;
            }

            clerkMap.put("parentDeptId", String.valueOf(parentDeptId));
            clerkMap.put("phone", phone);
            clerkMap.put("userName", barberName);
            clerkMap.put("entryTime", entryTime);

            onAddClerkApi();
        }
    }

    /**
     * Sends managementMap with the same headers and dialog handling as the role lookup; on code 0
     * it shows the message, returns a result and closes.
     */
    private void onAddNextDeptApi() {
        OkHttpUtils.postString()
                .url(addNextDeptURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(managementMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {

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
                        Toast.makeText(NewStaffActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Toast.makeText(NewStaffActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            // The result code tells the screen that opened this one that a staff
                            // member was added.
                            setResult(Utils.RESPONSE_CODE);
                            finish();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(NewStaffActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewStaffActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(NewStaffActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends clerkMap without showing loadingDialog; it shows the server message for every code and
     * closes only on code 0.
     */
    private void onAddClerkApi() {
        OkHttpUtils.postString()
                .url(addNextClerkURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(clerkMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(NewStaffActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        Toast.makeText(NewStaffActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();

                        if (response.getCode() == 0) {
                            setResult(Utils.RESPONSE_CODE);
                            finish();
                        }
                    }
                });
    }

    /**
     * Back button: closes without setting a result.
     */
    public void onReturn() {
        finish();
    }
}
