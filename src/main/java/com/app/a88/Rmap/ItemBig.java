package com.app.a88.Rmap;

/**
 * A placed big road cell at column x and row y, with its pair and the ties that followed it.
 */
public class ItemBig {
    public int type;
    public int x;
    public int y;
    public DataRoadMap.TypePair pair = DataRoadMap.TypePair.NONE;
    public int tieSize = 0;
    public boolean hasTie = false;

    public ItemBig(int type, int col, int row) {
        this.type = type;
        this.x = col;
        this.y = row;
    }
}
