package com.app.a88.mapFolder

class RoadMapUtils {
    companion object {
        /**
         * Builds all roads in one pass. Each code becomes a value, a pair flag from 0 to 3 and a
         * win color. Value 1 counts as banker, 2 as player, and any other value as tai.
         */
        fun ParseData(data: List<Int>, gameTypeNo: String): RoadMapData {
            val bigRoadMap = RoadMapData()

            // occupied big road cells, keyed "column,row"
            val bigROadDimension = HashMap<String, Int>()
            // Holds only the values that are not ties, in order. It is regrouped into columns
            // after every item for the small and cockroach roads.
            val bigRoadValue = ArrayList<Int>()
            val bigEyeRoadData = ArrayList<Int>()
            val smallRdata = ArrayList<Int>()
            val CockRoadData = ArrayList<Int>()

            // Bead positions start at (1,1). markerCol wraps after 6, so the 7th item lands at
            // (2,1).
            var markRow = 1
            var markerCol = 0
            var previous = 0
            var col = 0
            var theColDimension = 0 // column the big road item is actually drawn in
            var streak = 0 // row of the last big road item
            var cur_streak = 0
            var previousStreak = 0
            var cur_col_tai = 0

            var sn = 1
            var correctEimPrediction = 0
            var cur_bigEyedata = 0

            var smallSn = 1
            var correctSmallPrediction = 0
            var cur_smallRdata = 0

            var cockSn = 1
            var CockRoachCorrectPrediction = 0
            var cur_cockData = 0

            for (item in data) {
                var value: Int
                var isPairRes: Int
                var winColor: Int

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
                    // The last digit of a two-digit code is the pair flag. For example, 72 gives
                    // pair 2, value 1 and color 7.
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
                        // 0, which counts as tai. A decoded value of 8 is turned into banker (1)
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
                // banker, player, tai game, backerPair, playerPair
                when (value) {
                    1 -> bigRoadMap.banker += 1
                    2 -> bigRoadMap.player += 1
                    else -> bigRoadMap.taiGame += 1
                }

                // Flag 3 counts both pairs. Any other flag outside 1 to 3 counts neither.
                when (isPairRes) {
                    1 -> bigRoadMap.backerPair += 1
                    2 -> bigRoadMap.playerPair += 1
                    3 -> {
                        bigRoadMap.backerPair += 1
                        bigRoadMap.playerPair += 1
                    }
                }

                markerCol += 1
                val bModel = BeadItem(markRow, markerCol, value, isPairRes, winColor)
                // bead data
                bigRoadMap.setBeadData(bModel)

                if (markerCol == 6) {
                    ++markRow
                    markerCol = 0
                }

                // Ties never open a column or change previous or the derived roads. The first tie
                // in a run adds an item at the current cell, and each later tie raises that item's
                // taiGame count to 2, 3 and so on.
                if (value == 3) {
                    // tai game: counted on the last big road item
                    ++cur_col_tai
                    if (cur_col_tai != 1) {
                        bigRoadMap.bigRoad.last().taiGame = cur_col_tai
                    } else if (theColDimension != col) {
                        val bigRoadModel = BigRoadItem(theColDimension, streak, value, 0, cur_col_tai, winColor)
                        bigRoadMap.setBigRoad(bigRoadModel)
                    } else {
                        val bigRoadModel = BigRoadItem(col, streak, value, 0, cur_col_tai, winColor)
                        bigRoadMap.setBigRoad(bigRoadModel)
                    }
                    continue
                }

                bigRoadValue.add(value)
                // previous starts at 0, so the first value 1 or 2 always opens column 1.
                if (previous == value) {
                    ++cur_streak
                    // Row 6 is the bottom. Further results in the same run stay on row 6 and move
                    // one column right each time.
                    if (streak == 6) {
                        // column is full, continue to the right
                        theColDimension += 1
                        bigROadDimension["$theColDimension,$streak"] = value
                        val bigRoadModel = BigRoadItem(theColDimension, streak, value, isPairRes, 0, winColor)
                        bigRoadMap.setBigRoad(bigRoadModel)
                    } else {
                        val nextRow = streak + 1
                        // This checks the cell under the current run in the run's starting column.
                        // If it is taken by an earlier column's tail, the item is drawn one column
                        // right of theColDimension instead.
                        if (bigROadDimension["$col,$nextRow"] == null) {
                            bigROadDimension["$col,$nextRow"] = value
                            val bigRoadModel = BigRoadItem(col, nextRow, value, isPairRes, 0, winColor)
                            bigRoadMap.setBigRoad(bigRoadModel)
                            streak = nextRow
                        } else {
                            // cell below is taken, move one column to the right
                            val nextCol = theColDimension + 1
                            if (bigROadDimension["$nextCol,$nextRow"] == null) {
                                bigROadDimension["$nextCol,$streak"] = value
                                val bigRoadModel = BigRoadItem(nextCol, streak, value, isPairRes, 0, winColor)
                                bigRoadMap.setBigRoad(bigRoadModel)
                                theColDimension = nextCol
                            } else {
                                bigROadDimension["$nextCol,$streak"] = value
                                val bigRoadModel = BigRoadItem(nextCol, streak, value, isPairRes, 0, winColor)
                                bigRoadMap.setBigRoad(bigRoadModel)
                                theColDimension = nextCol
                            }
                        }
                    }
                } else {
                    // result changed: start a new column
                    col += 1
                    bigROadDimension["$col,1"] = value
                    val bgRoadModel = BigRoadItem(col, 1, value, isPairRes, 0, winColor)
                    bigRoadMap.setBigRoad(bgRoadModel)
                    previousStreak = cur_streak
                    theColDimension = col
                    streak = 1
                    cur_streak = 1
                }

                // group consecutive equal results into big road columns
                val bigRoadColumns = ArrayList<ArrayList<Int>>()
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
                        bigEyeRoadData.add(correctEimPrediction)
                    } else {
                        if (correctEimPrediction == 1) {
                            bigEyeRoadData.add(2)
                        } else {
                            bigEyeRoadData.add(1)
                        }
                        sn = 1
                    }
                }
                if (col >= 3) {
                    if (cur_bigEyedata == cur_streak) {
                        bigEyeRoadData.add(correctEimPrediction)
                    } else {
                        if (correctEimPrediction == 1) {
                            bigEyeRoadData.add(2)
                        } else {
                            bigEyeRoadData.add(1)
                        }
                        sn = 1
                    }
                }
                // This sets the expectation for the next item: the run grows by one. If the
                // previous column is at least that long, the prediction is 1. Otherwise sn counts
                // misses since the last reset: the first miss gives 2 and later misses give 1. For
                // example, a previous column of 3 with a current run of 1 expects 2, and since 3
                // >= 2 the prediction is 1.
                if (col >= 2) {
                    cur_bigEyedata = cur_streak + 1
                    if (previousStreak == cur_bigEyedata || previousStreak > cur_bigEyedata) {
                        correctEimPrediction = 1
                        sn = 1
                    } else {
                        sn++
                        correctEimPrediction = if (sn == 2) 2 else 1
                    }
                }

                // small road
                if (col == 3 && cur_streak >= 2) {
                    if (cur_smallRdata == cur_streak) {
                        smallRdata.add(correctSmallPrediction)
                    } else {
                        if (correctSmallPrediction == 1) {
                            smallRdata.add(2)
                        } else {
                            smallRdata.add(1)
                        }
                        smallSn = 1
                    }
                }
                if (col >= 4) {
                    if (cur_smallRdata == cur_streak) {
                        smallRdata.add(correctSmallPrediction)
                    } else {
                        if (correctSmallPrediction == 1) {
                            smallRdata.add(2)
                        } else {
                            smallRdata.add(1)
                        }
                        smallSn = 1
                    }
                }
                // This is the same rule as the big eye road, but it compares against
                // bigRoadColumns[col - 3]. With col counted from 1, col 3 reads index 0, which is
                // the column two before the current one.
                if (col >= 3) {
                    val cross_stream_extn = bigRoadColumns[col - 3].size
                    cur_smallRdata = cur_streak + 1
                    if (cross_stream_extn == cur_smallRdata || cross_stream_extn > cur_smallRdata) {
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
                        CockRoadData.add(CockRoachCorrectPrediction)
                    } else {
                        if (CockRoachCorrectPrediction == 1) {
                            CockRoadData.add(2)
                        } else {
                            CockRoadData.add(1)
                        }
                        cockSn = 1
                    }
                }
                if (col >= 5) {
                    if (cur_cockData == cur_streak) {
                        CockRoadData.add(CockRoachCorrectPrediction)
                    } else {
                        if (CockRoachCorrectPrediction == 1) {
                            CockRoadData.add(2)
                        } else {
                            CockRoadData.add(1)
                        }
                        cockSn = 1
                    }
                }
                // The cockroach road compares against bigRoadColumns[col - 4], so col 4 reads
                // index 0, which is three columns back.
                if (col >= 4) {
                    val czt_bigRoad_extn = bigRoadColumns[col - 4].size
                    cur_cockData = cur_streak + 1
                    if (czt_bigRoad_extn == cur_cockData || czt_bigRoad_extn > cur_cockData) {
                        CockRoachCorrectPrediction = 1
                        cockSn = 1
                    } else {
                        cockSn++
                        CockRoachCorrectPrediction = if (cockSn == 2) 2 else 1
                    }
                }

                // These updates run only for results that are not ties, because ties skip to the
                // next item earlier in the loop.
                previous = value
                cur_col_tai = 0
            }

