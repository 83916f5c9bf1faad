/*
 * Carries an event name in message and an optional payload in data between EventBus posters and
 * subscribers; the one-argument constructor leaves data null.
 */
package com.ixmenex.opal.domain;

/**
 * Description ：EventBus 消息，message 区分事件，data 携带内容
 */
public class EventBusMessage<T> {
    private String message;
    private T data;

    public EventBusMessage(String message) {
        this.message = message;
    }

    public EventBusMessage(String message, T data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
