/*
 * Holds an image path, a name and a price for one item, all set by the constructor. It also has a
 * toString that prints all three in one line.
 */
package com.ixmenex.opal.bean;

public class HotSaleResponseData {
    private String imagePath;
    private String hotSaleName;
    /**
     * The price is text and is returned unchanged, so no numeric formatting is applied here.
     */
    private String hotSalePrice;

    public HotSaleResponseData(String imagePath, String hotSaleName, String hotSalePrice) {
        this.imagePath = imagePath;
        this.hotSaleName = hotSaleName;
        this.hotSalePrice = hotSalePrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getHotSaleName() {
        return hotSaleName;
    }

    public void setHotSaleName(String hotSaleName) {
        this.hotSaleName = hotSaleName;
    }

    public String getHotSalePrice() {
        return hotSalePrice;
    }

    public void setHotSalePrice(String hotSalePrice) {
        this.hotSalePrice = hotSalePrice;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. For ("a.png", "Tea", "9.9") this gives
        // HotSaleResponseData{imagePath='a.png', hotSaleName='Tea', hotSalePrice='9.9'}, and a
        // null field prints as 'null'.
        return "HotSaleResponseData{" +
                "imagePath='" + imagePath + '\'' +
                ", hotSaleName='" + hotSaleName + '\'' +
                ", hotSalePrice='" + hotSalePrice + '\'' +
                '}';
    }
}