            // big eye road layout
            val bigEyeFilledRoad = HashMap<String, Int>()
            var bigEyedata = 0
            var pre = 0
            var cur_col = 0
            var bigEyeCol = 0
            // The derived entries are laid out like the big road. A repeat goes down one row, a
            // change opens a new column at row 1, and a repeat at row 6 moves right. Because pre
            // starts at 0, the first entry always opens column 1.
            for (item in bigEyeRoadData) {
                if (pre != item) {
                    cur_col += 1
                    bigEyeFilledRoad["$cur_col,1"] = item
                    bigRoadMap.setBigEyeRoad(BigEyeRoad(cur_col, 1, item))
                    bigEyeCol = cur_col
                    bigEyedata = 1
                } else if (bigEyedata == 6) {
                    bigEyeCol += 1
                    bigEyeFilledRoad["$bigEyeCol,$bigEyedata"] = item
                    bigRoadMap.setBigEyeRoad(BigEyeRoad(bigEyeCol, bigEyedata, item))
                } else {
                    val curStrc = bigEyedata + 1
                    // When the cell below in cur_col is already filled, the entry moves one column
                    // right of bigEyeCol instead of going down.
                    if (bigEyeFilledRoad["$cur_col,$curStrc"] == null) {
                        bigEyeFilledRoad["$cur_col,$curStrc"] = item
                        bigRoadMap.setBigEyeRoad(BigEyeRoad(cur_col, curStrc, item))
                        bigEyedata = curStrc
                    } else {
                        val nextCol = bigEyeCol + 1
                        if (bigEyeFilledRoad["$nextCol,$curStrc"] != null) {
                            bigEyeFilledRoad["$nextCol,$bigEyedata"] = item
                            bigRoadMap.setBigEyeRoad(BigEyeRoad(nextCol, bigEyedata, item))
                            bigEyeCol = nextCol
                        } else {
                            bigEyeFilledRoad["$nextCol,$bigEyedata"] = item
                            bigRoadMap.setBigEyeRoad(BigEyeRoad(nextCol, bigEyedata, item))
                            bigEyeCol = nextCol
                        }
                    }
                }
                pre = item
            }

