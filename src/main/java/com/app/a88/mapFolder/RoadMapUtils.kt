/*
 * Turns a sequence of integer result codes into a RoadMapData holding the bead road, the big road,
 * three derived roads, and win and pair counts. parseStringMapData maps each "#"-separated token
 * to such a code and passes the list to ParseData. ParseData walks the codes once to fill the bead
 * and big roads and to collect three lists of marks (1 or 2). Three later loops then lay each mark
 * list out on a six-row grid. Every working value is a local of one ParseData call, so separate
 * calls share nothing.
 */
package com.app.a88.mapFolder

class RoadMapUtils {
    companion object {
        /**
         * Builds all roads in one pass. Each code becomes a value, a pair flag from 0 to 3 and a
         * win color. Value 1 counts as banker, 2 as player, and any other value as tie.
         */
        fun ParseData(data: List<Int>, gameTypeNo: String): RoadMapData {
            // With an empty list no loop body runs, and the result keeps empty lists and zero
            // counts.
            val bigRoadMap = RoadMapData()

            // occupied big road cells, keyed "column,row"
            val bigRoadCells = HashMap<String, Int>()
            // Non-tie values in order, regrouped into columns after each result so the small and
            // cockroach roads can read the lengths of earlier columns.
            val bigRoadValue = ArrayList<Int>()
            // Marks for the three derived roads in order; they get grid positions only after the
            // main loop.
            val bigEyeRoadData = ArrayList<Int>()
            val smallRoadData = ArrayList<Int>()
            val cockRoadData = ArrayList<Int>()

            // Bead positions start at (1,1). beadRow wraps after 6, so the 7th item lands at
            // (2,1).
            var beadCol = 1
            var beadRow = 0
            // Last non-tie value; it starts at 0, so the first non-tie result always opens column
            // 1.
            var previous = 0
            // Logical big road column, raised once per change of result. It indexes bigRoadColumns
            // and gates the derived roads, and it differs from theColDimension once a run has bent
            // right.
            var col = 0
            var theColDimension = 0 // column the big road item is actually drawn in
            var streak = 0 // row of the last big road item
            // Length of the current run of equal non-tie results, not capped at 6 as the drawn row
            // is.
            var cur_streak = 0
            // Length of the run before the current one; the big eye road compares against it, and
            // it is 0 while column 1 is open.
            var previousStreak = 0
            // Number of ties since the last non-tie result; it is reset to 0 after each non-tie.
            var ties = 0

            // sn, smallSn and cockSn count shortfalls since the last reset. After a reset only the
            // first shortfall yields a prediction of 2, and later ones yield 1 again.
            var sn = 1
            var correctBigEyePrediction = 0
            // cur_bigEyedata is the run length that would confirm the stored prediction; it is set
            // to one more than the run length at the time the prediction was made.
            var cur_bigEyedata = 0

            var smallSn = 1
            var correctSmallPrediction = 0
            var cur_smallRdata = 0

            var cockSn = 1
            var cockRoachCorrectPrediction = 0
            var cur_cockData = 0

            // Each code is decoded, counted and placed on the bead road. Ties then stop early, and
            // other results extend the big road and feed the three derived roads.
            for (item in data) {
                var value: Int
                var isPairRes: Int
                var winColor: Int

                // The codes 7 to 10, and 71–73, 81–83, 91–93 and 101–103 with their last digit as
                // pair flag, keep the code's family as win color. The 8 family gives value 2 and
                // the others give 1.
                when {
                    item == 7 -> {
                        winColor = 7
                        isPairRes = 0
                        value = 1
                    }
                    item == 8 -> {
                        winColor = 8
                        isPairRes = 0
                        value = 2
                    }
                    item == 9 -> {
                        winColor = 9
                        isPairRes = 0
                        value = 1
                    }
                    item == 10 -> {
                        winColor = 10
                        isPairRes = 0
                        value = 1
                    }
                    71 <= item && item < 74 -> {
                        isPairRes = item % 10
                        value = 1
                        winColor = 7
                    }
                    81 <= item && item < 84 -> {
                        isPairRes = item % 10
                        value = 2
                        winColor = 8
                    }
                    91 <= item && item < 94 -> {
                        isPairRes = item % 10
                        value = 1
                        winColor = 9
                    }
                    101 <= item && item < 104 -> {
                        isPairRes = item % 10
                        value = 1
                        winColor = 10
                    }
                    else -> {
                        // For example, 31 gives value 3 and pair 1, and 5 gives value 5 and pair
                        // 0, which counts as tie. A decoded value of 8 is turned into banker (1)
                        // with color 8.
                        value = if (item < 10) item else item / 10
                        isPairRes = if (item < 10) 0 else item % 10
                        if (value == 8) {
                            winColor = 8
                            value = 1
                        } else {
                            winColor = 0
                        }
                    }
                }
                // banker, player, tie, bankerPair, playerPair
                when (value) {
                    1 -> bigRoadMap.banker += 1
                    2 -> bigRoadMap.player += 1
                    else -> bigRoadMap.tie += 1
                }

                // Pair digit 3 counts for both sides; 0 or any digit above 3 adds nothing.
                when (isPairRes) {
                    1 -> bigRoadMap.bankerPair += 1
                    2 -> bigRoadMap.playerPair += 1
                    3 -> {
                        bigRoadMap.bankerPair += 1
                        bigRoadMap.playerPair += 1
                    }
                }

                // The row is raised before the item is built and reset after it, so rows run 1 to
                // 6 and the 6th item sits at (1,6).
                beadRow += 1
                val bModel = BeadItem(beadCol, beadRow, value, isPairRes, winColor)
                // bead data
                bigRoadMap.setBeadData(bModel)

                if (beadRow == 6) {
                    ++beadCol
                    beadRow = 0
                }

                // Ties never open a column or change previous or the derived roads. The first tie
                // in a run adds an item at the current cell, and each later tie raises that item's
                // tie count to 2, 3 and so on.
                if (value == 3) {
                    // a tie: counted on the last big road item
                    ++ties
                    // Any tie after the first in a run changes only the last item, so no new cell
                    // is taken.
                    if (ties != 1) {
                        bigRoadMap.bigRoad.last().tie = ties
                    } else if (theColDimension != col) {
                        val bigRoadModel = BigRoadItem(theColDimension, streak, value, 0, ties, winColor)
                        bigRoadMap.setBigRoad(bigRoadModel)
                    } else {
                        val bigRoadModel = BigRoadItem(col, streak, value, 0, ties, winColor)
                        bigRoadMap.setBigRoad(bigRoadModel)
                    }
                    // Skipping the rest leaves previous and ties unchanged. Consecutive ties
                    // therefore accumulate, and the next non-tie is compared with the last non-tie
                    // result.
                    continue
                }

                bigRoadValue.add(value)
                if (previous == value) {
                    ++cur_streak
                    // streak stays 6 here, so every further result of this run is placed one
                    // column further right on row 6.
                    if (streak == 6) {
                        // column is full, continue to the right
                        theColDimension += 1
                        bigRoadCells["$theColDimension,$streak"] = value
                        val bigRoadModel = BigRoadItem(theColDimension, streak, value, isPairRes, 0, winColor)
                        bigRoadMap.setBigRoad(bigRoadModel)
                    } else {
                        val nextRow = streak + 1
                        // The check uses the logical column col, which a longer earlier run may
                        // have filled when it bent right. For example, a run of 8 fills
                        // (1,1)–(1,6), (2,6) and (3,6). The next run starts at (2,1), reaches
                        // (2,5), finds (2,6) taken and goes to (3,5), then (4,5).
                        if (bigRoadCells["$col,$nextRow"] == null) {
                            bigRoadCells["$col,$nextRow"] = value
                            val bigRoadModel = BigRoadItem(col, nextRow, value, isPairRes, 0, winColor)
                            bigRoadMap.setBigRoad(bigRoadModel)
                            streak = nextRow
                        } else {
                            // cell below is taken, move one column to the right
                            val nextCol = theColDimension + 1
                            bigRoadCells["$nextCol,$streak"] = value
                            val bigRoadModel = BigRoadItem(nextCol, streak, value, isPairRes, 0, winColor)
                            bigRoadMap.setBigRoad(bigRoadModel)
                            // streak is not advanced, so later results of the run keep checking
                            // the same row below and keep moving right.
                            theColDimension = nextCol
                        }
                    }
                } else {
                    // result changed: start a new column
                    col += 1
                    bigRoadCells["$col,1"] = value
                    val bigRoadModel = BigRoadItem(col, 1, value, isPairRes, 0, winColor)
                    bigRoadMap.setBigRoad(bigRoadModel)
                    // The finished run's length is saved before cur_streak resets, for the big eye
                    // comparison.
                    previousStreak = cur_streak
                    theColDimension = col
                    streak = 1
                    cur_streak = 1
                }

                // group consecutive equal results into big road columns
                val bigRoadColumns = ArrayList<ArrayList<Int>>()
                // The grouping is rebuilt after every non-tie result. bigRoadColumns[k] holds
                // logical column k+1, so the list always has col entries.
                var i = 0
                while (i < bigRoadValue.size) {
                    val column = ArrayList<Int>()
                    column.add(bigRoadValue[i])
                    var j = i + 1
                    while (j < bigRoadValue.size && bigRoadValue[j] == bigRoadValue[i]) {
                        column.add(bigRoadValue[j])
                        j++
                    }
                    bigRoadColumns.add(column)
                    i = j
                }

                // big eye road
                if (col == 2 && cur_streak >= 2) {
                    if (cur_bigEyedata == cur_streak) {
                        bigEyeRoadData.add(correctBigEyePrediction)
                    } else {
                        if (correctBigEyePrediction == 1) {
                            bigEyeRoadData.add(2)
                        } else {
                            bigEyeRoadData.add(1)
                        }
                        sn = 1
                    }
                }
                if (col >= 3) {
                    if (cur_bigEyedata == cur_streak) {
                        bigEyeRoadData.add(correctBigEyePrediction)
                    } else {
                        if (correctBigEyePrediction == 1) {
                            bigEyeRoadData.add(2)
                        } else {
                            bigEyeRoadData.add(1)
                        }
                        sn = 1
                    }
                }
                // Example: previous run 3 and first result of the new run. cur_bigEyedata becomes
                // 2, and 3 ≥ 2 gives prediction 1, which is added when the run reaches 2. At
                // length 3 the target 4 exceeds 3, so sn becomes 2 and the prediction becomes 2.
                if (col >= 2) {
                    cur_bigEyedata = cur_streak + 1
                    if (previousStreak == cur_bigEyedata || previousStreak > cur_bigEyedata) {
                        correctBigEyePrediction = 1
                        sn = 1
                    } else {
                        sn++
                        correctBigEyePrediction = if (sn == 2) 2 else 1
                    }
                }

                // small road
                if (col == 3 && cur_streak >= 2) {
                    if (cur_smallRdata == cur_streak) {
                        smallRoadData.add(correctSmallPrediction)
                    } else {
                        if (correctSmallPrediction == 1) {
                            smallRoadData.add(2)
                        } else {
                            smallRoadData.add(1)
                        }
                        smallSn = 1
                    }
                }
                if (col >= 4) {
                    if (cur_smallRdata == cur_streak) {
                        smallRoadData.add(correctSmallPrediction)
                    } else {
                        if (correctSmallPrediction == 1) {
                            smallRoadData.add(2)
                        } else {
                            smallRoadData.add(1)
                        }
                        smallSn = 1
                    }
                }
                if (col >= 3) {
                    // Index col - 3 is logical column col - 2, two columns back. At col 3 that is
                    // column 1, so a length of 2 against cur_smallRdata 2 gives prediction 1.
                    val earlierColumnSize = bigRoadColumns[col - 3].size
                    cur_smallRdata = cur_streak + 1
                    if (earlierColumnSize == cur_smallRdata || earlierColumnSize > cur_smallRdata) {
                        correctSmallPrediction = 1
                        smallSn = 1
                    } else {
                        smallSn++
                        correctSmallPrediction = if (smallSn == 2) 2 else 1
                    }
                }

                // cockroach road
                if (col == 4 && cur_streak >= 2) {
                    if (cur_cockData == cur_streak) {
                        cockRoadData.add(cockRoachCorrectPrediction)
                    } else {
                        if (cockRoachCorrectPrediction == 1) {
                            cockRoadData.add(2)
                        } else {
                            cockRoadData.add(1)
                        }
                        cockSn = 1
                    }
                }
                if (col >= 5) {
                    if (cur_cockData == cur_streak) {
                        cockRoadData.add(cockRoachCorrectPrediction)
                    } else {
                        if (cockRoachCorrectPrediction == 1) {
                            cockRoadData.add(2)
                        } else {
                            cockRoadData.add(1)
                        }
                        cockSn = 1
                    }
                }
                if (col >= 4) {
                    // Index col - 4 is logical column col - 3, three columns back from the current
                    // one.
                    val earlierColumnSize = bigRoadColumns[col - 4].size
                    cur_cockData = cur_streak + 1
                    if (earlierColumnSize == cur_cockData || earlierColumnSize > cur_cockData) {
                        cockRoachCorrectPrediction = 1
                        cockSn = 1
                    } else {
                        cockSn++
                        cockRoachCorrectPrediction = if (cockSn == 2) 2 else 1
                    }
                }

                // Updated only for non-tie results, after the derived roads have used the state
                // from before this result.
                previous = value
                ties = 0
            }

            // big eye road layout
            val bigEyeFilledRoad = HashMap<String, Int>()
            var bigEyeRow = 0
            var pre = 0
            var cur_col = 0
            var bigEyeCol = 0
            for (item in bigEyeRoadData) {
                if (pre != item) {
                    cur_col += 1
                    bigEyeFilledRoad["$cur_col,1"] = item
                    bigRoadMap.setBigEyeRoad(BigEyeRoad(cur_col, 1, item))
                    bigEyeCol = cur_col
                    bigEyeRow = 1
                } else if (bigEyeRow == 6) {
                    bigEyeCol += 1
                    bigEyeFilledRoad["$bigEyeCol,$bigEyeRow"] = item
                    bigRoadMap.setBigEyeRoad(BigEyeRoad(bigEyeCol, bigEyeRow, item))
                } else {
                    val nextRow = bigEyeRow + 1
                    // The cell below is checked in the logical column cur_col, which an earlier
                    // bent run may have filled.
                    if (bigEyeFilledRoad["$cur_col,$nextRow"] == null) {
                        bigEyeFilledRoad["$cur_col,$nextRow"] = item
                        bigRoadMap.setBigEyeRoad(BigEyeRoad(cur_col, nextRow, item))
                        bigEyeRow = nextRow
                    } else {
                        val nextCol = bigEyeCol + 1
                        bigEyeFilledRoad["$nextCol,$bigEyeRow"] = item
                        bigRoadMap.setBigEyeRoad(BigEyeRoad(nextCol, bigEyeRow, item))
                        bigEyeCol = nextCol
                    }
                }
                pre = item
            }

            // small road layout
            val smallFilledRoad = HashMap<String, Int>()
            // Same placement as the big eye layout, applied to smallRoadData.
            var smallRow = 0
            var small_pre = 0
            var small_cur_col = 0
            var smallCol = 0
            for (item in smallRoadData) {
                if (small_pre != item) {
                    small_cur_col += 1
                    smallFilledRoad["$small_cur_col,1"] = item
                    bigRoadMap.setSmallRoad(SmallRoad(small_cur_col, 1, item))
                    smallCol = small_cur_col
                    smallRow = 1
                } else if (smallRow == 6) {
                    smallCol += 1
                    smallFilledRoad["$smallCol,$smallRow"] = item
                    bigRoadMap.setSmallRoad(SmallRoad(smallCol, smallRow, item))
                } else {
                    val nextRow = smallRow + 1
                    if (smallFilledRoad["$small_cur_col,$nextRow"] == null) {
                        smallFilledRoad["$small_cur_col,$nextRow"] = item
                        bigRoadMap.setSmallRoad(SmallRoad(small_cur_col, nextRow, item))
                        smallRow = nextRow
                    } else {
                        val nextCol = smallCol + 1
                        smallFilledRoad["$nextCol,$smallRow"] = item
                        bigRoadMap.setSmallRoad(SmallRoad(nextCol, smallRow, item))
                        smallCol = nextCol
                    }
                }
                small_pre = item
            }

            // cockroach road layout
            val cock_road_filled_road = HashMap<String, Int>()
            // Same placement as the big eye layout, applied to cockRoadData.
            var cock_cur_col = 0
            var cockRow = 0
            var cockCol = 0
            var cockPrev = 0
            for (item in cockRoadData) {
                if (cockPrev != item) {
                    cock_cur_col += 1
                    cock_road_filled_road["$cock_cur_col,1"] = item
                    bigRoadMap.setCockRoach(CockRoach(cock_cur_col, 1, item))
                    cockCol = cock_cur_col
                    cockRow = 1
                } else if (cockRow == 6) {
                    cockCol += 1
                    cock_road_filled_road["$cockCol,$cockRow"] = item
                    bigRoadMap.setCockRoach(CockRoach(cockCol, cockRow, item))
                } else {
                    val nextRow = cockRow + 1
                    if (cock_road_filled_road["$cock_cur_col,$nextRow"] == null) {
                        cock_road_filled_road["$cock_cur_col,$nextRow"] = item
                        bigRoadMap.setCockRoach(CockRoach(cock_cur_col, nextRow, item))
                        cockRow = nextRow
                    } else {
                        val nextCol = cockCol + 1
                        cock_road_filled_road["$nextCol,$cockRow"] = item
                        bigRoadMap.setCockRoach(CockRoach(nextCol, cockRow, item))
                        cockCol = nextCol
                    }
                }
                cockPrev = item
            }

            return bigRoadMap
        }

        // converts the "#"-separated result codes; the last entry is dropped
        fun parseStringMapData(data: String): RoadMapData {
            // A token that is not a number falls to else and becomes 3, a tie. For example, "31"
            // becomes 21, which ParseData decodes as value 2 with pair digit 1, and "40" becomes
            // 1, a banker result.
            val newResultList = data.split("#").map { item ->
                when (item.toIntOrNull()) {
                    10 -> 1
                    30 -> 2
                    20 -> 3
                    40 -> 1
                    60 -> 2
                    111, 110 -> 1
                    32 -> 22
                    31 -> 21
                    33 -> 23
                    11 -> 11
                    12 -> 12
                    13 -> 13
                    21 -> 31
                    22 -> 32
                    23 -> 33
                    else -> 3
                }
            }
            // The code of the final token is dropped before parsing. ParseData never reads
            // gameTypeNo, so "G002" only fills the parameter.
            return ParseData(newResultList.dropLast(1), "G002")
        }
    }
}
