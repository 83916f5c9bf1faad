/*
 * Turns product detail specifications and SKUs into the SingleEventDetailResponseData types, then
 * hands them to SingleEventAttrsAdapter. It does this by writing them to JSON and parsing the JSON
 * back. CustomAttrsAdapter and SingleAttrsAdapter reuse the static specs and skus helpers for
 * their own bean types.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixmenex.opal.bean.ProductDetailResponseData;
import com.ixmenex.opal.bean.SingleEventDetailResponseData;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 商品规格适配器。规格和 sku 的字段与拼团详情相同，转成那边的结构后沿用 SingleEventAttrsAdapter 的选择规则
 */
public class GoodsAttrsAdapter extends SingleEventAttrsAdapter {

    public GoodsAttrsAdapter(Context ctx, List<ProductDetailResponseData.DataBean.ProductBean.SpecificationListBean> list,
                             List<ProductDetailResponseData.DataBean.ProductBean.SkuListBean> stockGoodsList) {
        super(ctx, specs(list), skus(stockGoodsList));
    }

    static List<SingleEventDetailResponseData.DataBean.SpecificationListBean> specs(List<?> list) {
        return copy(list, new TypeToken<List<SingleEventDetailResponseData.DataBean.SpecificationListBean>>() {
        }.getType());
    }

    static List<SingleEventDetailResponseData.DataBean.SkuListBean> skus(List<?> list) {
        return copy(list, new TypeToken<List<SingleEventDetailResponseData.DataBean.SkuListBean>>() {
        }.getType());
    }

    /**
     * Fields carry across by their JSON names. A field the target type lacks is dropped, a field
     * the source lacks stays at its default, and a null list comes back as null.
     */
    private static <T> T copy(Object src, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(src), type);
    }
}
