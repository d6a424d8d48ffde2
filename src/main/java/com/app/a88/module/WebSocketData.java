package com.app.a88.module;

/**
 * The two fields every WebSocket frame may carry; the rest of a frame is read by its own model.
 */
public class WebSocketData {

    public String type;
    public String content;
}