            // small road layout
            val smallRoderFilledRoad = HashMap<String, Int>()
            var small_curs = 0
            var small_pre = 0
            var small_cur_col = 0
            var smallarRdatam = 0
            // The layout rule is the same as for the big eye road, using the small road's own fill
            // map.
            for (item in smallRdata) {
                if (small_pre != item) {
                    small_cur_col += 1
                    smallRoderFilledRoad["$small_cur_col,1"] = item
                    bigRoadMap.setSmallRoad(SmallRoad(small_cur_col, 1, item))
                    smallarRdatam = small_cur_col
                    small_curs = 1
                } else if (small_curs == 6) {
                    smallarRdatam += 1
                    smallRoderFilledRoad["$smallarRdatam,$small_curs"] = item
                    bigRoadMap.setSmallRoad(SmallRoad(smallarRdatam, small_curs, item))
                } else {
                    val small_curStrc = small_curs + 1
                    if (smallRoderFilledRoad["$small_cur_col,$small_curStrc"] == null) {
                        smallRoderFilledRoad["$small_cur_col,$small_curStrc"] = item
                        bigRoadMap.setSmallRoad(SmallRoad(small_cur_col, small_curStrc, item))
                        small_curs = small_curStrc
                    } else {
                        val nextCol = smallarRdatam + 1
                        if (smallRoderFilledRoad["$nextCol,$small_curStrc"] != null) {
                            smallRoderFilledRoad["$nextCol,$small_curs"] = item
                            bigRoadMap.setSmallRoad(SmallRoad(nextCol, small_curs, item))
                            smallarRdatam = nextCol
                        } else {
                            smallRoderFilledRoad["$nextCol,$small_curs"] = item
                            bigRoadMap.setSmallRoad(SmallRoad(nextCol, small_curs, item))
                            smallarRdatam = nextCol
                        }
                    }
                }
                small_pre = item
            }

