/*
 * Wraps one long useTime value, set at construction and replaceable with setUseTime. No unit is
 * fixed by this code.
 */
package com.ixmenex.opal.bean;

public class TimeDownBean {
    private long useTime;

    public TimeDownBean(long useTime) {
        this.useTime = useTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }
}
