/*
 * Holds one message string, fixed at construction and read directly.
 */
package com.ixmenex.opal.domain;

/**
 * Description ：消息事件
 */
public class MessageEvent {

    /*
     * 消息体内容
     */
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
