package com.app.a88.mapFolder

/**
 * One big road cell: column x, row y, result type, pair flag, tie count and extra result code.
 * The views shift copies when the road scrolls, so x keeps its column; tie grows with each
 * further tie.
 */
class BigRoadItem(
    var x: Int,
    val y: Int,
    val type: Int,
    val pair: Int,
    var tie: Int,
    val super6: Int
)
