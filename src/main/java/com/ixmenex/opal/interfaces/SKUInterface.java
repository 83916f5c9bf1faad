/*
 * Two callbacks, each given the per-group attribute array described below.
 */
package com.ixmenex.opal.interfaces;

/**
 * 规格选择回调，数组每组一项，"" 表示该组未选
 */
public interface SKUInterface {
    void selectedAttribute(String[] attr);

    void uncheckAttribute(String[] attr);
}
