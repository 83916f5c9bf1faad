/*
 * Holds one list row of four Strings (an image path, a name, a price and a count), all set by the
 * constructor and each replaceable through its setter.
 */
package com.ixmenex.opal.bean;

public class SingleListResponseData {
    private String imagePath;
    private String singleName;
    /**
     * The price stays a String, so sorting or summing needs parsing by the caller.
     */
    private String singlePrice;
    private String singleNumber;

    /**
     * No argument is checked, and null values are stored and returned unchanged.
     */
    public SingleListResponseData(String imagePath, String singleName, String singlePrice, String singleNumber) {
        this.imagePath = imagePath;
        this.singleName = singleName;
        this.singlePrice = singlePrice;
        this.singleNumber = singleNumber;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSingleName() {
        return singleName;
    }

    public void setSingleName(String singleName) {
        this.singleName = singleName;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }
}
