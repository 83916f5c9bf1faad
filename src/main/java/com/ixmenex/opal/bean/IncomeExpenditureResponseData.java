/*
 * Holds four values passed in through its only constructor, with a setter for changing each
 * afterwards; declaring that constructor leaves the class with no no-argument constructor.
 */
package com.ixmenex.opal.bean;

/**
 * One wallet record for display; source 0 is income.
 */
public class IncomeExpenditureResponseData {
    /**
     * Any int is accepted; no value is checked or mapped to a label in this class.
     */
    private int source;
    private String incomeExpenditureTitle;
    /**
     * Time and amount are plain Strings, so no date parsing or arithmetic happens here, and their
     * format and sign are whatever the caller passed in.
     */
    private String time;
    private String amount;

    public IncomeExpenditureResponseData(int source, String incomeExpenditureTitle, String time, String amount) {
        this.source = source;
        this.incomeExpenditureTitle = incomeExpenditureTitle;
        this.time = time;
        this.amount = amount;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getIncomeExpenditureTitle() {
        return incomeExpenditureTitle;
    }

    public void setIncomeExpenditureTitle(String incomeExpenditureTitle) {
        this.incomeExpenditureTitle = incomeExpenditureTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
