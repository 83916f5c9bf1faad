/*
 * Converts the custom product's specifications and SKUs into the SingleEventDetailResponseData
 * types through GoodsAttrsAdapter's JSON copy. SingleEventAttrsAdapter's selection logic then runs
 * on them unchanged.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;

import com.ixmenex.opal.bean.BottleCoverResponseData;

import java.util.List;

/**
 * 定制商品规格适配器，选择规则同 GoodsAttrsAdapter
 */
public class CustomAttrsAdapter extends SingleEventAttrsAdapter {

    public CustomAttrsAdapter(Context ctx, List<BottleCoverResponseData.DataBean.CustomProductBean.SpecificationListBean> list,
                              List<BottleCoverResponseData.DataBean.CustomProductBean.SkuListBean> stockGoodsList) {
        super(ctx, GoodsAttrsAdapter.specs(list), GoodsAttrsAdapter.skus(stockGoodsList));
    }
}
