/*
 * Holds integer fields for one item: a mutable column x, plus row y, type, pair and super6.
 */
package com.app.a88.mapFolder

class BeadItem(
    var x: Int,
    val y: Int,
    val type: Int,
    val pair: Int,
    val super6: Int
)
