/*
 * Holds one page of group-buy activities: the envelope's msg and code, the total count and this
 * page's rows, each row giving id, image, name, group price and sales count. Comparing the rows
 * received so far with total shows whether more pages remain, e.g. total 25 at 10 rows per page
 * takes 3 pages.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Paged group buy activities; img is an absolute URL.
 */
public class SingleSortListResponseData {

    private String msg;
    private int code;
    /**
     * Count across all pages, not the size of rows; 0 when unset.
     */
    private int total;
    /**
     * Rows of this page only; null when never set.
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private int id;
        private String img;
        private String name;
        /**
         * Group price as a double, so amounts are approximate.
         */
        private double groupPrice;
        /**
         * Sales count as an int, with no range check.
         */
        private int saleCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(double groupPrice) {
            this.groupPrice = groupPrice;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }
    }
}
