package com.app.a88.Rmap;

/**
 * A derived road entry: a run while its colour is worked out, then a placed cell at column x and
 * row y. type is a TypeColor value, 0 red or 1 blue.
 */
public class BaseRoadMapItem extends ItemRoadMap {
    public int x;
    public int y;

    public BaseRoadMapItem(int type, int col, int row) {
        super(type);
        this.x = col;
        this.y = row;
    }
}
