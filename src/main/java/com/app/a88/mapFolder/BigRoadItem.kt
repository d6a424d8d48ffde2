package com.app.a88.mapFolder

/**
 * One big road cell: column x, row y, result type, pair flag, tie count and extra result code.
 * x shifts when the road scrolls and taiGame grows with each further tie.
 */
class BigRoadItem(
    var x: Int,
    val y: Int,
    val type: Int,
    val pair: Int,
    var taiGame: Int,
    val super6: Int
)
