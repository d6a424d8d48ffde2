package com.app.a88.mapFolder

/**
 * One small road cell: column x, row y, and type 1 red or 2 blue. Only x can be reassigned.
 */
class SmallRoad(
    var x: Int,
    val y: Int,
    val type: Int
)
