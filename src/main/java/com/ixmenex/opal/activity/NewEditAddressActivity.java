/*
 * Shows a form for adding or editing an address made of a contact name, sex, phone, region and
 * detail line. initData posts MSG_LOAD_DATA to mHandler, which starts a single background thread;
 * that thread runs initJsonData to parse province.json into three picker levels and swaps them in
 * on the main thread through mHandler.post. If the intent carries "addressMessage" JSON, the
 * screen runs in update mode: initView fills the fields and the address id is kept.
 * addressDeterMine validates the input, fills the map and posts it as JSON to the add or the
 * update endpoint; on success the screen sets result Utils.RESPONSE_CODE and finishes.
 */
package com.ixmenex.opal.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.AddAddressResponseData;
import com.ixmenex.opal.bean.AddressListResponseData;
import com.ixmenex.opal.bean.JsonCityBean;
import com.ixmenex.opal.callback.AddAddressCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.GetJsonDataUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONArray;

public class NewEditAddressActivity extends BaseActivity {

    EditText contactEdit;
    RadioButton sexSir;
    RadioButton sexLady;
    EditText phoneEdit;
    TextView address;
    EditText detailAddressEdit;
    CheckBox defaultAddressCheck;

    private String contact;
    /**
     * 0 for the sir option and 1 for lady; set by initView or the radio click handlers and sent as
     * is.
     */
    private int sex = 0;
    private String phone;
    private String city;
    private String detailAddress;
    /**
     * 1 when the default-address box is checked, otherwise 0; only initView and the check handler
     * change it.
     */
    private int defaultStatus = 0;

    private String token;
    /**
     * One raw map is reused across submits; its entries are overwritten by key, and "id" is added
     * only in update mode.
     */
    private HashMap map;

    private LoadingDialog loadingDialog;

    /**
     * The three levels line up by index: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the areas of city c. All three stay empty until the
     * background parse is swapped in.
     */
    private List<JsonCityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String addAddressURL = "https://app.example/api/userAddress/addUserAddress";
    private String updateAddressURL = "https://app.example/api/userAddress/updateUserAddress";

    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parse thread.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Static, so it is shared by every instance in the process; it is set to true once
     * MSG_LOAD_SUCCESS is handled.
     */
    private static boolean isLoaded = false;

