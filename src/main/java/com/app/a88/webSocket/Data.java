/*
 * Empty payload class with no fields, used as Ping's data.
 */
package com.app.a88.webSocket;

public class Data {
}
