/*
 * Holds one display row of four Strings: an image path, a name, a price and a count. These are the
 * same fields, in the same order, as BargainEventResponseData, but the two types are unrelated, so
 * one cannot be passed where the other is expected.
 */
package com.ixmenex.opal.bean;

public class SingleEventResponseData {
    private String imagePath;
    private String singleEventName;
    /**
     * The price is kept as text, with no arithmetic or validation.
     */
    private String singleEventPrice;
    private String singleNumber;

    /**
     * Arguments are stored in their given order with no null check.
     */
    public SingleEventResponseData(String imagePath, String singleEventName, String singleEventPrice, String singleNumber) {
        this.imagePath = imagePath;
        this.singleEventName = singleEventName;
        this.singleEventPrice = singleEventPrice;
        this.singleNumber = singleNumber;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSingleEventName() {
        return singleEventName;
    }

    public void setSingleEventName(String singleEventName) {
        this.singleEventName = singleEventName;
    }

    public String getSingleEventPrice() {
        return singleEventPrice;
    }

    public void setSingleEventPrice(String singleEventPrice) {
        this.singleEventPrice = singleEventPrice;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }
}
