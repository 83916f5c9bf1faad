package com.ixmenex.opal.adapter;

/**
 * One sex choice for display: an image path without host and its label.
 */
public class SexChooseData {
    private String imagePath;
    private String text;

    public SexChooseData(String imagePath, String text) {
        this.imagePath = imagePath;
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
