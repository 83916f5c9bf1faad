/*
 * Holds one page of search hits: a status message and code, a total and a list of RowsBean with
 * id, image, name and lowest price. The row shape repeats ProductSortListResponseData.RowsBean and
 * the recommend beans, yet each is its own type, so code that shows them together must copy fields
 * between them.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Paged products matching a search.
 */
public class SearchResponseData {

    private String msg;
    private int code;
    /**
     * total is a separate int from rows. A null rows list and an empty one both mean no rows to
     * show, so a check for no results tests both null and isEmpty().
     */
    private int total;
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
        private double lowPrice;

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

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }
    }
}
