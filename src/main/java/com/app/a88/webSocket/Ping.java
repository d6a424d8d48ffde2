/*
 * Client ping message with a fixed type tag and a payload.
 */
package com.app.a88.webSocket;

public class Ping {
    public String type = "client-ping";

    /**
     * Stays null until assigned.
     */
    public Data data;
}
