/*
 * Pairs two int resource identifiers, one for an image and one for a title, set together in the
 * constructor.
 */
package com.ixmenex.opal.bean;

public class PayTypeResources {
    /**
     * Both identifiers are plain ints with no check, so any value, including 0, is accepted and
     * returned as is.
     */
    private int imageResources;
    private int titleResources;

    public PayTypeResources(int imageResources, int titleResources) {
        this.imageResources = imageResources;
        this.titleResources = titleResources;
    }

    public int getImageResources() {
        return imageResources;
    }

    public void setImageResources(int imageResources) {
        this.imageResources = imageResources;
    }

    public int getTitleResources() {
        return titleResources;
    }

    public void setTitleResources(int titleResources) {
        this.titleResources = titleResources;
    }
}
