package com.app.a88.Rmap;

import java.util.ArrayList;
import java.util.List;

/**
 * One run of a road before layout: its type, how many entries it holds, and the pair flag of each
 * entry in order (filled only for big road runs).
 */
public class ItemRoadMap {
    public int type;
    public int size = 0;
    public List<Integer> pair = new ArrayList<>();

    public ItemRoadMap(int type) {
        this.type = type;
    }

    public void AddSize(int size) {
        this.size += size;
    }
}