            // cockroach road layout
            val cock_road_filled_road = HashMap<String, Int>()
            var cock_cur_col = 0
            var cock_du_axis_Data = 0
            var cock_op_Old_axis = 0
            var cock_base_line_ds = 0
            // The layout rule is the same as for the big eye road, using the cockroach road's own
            // fill map.
            for (item in CockRoadData) {
                if (cock_base_line_ds != item) {
                    cock_cur_col += 1
                    cock_road_filled_road["$cock_cur_col,1"] = item
                    bigRoadMap.setCockRoach(CockRoach(cock_cur_col, 1, item))
                    cock_op_Old_axis = cock_cur_col
                    cock_du_axis_Data = 1
                } else if (cock_du_axis_Data == 6) {
                    cock_op_Old_axis += 1
                    cock_road_filled_road["$cock_op_Old_axis,$cock_du_axis_Data"] = item
                    bigRoadMap.setCockRoach(CockRoach(cock_op_Old_axis, cock_du_axis_Data, item))
                } else {
                    val bigRoadStreak = cock_du_axis_Data + 1
                    if (cock_road_filled_road["$cock_cur_col,$bigRoadStreak"] == null) {
                        cock_road_filled_road["$cock_cur_col,$bigRoadStreak"] = item
                        bigRoadMap.setCockRoach(CockRoach(cock_cur_col, bigRoadStreak, item))
                        cock_du_axis_Data = bigRoadStreak
                    } else {
                        val nextCol = cock_op_Old_axis + 1
                        if (cock_road_filled_road["$nextCol,$bigRoadStreak"] != null) {
                            cock_road_filled_road["$nextCol,$cock_du_axis_Data"] = item
                            bigRoadMap.setCockRoach(CockRoach(nextCol, cock_du_axis_Data, item))
                            cock_op_Old_axis = nextCol
                        } else {
                            cock_road_filled_road["$nextCol,$cock_du_axis_Data"] = item
                            bigRoadMap.setCockRoach(CockRoach(nextCol, cock_du_axis_Data, item))
                            cock_op_Old_axis = nextCol
                        }
                    }
                }
                cock_base_line_ds = item
            }

            return bigRoadMap
        }

        // converts the "#"-separated result codes; the last entry is dropped
        fun parseStringMapData(data: String): RoadMapData {
            // Each field becomes a code that ParseData understands, and non-numeric or unlisted
            // fields become 3 (tie). For example, 21 maps to 31, which ParseData reads as value 3
            // with pair 1. 32 maps to 22, which is player with pair 2.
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
            // When the input ends with "#", the last split field is empty. That field maps to 3
            // and is then dropped here. For example, "10#31#" maps to [1,21,3] and is passed on as
            // [1,21].
            return ParseData(newResultList.dropLast(1), "G002")
        }
    }
}
