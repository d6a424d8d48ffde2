/*
 * Pairs an event code with a text message; the code is read through the public field, and the
 * message through getString.
 */
package com.app.a88.utils;

public class EventBusIntent {
    public BussEventCode resultCode;
    String message;
    public EventBusIntent(BussEventCode resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public String getString() {
        return message;
    }
}
