package com.app.a88.mapFolder

/**
 * One cockroach road cell: column x, row y, and type 1 red or 2 blue. Only x can be reassigned.
 */
class CockRoach(
    var x: Int,
    val y: Int,
    val type: Int
)
