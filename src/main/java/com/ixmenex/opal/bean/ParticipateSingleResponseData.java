/*
 * Holds one row of four Strings (an image path, a name, a remaining number and a remaining time),
 * all set by the constructor and replaceable through setters.
 */
package com.ixmenex.opal.bean;

public class ParticipateSingleResponseData {
    private String imagePath;
    private String singleName;
    /**
     * The remaining number is stored as text, and nothing here decrements it, so it changes only
     * through setRemainNumber.
     */
    private String remainNumber;
    /**
     * The remaining time is a fixed String, not a running timer, so it stays the same until
     * setRemainTime is called.
     */
    private String remainTime;

    public ParticipateSingleResponseData(String imagePath, String singleName, String remainNumber, String remainTime) {
        this.imagePath = imagePath;
        this.singleName = singleName;
        this.remainNumber = remainNumber;
        this.remainTime = remainTime;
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

    public String getRemainNumber() {
        return remainNumber;
    }

    public void setRemainNumber(String remainNumber) {
        this.remainNumber = remainNumber;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
}