    private int id;
    private String mAddressString = null;
    /**
     * True when the screen was started with an existing address; it selects onUpdateAddress over
     * onAddAddress.
     */
    private boolean isUpdateAddress = false;
    private AddressListResponseData.DataBean mAddressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edit_address);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        // The handler runs this message on the main thread after onCreate returns, which starts
        // the province parsing.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        token = TokenUtil.stringToken(this);
        map = new HashMap<>();
        mAddressString = getIntent().getStringExtra("addressMessage");
        loadingDialog = new LoadingDialog(NewEditAddressActivity.this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // With no extra the screen is in add mode: the fields stay empty and the defaults sex 0
        // and defaultStatus 0 apply.
        if (mAddressString != null){
            mAddressData = new Gson().fromJson(mAddressString,AddressListResponseData.DataBean.class);
            isUpdateAddress= true;
            // This id is sent back as "id" in the update body.
            id = mAddressData.getId();
            initView();
        }
    }

    private void initView() {
        contactEdit.setText(mAddressData.getContact());
        phoneEdit.setText(mAddressData.getPhone());
        address.setText(mAddressData.getCity());
        detailAddressEdit.setText(mAddressData.getDetail());
        // Only a value of 1 checks the box; any other value leaves it unchecked and defaultStatus
        // at 0.
        if (mAddressData.getDefaultStatus() == 1){
            defaultAddressCheck.setChecked(true);
            defaultStatus = 1;
        }
        // Sex 0 selects sir; any other value selects lady and sets sex to 1.
        if (mAddressData.getSex() == 0){
            sexSir.setChecked(true);
            sexLady.setChecked(false);
            sex = 0;
        }else {
            sexSir.setChecked(false);
            sexLady.setChecked(true);
            sex = 1;
        }
    }


    /**
     * Builds a new three-level picker on each call from the lists loaded so far, shown as a dialog
     * at the bottom of the screen. The chosen names are joined without separators into the address
     * text; for example, province 0, city 1 and area 2 give the province name, then the city name,
     * then the area name.
     */
    public void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NewEditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                // Each level adds text only when its list has entries, so a province with no
                // cities yields just the province name.
                tx += options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                tx += options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                address.setText(tx);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .isRestoreItem(true)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            // A full-width container with zero side margins, anchored at the bottom, replaces the
            // dialog container's layout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker by a factor of 0.4.
                dialogWindow.setDimAmount(0.4f);
            }
        }
        pvOptions.show();
    }

    /**
     * Runs on the background thread started by mHandler. It builds the city and area lists in the
     * same order as the provinces, so indexes line up across the three levels.
     */
    private void initJsonData() {//解析数据
        //  获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        // 用gson将数据转成实体bean类
        final ArrayList<JsonCityBean> jsonCityBean = parseData(JsonData);
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
        for (int i = 0; i < jsonCityBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonCityBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市

                String CityName = jsonCityBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The areas are copied into a new list instead of sharing the bean's list.
                City_AreaList.addAll(jsonCityBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityItems.add(CityList);
            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }
        // The lists are swapped in on the main thread, which is the thread where showPickerView
        // reads them.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonCityBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });
        // This message is queued after the posted swap on the same handler, so success is recorded
        // only after the lists are in place.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array string one element at a time with Gson. On any exception it sends
     * MSG_LOAD_FAILED and returns the entries parsed so far, which may be none.
     */
    public ArrayList<JsonCityBean> parseData(String result) {//Gson 解析
        ArrayList<JsonCityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object; toString then
                // throws and ends the loop through the catch.
                JsonCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * 校验并提交地址
     */
    public void addressDeterMine() {

        // All four texts are read raw; only an exactly empty string fails validation, so
        // whitespace passes.
        contact = contactEdit.getText().toString();
        phone = phoneEdit.getText().toString();
        city = address.getText().toString();
        detailAddress = detailAddressEdit.getText().toString();

        // The checks run in this order and stop at the first failure, showing one toast: contact,
        // phone, phone format through Utils.isMobile, region, detail.
        if (contact.equals("")) {
            Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.please_input_receive_name), Toast.LENGTH_SHORT).show();
        } else if (phone.equals("")) {
            Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.please_input_receive_phone), Toast.LENGTH_SHORT).show();
        } else if (!Utils.isMobile(phone)) {
            Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.phone_wrong_format), Toast.LENGTH_SHORT).show();
        } else if (city.equals("")) {
            Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.please_select_address), Toast.LENGTH_SHORT).show();
        } else if (detailAddress.equals("")) {
            Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.please_input_detail_address), Toast.LENGTH_SHORT).show();
        }else {
            map.put("contact", contact);
            // sex and defaultStatus are stored as Integers, so Gson writes them as JSON numbers.
            map.put("sex", sex);
            map.put("phone", phone);
            map.put("city",city);
            map.put("detail",detailAddress);
            map.put("defaultStatus",defaultStatus);
            if (isUpdateAddress){
                // Update mode adds the id and posts to the update URL; add mode leaves the id out.
                map.put("id",id);
                onUpdateAddress();
            }else {
                onAddAddress();
            }
        }
    }

    /**
     * sex changes only through these handlers and initView; the radio buttons themselves are not
     * read at submit.
     */
    public void onSexSirClick() {
        sex = 0;
    }

    public void onSexLadyClick() {
        sex = 1;
    }

    public void onCheckDefaultAddress(){
        // Reads the box after the tap, so defaultStatus follows the state the box has just taken.
        if (defaultAddressCheck.isChecked()){
            defaultStatus = 1;
        }else {
            defaultStatus = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            // Removes pending messages and the posted list swap, so the handler does not run them
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends the map as the JSON body to the add endpoint, with the same response handling as
     * onUpdateAddress.
     */
    public void onAddAddress() {
        OkHttpUtils
                .postString()
                .url(addAddressURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddAddressCallBack() {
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
                        Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddAddressResponseData addAddressResponseData, int id) {
                        if (addAddressResponseData.getCode() == 0) {//成功
                            // Code 0 sets result Utils.RESPONSE_CODE for the activity that started
                            // this one, then closes this screen.
                            setResult(Utils.RESPONSE_CODE);
                            finish();
                        }else if (addAddressResponseData.getCode() == 5002
                                || addAddressResponseData.getCode() == 403){ //token失效
                            // Codes 5002 and 403 lead to login in a new task that clears the back
                            // stack; any other code shows the server's msg.
                            Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(NewEditAddressActivity.this, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        }
                        else {
                            Toast.makeText(NewEditAddressActivity.this, addAddressResponseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same request shape as onAddAddress, but sent to updateAddressURL with a map that includes
     * the id.
     */
    public void onUpdateAddress() {
        OkHttpUtils
                .postString()
                .url(updateAddressURL)
                .addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddAddressCallBack() {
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
                        Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddAddressResponseData addAddressResponseData, int id) {
                        if (addAddressResponseData.getCode() == 0) {//成功
                            setResult(Utils.RESPONSE_CODE);
                            finish();
                        }else if (addAddressResponseData.getCode() == 5002
                                || addAddressResponseData.getCode() == 403){ //token失效
                            Toast.makeText(NewEditAddressActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(NewEditAddressActivity.this, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        }
                        else {
                            Toast.makeText(NewEditAddressActivity.this, addAddressResponseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Closes the screen without setting a result.
     */
    public void onReturn(){
        finish();
    }

}
