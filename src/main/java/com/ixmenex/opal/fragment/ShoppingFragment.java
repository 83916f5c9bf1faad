/*
 * Shows the shopping cart tab. It fetches the cart over HTTP and shows either the cart list or an
 * empty layout with recommendations, and it lets the user select items to pay for or delete. One
 * ShoppingCartResponseData object, mShoppingData, is shared by both adapters and every click
 * handler. Each cart response replaces it, and setData pushes it back into the adapters. The
 * screen switches between a pay mode and a delete mode, which isDeleteMode and managementType both
 * record, so the two must always be changed together. The cart reloads when the view is created,
 * on pull-to-refresh, after a successful delete, and on two EventBus messages.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.CustomProductActivity;
import com.ixmenex.opal.activity.DetermineOrderActivity;
import com.ixmenex.opal.activity.HistoryCustomActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.adapter.RecommendAdapter;
import com.ixmenex.opal.adapter.ShoppingCartAdapter;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.bean.ShoppingCartResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.callback.ShoppingCartCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.CheckRadioButton;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingFragment extends Fragment {

    @BindView(R.id.product_recommend_recycle)
    RecyclerView mRecommendRecycle;
    @BindView(R.id.shopping_no_Layout)
    LinearLayout shoppingNoLayout;
    @BindView(R.id.shopping_have_layout)
    RelativeLayout shoppingHaveLayout;
    @BindView(R.id.shopping_cart_product_recycle)
    RecyclerView mShoppingCartRecycle;
    @BindView(R.id.total_product_price)
    TextView totalPrice;
    @BindView(R.id.all_choose)
    CheckRadioButton allChoose;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.pay_layout)
    RelativeLayout payLayout;
    @BindView(R.id.management_operating)
    TextView managementText;
    @BindView(R.id.complete)
    TextView completeText;
    @BindView(R.id.pay_or_delete)
    TextView payOrDelete;


    private View view;
    private RecommendAdapter mRecommendAdapter;
    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * Starts as an empty response so both adapters can be built before the first request returns.
     * It is replaced wholesale by each cart response, and the adapters see the new object only
     * after setData.
     */
    private ShoppingCartResponseData mShoppingData;
    //是否删除模式
    private boolean isDeleteMode = false;
    private String token;
    private String shoppingCartURL = "https://shop.example/api/cart/findCartItem";
    /**
     * 0 means the bottom button pays and 1 means it deletes. onPayOrDelete branches on this value,
     * not on isDeleteMode.
     */
    private int managementType = 0;
    /**
     * Rebuilt on every pay click from the currently selected items.
     */
    private List<ChooseProductIntentData> mList;
    private String DeleteURL = "https://shop.example/api/cart/deleteCartItem";
    /**
     * Holds the open delete confirmation so that its button listeners can dismiss it. A new popup
     * replaces it on each delete attempt.
     */
    private PopupWindow mPopupWindow;
    //是否可见
    private boolean isVisible = false;

    public ShoppingFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters here. Views are bound before initData and initView touch them, and initView
     * creates the adapters before the response of onGetShoppingCart calls setData on them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_shopping, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        onGetShoppingCart();
        return view;
    }

    /**
     * Unregistering stops EventBus reloads from running against a destroyed view. initData
     * registers again when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Read once per view creation and sent as the token header on every request from this
        // fragment.
        token = TokenUtil.stringToken(getActivity());
        mShoppingData = new ShoppingCartResponseData();
        // The isRegistered guard prevents a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        // Both adapters receive the same response object. The recommendations use a two-column
        // grid.
        mRecommendAdapter = new RecommendAdapter(mShoppingData, getContext());
        mRecommendRecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecommendRecycle.setAdapter(mRecommendAdapter);
        // The click position indexes the recommend list of whatever mShoppingData holds at click
        // time.
        mRecommendAdapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("id", mShoppingData.getData().getRecommendList().get(position).getId());
            startActivity(intent);
        });

        mShoppingCartAdapter = new ShoppingCartAdapter(mShoppingData, getContext(), totalPrice, allChoose);
        mShoppingCartRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mShoppingCartRecycle.setAdapter(mShoppingCartAdapter);
        // Product type 0 opens the product detail by product id. Any other type opens the custom
        // product screen by questionnaire record id, with isCart set to true.
        mShoppingCartAdapter.setOnItemClickListener((view, position) -> {
            if (mShoppingData.getData().getCartList().get(position).getProductType() == 0) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", mShoppingData.getData().getCartList().get(position).getProductId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), CustomProductActivity.class);
                intent.putExtra("id", mShoppingData.getData().getCartList().get(position).getQuestionnaireRecordId());
                intent.putExtra("isCart", true);
                startActivity(intent);
            }
        });
        // Only pull-to-refresh is enabled. It re-fetches the whole cart, and onAfter of that
        // request ends the refresh animation.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            onGetShoppingCart();
        });
    }

    /**
     * Flips the select-all box and applies the new state to the items. In delete mode every item
     * changes. In pay mode only flag 0 items change, and flag 1 items keep their selection.
     * Example: three items with flags 0, 0 and 1, box unchecked, pay mode. Items one and two
     * become selected, and item three stays as it was.
     */
    @OnClick(R.id.all_choose_group)
    public void onAllChoose() {
        //正在管理
        if (isDeleteMode) {
            if (allChoose.isChecked()) {
                allChoose.setChecked(false);
                for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
                    mShoppingData.getData().getCartList().get(i).setChoice(false);
                }
            } else {
                allChoose.setChecked(true);
                for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
                    mShoppingData.getData().getCartList().get(i).setChoice(true);
                }
            }
        }//完成
        else {
            //如果是全选的时候
            if (allChoose.isChecked()) {
                //将全选取消
                allChoose.setChecked(false);
                //改变底层数据的选中状态
                for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
                    //只改变没有过期的商品的选中状态
                    if (mShoppingData.getData().getCartList().get(i).getFlag() == 0)
                        mShoppingData.getData().getCartList().get(i).setChoice(false);
                }
            } else {
                //将全选设置为选中
                allChoose.setChecked(true);
                //改变底层数据选中状态
                for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
                    if (mShoppingData.getData().getCartList().get(i).getFlag() == 0)
                        mShoppingData.getData().getCartList().get(i).setChoice(true);
                }
            }
        }
        // The adapter redraws from the shared object that was just changed in place.
        mShoppingCartAdapter.setData(mShoppingData);
    }

    //点击管理
    @OnClick(R.id.management_operating)
    public void onManagement() {
        //将管理的状态设置为删除模式
        isDeleteMode = true;
        //设置底层数据为删除模式
        mShoppingData.getData().setDeleteMode(isDeleteMode);
        //Adapter数据改变
        mShoppingCartAdapter.setData(mShoppingData);
        //管理按钮和完成按钮隐藏显示
        managementText.setVisibility(View.GONE);
        completeText.setVisibility(View.VISIBLE);
        //记录当前为删除模式
        managementType = 1;
        //设置删除字样
        payOrDelete.setText(R.string.delete);
        // Rechecks select-all because in delete mode flag 1 items now count toward "all".
        onSetAllChoose();
    }

    //点击完成
    @OnClick(R.id.complete)
    public void onComplete() {
        //将管理的状态设置为非删除模式
        isDeleteMode = false;
        //设置底层数据为非删除模式
        mShoppingData.getData().setDeleteMode(isDeleteMode);
        //过期的商品取消选中
        for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
            // Leaving delete mode clears the selection of every flag 1 item, so those items are
            // not carried into a payment.
            if (mShoppingData.getData().getCartList().get(i).getFlag() == 1)
                mShoppingData.getData().getCartList().get(i).setChoice(false);
        }
        mShoppingCartAdapter.setData(mShoppingData);
        //管理按钮和完成按钮隐藏显示
        managementText.setVisibility(View.VISIBLE);
        completeText.setVisibility(View.GONE);
        //记录当前为支付模式
        managementType = 0;
        //设置支付字样
        payOrDelete.setText(R.string.to_pay);
        // Rechecks select-all now that flag 1 items are left out of the count again.
        onSetAllChoose();
    }

    //根据商品的选中状态更新全选按钮
    private void onSetAllChoose() {
        // Counts selected items and flag 1 items. The box is checked when the selected count
        // equals the item count minus the flag 1 count. The comparison uses counts only, not which
        // items are selected.
        int flag = 0;
        int choice = 0;
        for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
            if (mShoppingData.getData().getCartList().get(i).isChoice())
                choice++;
            if (mShoppingData.getData().getCartList().get(i).getFlag() == 1)
                flag++;
        }
        // In delete mode flag 1 items must be selected too, so nothing is subtracted.
        if (isDeleteMode)
            flag = 0;
        // Example: 5 items, 1 of them flag 1, 4 selected, pay mode. 4 == 5 - 1, so the box is
        // checked. In delete mode all 5 would have to be selected. choice != 0 keeps the box
        // unchecked for an empty cart, or when every item is flag 1 and nothing is selected.
        if (choice == (mShoppingData.getData().getCartList().size()) - flag && choice != 0) {
            allChoose.setChecked(true);
        } else {
            allChoose.setChecked(false);
        }
    }

    //点击支付或者删除
    @OnClick(R.id.pay_or_delete)
    public void onPayOrDelete() {
        //如果在完成的状态下点击的支付
        if (managementType == 0) {
            // Each selected item is copied into a ChooseProductIntentData that carries its
            // product, sku, quantity, cart item id and questionnaire record id.
            mList = new ArrayList<>();
            for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
                if (mShoppingData.getData().getCartList().get(i).isChoice()) {
                    ChooseProductIntentData mData = new ChooseProductIntentData();
                    mData.setProductId(mShoppingData.getData().getCartList().get(i).getProductId());
                    mData.setProductName(mShoppingData.getData().getCartList().get(i).getProductName());
                    mData.setProductImage(mShoppingData.getData().getCartList().get(i).getProductImg());
                    mData.setProductPrice(mShoppingData.getData().getCartList().get(i).getPrice());
                    mData.setProductType(mShoppingData.getData().getCartList().get(i).getProductType());
                    mData.setProductSkuId(mShoppingData.getData().getCartList().get(i).getProductSkuId());
                    mData.setQuantity(mShoppingData.getData().getCartList().get(i).getQuantity());
                    mData.setCardId(mShoppingData.getData().getCartList().get(i).getId());
                    mData.setQuestionnaireRecordId(mShoppingData.getData().getCartList().get(i).getQuestionnaireRecordId());
                    mList.add(mData);
                }
            }
            // An empty selection only shows a toast. Otherwise the list goes to
            // DetermineOrderActivity as a JSON string extra named productShoppingMessage.
            if (mList.size() == 0) {
                Toast.makeText(getActivity(), getString(R.string.you_have_not_selected_a_product), Toast.LENGTH_SHORT).show();
            } else {
                String json = new Gson().toJson(mList);
                Intent intent = new Intent(getActivity(), DetermineOrderActivity.class);
                intent.putExtra("productShoppingMessage", json);
                startActivity(intent);
            }
        }
        //点击的是删除
        else {
            onDeleteShopping();
        }
    }

    //删除购物车的功能
    private void onDeleteShopping() {
        // Builds the request body with one {"id": cart item id} map per selected item. Two
        // selected items serialize as [{"id":a},{"id":b}].
        List list = new ArrayList<>();
        for (int i = 0; i < mShoppingData.getData().getCartList().size(); i++) {
            if (mShoppingData.getData().getCartList().get(i).isChoice()) {
                HashMap<String, Object> delData = new HashMap<>();
                delData.put("id", mShoppingData.getData().getCartList().get(i).getId());
                list.add(delData);
            }
        }
        // With nothing selected, a toast appears and no dialog opens.
        if (list.size() == 0) {
            Toast.makeText(getActivity(), getString(R.string.you_have_not_selected_a_product), Toast.LENGTH_SHORT).show();
        } else {
            //提示框
            showDeletePopupWindow(list);
        }
    }

    //点击删除按钮弹出的提示框
    private void showDeletePopupWindow(List list) {
        // A focusable, full-width confirmation popup. The background is dimmed to 0.4 while it
        // shows, and the dismiss listener restores it to 1.0 whichever button closed it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_delete_product, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(view, 0, 0);
        ViewUtil.backgroundAlpha(getActivity(), 0.4f);

        //取消和确定控件
        TextView cancelText = (TextView) contentView.findViewById(R.id.cancel);
        TextView determineText = (TextView) contentView.findViewById(R.id.determine);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        determineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lifts the dim before the request starts. The delete request is
                // sent only from this confirm button.
                mPopupWindow.dismiss();
                onDeleteApi(list);
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(getActivity(), 1.0f);
            }
        });
    }

    //点击确定之后调取接口
    private void onDeleteApi(List list) {
        // Posts the id list as JSON with the token and language headers. The result arrives
        // through OperatingCallBack.
        OkHttpUtils
                .postString()
                .url(DeleteURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(list))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Callbacks can arrive after the fragment has left its activity. Returning
                        // early avoids the toast and the getResources() call, which throws when
                        // the fragment is detached.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // On code 0 the cart is fetched again rather than edited locally, and
                        // select-all is cleared. Codes 5002 and 403 send the user to login, and
                        // any other code shows the server message.
                        if (response.getCode() == 0) {
                            onGetShoppingCart();
                            allChoose.setChecked(false);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the activity stack, so
                            // Back cannot return to the cart without logging in again.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //请求购物车接口
    private void onGetShoppingCart() {
        // Posts an empty string body with the token and language headers. ShoppingCartCallBack
        // parses the reply into a ShoppingCartResponseData.
        OkHttpUtils
                .postString()
                .url(shoppingCartURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ShoppingCartCallBack() {
                    // Stops the refresh indicator once the request is done, whatever its outcome.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        smartLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ShoppingCartResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The field is replaced before the code is checked, so an error response
                        // also becomes the shared data that the click handlers read.
                        mShoppingData = response;
                        if (response.getCode() == 0) {
                            //没有数据
                            if (response.getData().getCartList().size() == 0) {
                                shoppingNoLayout.setVisibility(View.VISIBLE);
                                shoppingHaveLayout.setVisibility(View.GONE);
                                payLayout.setVisibility(View.GONE);
                                managementText.setVisibility(View.GONE);
                                completeText.setVisibility(View.GONE);
                                mRecommendAdapter.setData(mShoppingData);
                            }
                            //有数据
                            else {
                                // The visible mode button follows the current mode.
                                if (isDeleteMode)
                                    completeText.setVisibility(View.VISIBLE);
                                else
                                    managementText.setVisibility(View.VISIBLE);
                                payLayout.setVisibility(View.VISIBLE);
                                shoppingNoLayout.setVisibility(View.GONE);
                                shoppingHaveLayout.setVisibility(View.VISIBLE);
                                // The current mode is copied onto the fresh data so that the
                                // adapter keeps drawing the same mode after a reload.
                                mShoppingData.getData().setDeleteMode(isDeleteMode);
                                mShoppingCartAdapter.setData(mShoppingData);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //客户没有商品的时候点击去逛逛
    @OnClick(R.id.go_shopping)
    public void onGoShopping() {
        // Only MainActivity can switch to the mall tab. In any other host activity the tap does
        // nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) ((MainActivity) getActivity())).jumpMallFragment();
        }
    }

    //客户没有商品的时候点击定制
    @OnClick(R.id.go_custom)
    public void onGoCustom() {
        Intent intent = new Intent(getActivity(), HistoryCustomActivity.class);
        startActivity(intent);
    }

    /**
     * Reloads the cart when an EventBus message named mini_program carries commitOrder or
     * UpdateCartStatus as its data. All other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBusMessage<String> data) {
        if (data != null) {
            if (data.getMessage().equals("mini_program")) {
                String status = data.getData();
                if (status.equals("commitOrder")) {
                    onGetShoppingCart();
                }
                if (status.equals("UpdateCartStatus")){
                    onGetShoppingCart();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView, which is why onVisible also checks that the
        // view exists.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {
        if (!isVisible || this.view == null) {
            return;
        }
        // While this tab is shown, the soft keyboard starts hidden and the window pans instead of
        // resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

}
