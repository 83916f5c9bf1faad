/*
 * Builds one row per product specification, each with a title and a group of value buttons, and
 * keeps the buttons in line with the product's SKU list. All rows share adapter-wide state:
 * childrenViews holds each row's buttons, selectedValue holds each row's chosen text, and
 * stockGoodsList holds the SKUs. Every bind and every click reruns initOptions, canClickOptions
 * and showSelected in that order: first disable all buttons, then enable the values some SKU still
 * allows, then mark the chosen ones. Changes to a choice are reported through SKUInterface.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.SingleEventDetailResponseData;
import com.ixmenex.opal.interfaces.SKUInterface;
import com.ixmenex.opal.view.SKUViewGroup;
import com.ixmenex.opal.viewholer.RecyclerViewHolder;

import java.util.List;

/**
 * 规格适配器
 */
public class SingleEventAttrsAdapter extends
        BaseRecyclerAdapter<SingleEventDetailResponseData.DataBean.SpecificationListBean> {
    /**
     * Holds only the button group of the row bound last. Each bind reassigns it.
     */
    private SKUViewGroup vg_skuItem;
    private final int SELECTED = 0x100;// 选中规则模式
    private final int CANCEL = 0x101;// 取消选中规则模式
    private String[] selectedValue;// 选中的属性
    /**
     * Indexed by row, then by button. Rows not yet bound have a zero-length array, so the styling
     * loops skip them.
     */
    private TextView[][] childrenViews;// 属性组
    /**
     * Each SKU's spec list is read by row index, so spec m of every SKU must belong to row m.
     */
    private List<SingleEventDetailResponseData.DataBean.SkuListBean> stockGoodsList;//存放所有的sku属性
    private SimpleArrayMap<Integer, String> saveClick;//保存点击的属性
    private SKUInterface myInterface;
    /**
     * Row and button of the last clicked value. Both start at 0, so before any click the first
     * button of the first row is the one that requests focus.
     */
    private int focusPositionG;//组view动态赋值
    private int focusPositionC;//子view动态赋值

    public SingleEventAttrsAdapter(Context ctx, List<SingleEventDetailResponseData.DataBean.SpecificationListBean> list,
                                   List<SingleEventDetailResponseData.DataBean.SkuListBean> stockGoodsList) {
        super(ctx, list);
        this.stockGoodsList = stockGoodsList;
        saveClick = new SimpleArrayMap<Integer, String>();
        // A row's button array is filled when that row is bound. Until then it has length 0.
        childrenViews = new TextView[list.size()][0];
        //初始化的时候value值默认都是没有选中提交的 都为空串
        selectedValue = new String[list.size()];
        // An empty string means the row has no choice. The passes below test for emptiness or
        // compare text, so entries must never be null.
        for (int i = 0; i < list.size(); i++) {
            selectedValue[i] = "";
        }

    }

    public void setSKUInterface(SKUInterface myInterface) {
        this.myInterface = myInterface;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position,
                         SingleEventDetailResponseData.DataBean.SpecificationListBean dataBeen) {
        TextView item_name = holder.getTextView(R.id.tv_ItemName);
        vg_skuItem = (SKUViewGroup) holder.getView(R.id.vg_skuItem);
        // Clearing the group stops buttons from piling up when a recycled holder is bound again.
        vg_skuItem.removeAllViews();
        //添加标题
        item_name.setText(dataBeen.getSpcName());
        List<SingleEventDetailResponseData.DataBean.SpecificationListBean.SpcValListBean> dataList = dataBeen.getSpcValList();
        TextView[] views = new TextView[dataList.size()];
        for (int i = 0; i < views.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.
                    LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(30, 15, 30, 15);
            textView.setLayoutParams(params);
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.gray_cf_16));
            textView.setText(dataList.get(i).getSpcVal());
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_white));
            views[i] = textView;
            vg_skuItem.addView(views[i]);
        }
        //每一级的子view集合
        childrenViews[position] = views;
        //每次加载所有的都为初始化的状态
        initOptions();
        // These passes restyle every row bound so far, including the new one, because reachability
        // depends on all rows' choices.
        canClickOptions();
        showSelected();
    }

    /**
     * initOptions
     * 所有的都不能点击 状态默认为不选中
     */
    private void initOptions() {
        //设置所有的选项为不能点击状态
        for (int i = 0; i < childrenViews.length; i++) {
            for (int j = 0; j < childrenViews[i].length; j++) {
                //每一个child view
                TextView textView = childrenViews[i][j];
                //设置文本颜色
                textView.setEnabled(false);
                // Every button starts disabled and grey. Only canClickOptions turns a button back
                // on.
                textView.setFocusable(false);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_black_99));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.gray_f2_16));
            }
        }

    }

    /**
     * canClickOptions
     * 可以点击的组view的id集合
     * 进行初始化[进来判断一下那些属性可以点击]
     * 再次点击的时候也会调用
     */
    private void canClickOptions() {
        // For each row i, a SKU counts only if it matches the choice of every other row that has
        // one. The row's own choice is skipped so the user can still switch within the row.
        // Example: SKUs (A,X), (A,Y) and (B,X), with A chosen in row 0. For row 1, (B,X)
        // conflicts, so X and Y are enabled through the A SKUs. For row 0, row 1 has no choice, so
        // A and B both stay enabled.
        for (int i = 0; i < childrenViews.length; i++) {
            // i 循环的是整個view章节
            for (int k = 0; k < stockGoodsList.size(); k++) {
                //哪个值和缓存的值匹配,让其中的数据满足
                List<SingleEventDetailResponseData.DataBean.SkuListBean.SpcVOListBean> skuSpecs = stockGoodsList.get(k).getSpcVOList();
                boolean conflicts = false;
                //其中的一个k数据满足
                for (int m = 0; m < selectedValue.length; m++) {
                    if (i != m) {//跳过当前组
                        //其他组已选中的值与该sku不一致
                        if (!TextUtils.isEmpty(selectedValue[m])
                                && !selectedValue[m].equals(skuSpecs.get(m).getSpcVal())) {
                            conflicts = true;
                            break;
                        }
                    }
                }
                if (conflicts) {
                    continue;
                }
                //选中的值和选中的视图值相同的视图子view遍历
                for (int n = 0; n < childrenViews[i].length; n++) {
                    TextView textView = childrenViews[i][n];
                    String value = textView.getText().toString();
                    // Buttons are matched to SKU specs by their shown text, not by index.
                    if (skuSpecs.get(i).getSpcVal().equals(value)) {
                        textView.setEnabled(true);
                        textView.setFocusable(true);
                        // Both branches apply the same style. Only the last clicked button also
                        // requests focus.
                        if (focusPositionG == i && focusPositionC == n) {
                            //设置文本颜色
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_black_33));
                            textView.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_97_16));
                            textView.requestFocus();
                        } else {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_black_33));
                            textView.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_97_16));
                        }
                        // Reachable values get a select listener. showSelected may replace it
                        // afterwards with a cancel listener.
                        textView.setOnClickListener(new MyOnClickListener(SELECTED, i, n));
                    }
                }

            }
        }
    }

    //展示被选中的值状态
    private void showSelected() {
        for (int i = 0; i < childrenViews.length; i++) {
            for (int j = 0; j < childrenViews[i].length; j++) {
                //每一个child view
                TextView textView = childrenViews[i][j];
                String value = textView.getText().toString();
                // Only m equal to i can match, so this loop amounts to comparing the text with
                // selectedValue[i].
                for (int m = 0; m < selectedValue.length; m++) {
                    // A value shows as chosen only if its text equals the choice of its own group.
                    if (m == i && selectedValue[m].equals(value)) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_white));
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_orange_16));
                        // This replaces the select listener set in canClickOptions, which is why
                        // showSelected runs last.
                        textView.setOnClickListener(new MyOnClickListener(CANCEL, i, j));
                    }
                }
            }
        }
    }

    /**
     * 内部类,用于多个条目点击事件的区分
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int operation;//操作方式 选中 或 取消
        private int positionG; //组view位置信息
        private int positionC;//子view位置信息

        public MyOnClickListener(int operation, int positionG, int positionC) {
            this.operation = operation;
            this.positionG = positionG;
            this.positionC = positionC;
        }

        @Override
        public void onClick(View v) {
            //将当前点击的view的位置记录
            focusPositionG = positionG;
            focusPositionC = positionC;
            //当前选中
            TextView textView = childrenViews[positionG][positionC];
            // The clicked button's text, not its index, becomes the stored choice for its row.
            String value = textView.getText().toString();
            // A select overwrites any earlier choice in the row, so picking another value switches
            // the choice rather than adding one.
            switch (operation) {
                case SELECTED://还没有选中状态---<选中模式>(点击之后进行背景设置[选中模式颜色被覆盖])
                    saveClick.put(positionG, positionC + "");
                    selectedValue[positionG] = value;
                    // The listener gets the shared array itself, with one entry per row and empty
                    // for none. setSKUInterface must have been called before the first click.
                    myInterface.selectedAttribute(selectedValue);
                    break;
                case CANCEL://已经选中状态---<取消选中模式> (点击之后进行背景设置[位置模式颜色被覆盖])
                    saveClick.put(positionG, "");
                    // Clears the choice of the clicked group positionG.
                    for (int j = 0; j < selectedValue.length; j++) {
                        // Only row positionG is cleared, and only if it still holds the clicked
                        // text. Other rows keep their choices.
                        if (j == positionG && selectedValue[j].equals(value)) {
                            selectedValue[j] = "";
                            break;
                        }
                    }
                    // After the cancel, the array passed on has an empty entry for this row.
                    myInterface.uncheckAttribute(selectedValue);
                    break;
            }
            //重置
            initOptions();
            //再次判断可以点击的属性
            canClickOptions();
            // 当前被选中的属性
            showSelected();

        }
    }


    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses one layout, which must contain tv_ItemName and an SKUViewGroup with id
        // vg_skuItem.
        return R.layout.item_skuattrs;
    }


}
