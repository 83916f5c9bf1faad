/*
 * Holds one display row of four text values (an image path, a name, a price and a count), all set
 * together by the constructor and each replaceable later through its own setter. Nothing links the
 * fields to one another or checks them.
 */
package com.ixmenex.opal.bean;

public class BargainEventResponseData {
    private String imagePath;
    private String singleEventName;
    /**
     * The price is kept as a String, so any formatting is carried exactly as given and no
     * arithmetic is done on it here.
     */
    private String singleEventPrice;
    /**
     * This count is also a String rather than a number, so a caller that needs to compare or add
     * counts must parse it first.
     */
    private String singleNumber;

    /**
     * Arguments map to the fields in the same order with no null check or validation, so a null
     * argument is simply stored and later returned by its getter.
     */
    public BargainEventResponseData(String imagePath, String singleEventName, String singleEventPrice, String singleNumber) {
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
