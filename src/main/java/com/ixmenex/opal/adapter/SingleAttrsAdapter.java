/*
 * Converts the single product detail's specifications and SKUs into the
 * SingleEventDetailResponseData types through GoodsAttrsAdapter's JSON copy.
 * SingleEventAttrsAdapter's selection logic then applies to them unchanged.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;

import com.ixmenex.opal.bean.SingleDetailResponseData;

import java.util.List;

/**
 * 拼团商品规格适配器，选择规则同 GoodsAttrsAdapter
 */
public class SingleAttrsAdapter extends SingleEventAttrsAdapter {

    public SingleAttrsAdapter(Context ctx, List<SingleDetailResponseData.DataBean.ProductBean.SpecificationListBean> list,
                              List<SingleDetailResponseData.DataBean.ProductBean.SkuListBean> stockGoodsList) {
        super(ctx, GoodsAttrsAdapter.specs(list), GoodsAttrsAdapter.skus(stockGoodsList));
    }
}
