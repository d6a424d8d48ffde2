/*
 * Wraps a payload of type T with an int status, a description string and int expand and token
 * fields.
 */
package com.app.a88.module;

public class ResponseData<T> {

    public T data;
    public String description;
    public int expand;
    public int status;
    public int token;

}
