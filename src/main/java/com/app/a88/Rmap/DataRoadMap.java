/*
 * Turns a '#'-separated string of two-digit round codes into cell lists for a banker/player/tie
 * scoreboard: a bead plate, a big road of same-result runs and three derived colour roads. The
 * constructor passes the string to parseData. For each round, parseData records a bead, then adds
 * it to the list of runs, then, for a non-tie round, adds a red or blue entry to each derived road
 * that already has enough runs to look back over. Once all rounds are read, placeBigItems and
 * placeDerivedItems give every cell a column and row on a six-row grid and fill the public lists
 * that views read.
 */
package com.app.a88.Rmap;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataRoadMap {

    /**
     * Output lists filled by parseData. Neither they nor the counters below are ever cleared, so
     * calling parseData again appends to the earlier results.
     */
    public List<ItemBead> beads = new ArrayList<>();
    public List<ItemBig> bigs = new ArrayList<>();
    public List<BaseRoadMapItem> bigEye = new ArrayList<>();
    public List<BaseRoadMapItem> smalls = new ArrayList<>();
    public List<BaseRoadMapItem> cockroach = new ArrayList<>();

    String strData;
    /**
     * Number of rounds parsed so far; rounds - 1 is the index of the newest bead in beads, which
     * addBigResult relies on.
     */
    int rounds = 0;
    /**
     * Per-result tallies; a round whose decoded type falls outside 0 to 2 adds to none of them.
     */
    public int bankerLength = 0, playerLength = 0, tieLength = 0;
    public int bankerPairLength = 0;
    public int playerPairLength = 0;
    /**
     * Decoded result codes: tie is 1, between banker 0 and player 2. TypeBead repeats the same
     * values.
     */
    public static final int typeOfBanker = 0;
    public static final int typeOfPlayer = 2;
    public static final int typeOfTie = 1;

    /**
     * Pair flag taken from a round code's units digit; parseData counts BOTH toward both pair
     * tallies.
     */
    public enum TypePair {
        NONE(0), BANKER(1), PLAYER(2), BOTH(3);

        TypePair(int mValue) {
            this.mValue = mValue;
        }

        private int mValue;

        /**
         * Any digit other than 1 to 3 yields NONE, so units digits 0 and 4 to 9 show as no pair.
         */
        public static TypePair valueOf(int value) { // custom valueOf()
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return BANKER;
                case 2:
                    return PLAYER;
                case 3:
                    return BOTH;
            }
            return NONE;
        }
    }

    /**
     * Colour of a derived-road entry, stored as the entry's type; SmallClass uses it as an index
     * into its colour array.
     */
    public enum TypeColor {
        Red(0), Blue(1);

        TypeColor(int mValue) {
            this.mValue = mValue;
        }

        private int mValue;
    }




    public enum TypeBead {
        typeOfBanker(0), typeOfPlayer(2), typeOfTie(1);

        TypeBead(int mValue) {
            this.mValue = mValue;
        }

        private int mValue;
    }

    public DataRoadMap(String strData) {
        this.strData = strData;
        parseData(strData);
    }

    /**
     * An empty string leaves every list empty. A token that isn't an integer makes
     * Integer.parseInt throw NumberFormatException, and the rounds before it stay recorded.
     */
    public void parseData(String strData) {
        if (strData.length() <= 0) {
            return;
        }
        String[] strArr = strData.split("\\#");
        HashMap<String, Integer> tieBig = new HashMap<>();
        List<ItemRoadMap> bigTemp = new ArrayList<>();
        ArrayList<ItemRoadMap> eyeTemp = new ArrayList<>();
        ArrayList<ItemRoadMap> smallTemp = new ArrayList<>();
        ArrayList<ItemRoadMap> roachTemp = new ArrayList<>();
        for (int i = 0; i < strArr.length; i++) {
            int type = Integer.parseInt(strArr[i]);
            // The tens digit minus one gives the result and the units digit gives the pair flag:
            // 12 gives banker (0) with a player pair (2).
            int type_temp = type / 10 - 1;
            int pair = type % 10;
            // Tens digits 4 to 6 form a second set in reverse order: 41 gives 3, minus 3 is 0,
            // swapped to player (2); 52 gives tie (1); 61 gives banker (0).
            if (type_temp > 2) {
                type_temp = type_temp - 3;
                if (type_temp == 0) {
                    type_temp = 2;
                } else if (type_temp == 2) {
                    type_temp = 0;
                }
            }
            Log.i("type", type_temp + "");
            if (type_temp == typeOfBanker) {
                bankerLength++;
            } else if (type_temp == typeOfPlayer) {
                playerLength++;
            } else if (type_temp == typeOfTie) {
                tieLength++;
            }

            if (pair == DataRoadMap.TypePair.BANKER.mValue) {
                bankerPairLength++;
            } else if (pair == DataRoadMap.TypePair.PLAYER.mValue) {
                playerPairLength++;
            } else if (pair == DataRoadMap.TypePair.BOTH.mValue) {
                bankerPairLength++;
                playerPairLength++;
            }
            rounds++;
            // The bead must be added first, because addBigResult reads beads.get(rounds - 1).
            addBead(type_temp, pair, rounds - 1);
            addBigResult(rounds - 1, bigTemp, tieBig);
            // col is the number of runs so far. A derived road of layer n needs more than n runs,
            // which also keeps index - layer in addDerivedEntry at zero or above.
            int col = bigTemp.size();
            if (col > 1) {
                // A tie doesn't change the runs, so it adds no derived entry.
                if (type_temp != TypeBead.typeOfTie.mValue) {
                    addDerivedEntry(1, eyeTemp, bigTemp);
                }
            }
            if (col > 2) {
                if (type_temp != TypeBead.typeOfTie.mValue) {
                    addDerivedEntry(2, smallTemp, bigTemp);
                }
            }
            if (col > 3) {
                if (type_temp != TypeBead.typeOfTie.mValue) {
                    addDerivedEntry(3, roachTemp, bigTemp);
                }
            }
        }
        // Placement waits until every round is read, because a run's final length decides where
        // its cells land and where it turns at the bottom row.
        placeBigItems(bigTemp, bigs, tieBig);
        placeDerivedItems(eyeTemp, bigEye);
        placeDerivedItems(smallTemp, smalls);
        placeDerivedItems(roachTemp, cockroach);
    }

    /**
     * Lays out colour entries the same way placeBigItems lays out runs: entry i starts at column
     * i, row 0, and its cells go down, turning right when blocked. allItems holds each occupied
     * 'col:row' key and is used only to test occupancy.
     */
    private void placeDerivedItems(List<ItemRoadMap> items, List<BaseRoadMapItem> objects) {
        HashMap<String, Integer> allItems = new HashMap<>();

        for (int i = 0; i < items.size(); i++) {
            ItemRoadMap item = items.get(i);
            int size = item.size;

            int col = i;
            int row = 0;

            // lay out items on the grid
            for (int j = 0; j <= size; j++) {
                String key = "" + col + ":" + row;
                // col and row still hold the last placed cell, so the loop always moves on. It
                // goes down while the cell below is free, otherwise right. At row 5, or once the
                // run has turned right, it always goes right.
                while (allItems.containsKey(key)) {
                    // Example: an eight-cell entry at i = 0 fills rows 0 to 5 of column 0, then
                    // (1,5), then (2,5).
                    if (row < 5) {
                        row = row + 1;
                        if (col != i || allItems.containsKey("" + col + ":" + row)) {
                            col++;
                            row--;
                        }
                    } else if (row >= 5) {
                        col++;
                        row = 5;

                    }
                    key = "" + col + ":" + row;
                }

                Log.i("typp", item.type + "" + "ss");
                allItems.put(key, item.type);

                BaseRoadMapItem obj = new BaseRoadMapItem(item.type,col,row);
                obj.type = item.type;
                objects.add(obj);
            }
        }
    }

    /**
     * Picks the colour for the newest big-road round and appends it to temps, growing the last
     * entry when the colour repeats. layer is the look-back distance: 1, 2 and 3 for the three
     * derived roads.
     */
    private void addDerivedEntry(int layer, List<ItemRoadMap> temps, List<ItemRoadMap> items) {
        int col = items.size();
        int index = col - 1;
        ItemRoadMap lastItem = items.get(index);

        int type = TypeColor.Red.mValue;
        // When the newest run has more than one cell, its current row is size - 1. The result is
        // Blue when the run layer columns back has exactly that many cells, and Red otherwise (the
        // two comparisons together test equality). Example: with layer 1 and run sizes 3 then 4, 4
        // - 1 = 3 equals 3, so Blue.
        if (col > 1 && lastItem.size > 1) {
            int last2 = lastItem.size - 1;
            int oldLast2 = items.get(index - layer).size;
            if (last2 >= oldLast2 && last2 <= oldLast2) {
                type = TypeColor.Blue.mValue;
            } else {
                type = TypeColor.Red.mValue;
            }
        } else if (lastItem.size == 1 && col > layer + 1) {        // big eye roach
            int last2 = items.get(index - 1).size;
            int oldLast2 = items.get(index - (layer + 1)).size;
            if (last2 >= oldLast2 && last2 <= oldLast2) {
                type = TypeColor.Red.mValue;
            } else {
                type = TypeColor.Blue.mValue;
            }
        } else {
            return;
        }

        // Entries are colour runs. The (0,0) position given here is never read, because
        // placeDerivedItems builds new items that carry the grid position.
        if (temps.size() > 0) {
            if (type == temps.get(temps.size() - 1).type) {
                temps.get(temps.size() - 1).AddSize(1);
            } else {
                BaseRoadMapItem obj = new BaseRoadMapItem(type,0,0);
                obj.type = type;
                temps.add(obj);
            }
        } else {
            BaseRoadMapItem obj = new BaseRoadMapItem(type,0,0);
            obj.type = type;
            temps.add(obj);
        }
    }

    /**
     * Turns each run into one ItemBig per cell, using the same down-then-right layout as
     * placeDerivedItems. Each cell gets the pair flag of its round and any ties counted after it.
     */
    private void placeBigItems(List<ItemRoadMap> bigTemp, List<ItemBig> bigs, HashMap<String, Integer> tieNums) {
        HashMap<String, Integer> allBigItems = new HashMap<>();

        for (int i = 0; i < bigTemp.size(); i++) {
            ItemRoadMap road = bigTemp.get(i);
            int size = road.size;

            int col = i;
            int row = 0;

            // lay out big items on the grid
            for (int j = 0; j < size; j++) {
                String key = "" + col + ":" + row;
                while (allBigItems.containsKey(key)) {
                    if (row < 5) {
                        row = row + 1;
                        if (col != i || allBigItems.containsKey("" + col + ":" + row)) {
                            col++;
                            row--;
                        }
                    } else if (row >= 5) {
                        col++;
                        row = 5;
                    }
                    key = "" + col + ":" + row;
                }
                allBigItems.put(key, road.type);
                // This matches the "runIndex:position" key written by addBigResult. road.pair
                // has one entry per AddSize, so get(j) stays in range.
                String stringKey = "" + i + ":" + j;
                ItemBig big = new ItemBig(road.type,col,row);
                big.pair = DataRoadMap.TypePair.valueOf(road.pair.get(j));
                big.type = road.type;
                if (tieNums.containsKey(stringKey)) {
                    big.tieSize = tieNums.get(stringKey);
                    big.hasTie = true;
                }
                bigs.add(big);
            }
        }
    }

    /**
     * Adds bead i to the runs. A banker or player result extends the last run when it matches that
     * run's result, and starts a new run otherwise. Every cell also stores its bead's pair digit,
     * so a run's pair list stays as long as its size.
     */
    private void addBigResult(int i, List<ItemRoadMap> bigs, HashMap<String, Integer> tieCounts) {
        ItemBead value = beads.get(i);
        int type = TypeBead.typeOfTie.mValue;
        if (value.type == TypeBead.typeOfTie.mValue) {
            // A tie is counted against the last cell of the current run, under the key
            // 'runIndex:cellIndex'. Ties before the first banker or player result have no cell, so
            // they are dropped. Example: two ties after the third cell of run 0 leave '0:2' at 2.
            if (bigs.size() > 0) {
                int index = bigs.size() - 1;
                ItemRoadMap lastRun = bigs.get(index);
                String key = "" + index + ":" + (lastRun.size - 1);
                if (tieCounts.containsKey(key)) {
                    tieCounts.put(key, tieCounts.get(key) + 1);
                } else {
                    tieCounts.put(key, 1);
                }
            }
        } else if (value.type == TypeBead.typeOfBanker.mValue) {
            type = TypeBead.typeOfBanker.mValue;
        } else if (value.type == TypeBead.typeOfPlayer.mValue) {
            type = TypeBead.typeOfPlayer.mValue;
        }
        // type still holds the tie value for a tie, and also for any decoded type outside 0 to 2,
        // so neither changes the runs.
        if (type != TypeBead.typeOfTie.mValue) {
            if (bigs.size() > 0) {
                int index = bigs.size() - 1;
                ItemRoadMap lastBig = bigs.get(index);
                if (lastBig.type == value.type) {
                    bigs.get(index).AddSize(1);

                    bigs.get(index).pair.add(value.pair);
                } else {
                    ItemRoadMap bigBead = new ItemRoadMap(value.type);

                    bigBead.type = type;

                    bigBead.pair.add(value.pair);
                    bigBead.AddSize(1);
                    bigs.add(bigBead);
                }
            } else {
                ItemRoadMap bigBead = new ItemRoadMap(value.type);

                bigBead.type = type;

                bigBead.pair.add(value.pair);
                bigBead.AddSize(1);
                bigs.add(bigBead);
            }
        }
    }

    /**
     * Beads fill six-row columns from top to bottom in round order, at column i / 6 and row i % 6:
     * index 7 lands in column 1, row 1.
     */
    private void addBead(int type, int pair, int i) {
        int col = i / 6;
        int row = i % 6;
        ItemBead bead = new ItemBead(type,col,row);
        bead.type = type;
        bead.pair = pair;
        this.beads.add(bead);
    }
}
