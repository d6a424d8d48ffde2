/*
 * One notice with content and isPop and isAll markers; title and tableNo are untyped Object, and
 * both nested beans are empty.
 */
package com.app.a88.module;

public class Notice {

    public String addTime;
    public String content;
    public ExpandBean expand;
    public ExpressionBean expression;
    public int id;
    public String isAll;
    public int isPop;
    public int status;
    public Object tableNo;
    public Object title;
    public String updTime;

    public static class ExpandBean {
    }

    public static class ExpressionBean {
    }
}
