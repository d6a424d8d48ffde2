package com.app.a88.data;

/**
 * One chip: its picture, its value and its type ("normal", "customize" or "Button").
 */
public class Chip {
    public int pic;
    public int value;
    public String type;

    public Chip(int pic, int value, String type) {
        this.pic = pic;
        this.value = value;
        this.type = type;
    }
}
