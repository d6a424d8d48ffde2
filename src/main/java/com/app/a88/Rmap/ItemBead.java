package com.app.a88.Rmap;

/**
 * A bead road cell at column x and row y: the result type and its pair flag (0 to 3).
 */
public class ItemBead {
    public int type;
    public int pair;
    public int x;
    public int y;

    public ItemBead(int type, int col, int row) {
        this.type = type;
        this.x = col;
        this.y = row;
    }
}
