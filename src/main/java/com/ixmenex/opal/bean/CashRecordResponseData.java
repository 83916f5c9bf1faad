/*
 * Built through its two-argument constructor from a time text and an int amount; it has no
 * no-argument constructor, and both fields can still be changed through setters.
 */
package com.ixmenex.opal.bean;

/**
 * One withdrawal record for display.
 */
public class CashRecordResponseData {
    private String time;
    /**
     * A whole-number int, so any fractional part of an amount cannot be held here.
     */
    private int account;

    public CashRecordResponseData(String time, int account) {
        this.time = time;
        this.account = account;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }
}
