package com.app.a88.mapFolder

/**
 * One big eye road cell: column x, row y, and type 1 red or 2 blue. Only x can be reassigned.
 */
class BigEyeRoad(
    var x: Int,
    val y: Int,
    val type: Int
)
