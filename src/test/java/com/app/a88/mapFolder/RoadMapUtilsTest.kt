package com.app.a88.mapFolder

import com.app.a88.utils.ListUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoadMapUtilsTest {
    @Test
    fun parseDataBuildsEveryRoadByTheRoadRules() {
        // resultList codes: 1 banker, 2 player, 3 tie; a second digit is the pair (1 banker, 2 player, 3 both).
        // B B(player pair) T T P P(both) B P B B(banker pair) B: big road columns B2 P2 B1 P1 B3.
        val map = RoadMapUtils.ParseData(listOf(1, 12, 3, 3, 2, 23, 1, 2, 1, 11, 1), "G002")
        assertEquals(listOf(6, 3, 2, 2, 2), listOf(map.banker, map.player, map.tie, map.bankerPair, map.playerPair))
        // Bead road: 1-based, six rows a column, ties included.
        assertEquals(listOf(Triple(1, 1, 1), Triple(1, 2, 1), Triple(1, 3, 3), Triple(1, 6, 2), Triple(2, 1, 1)),
            listOf(0, 1, 2, 5, 6).map { map.markerRoad[it] }.map { Triple(it.x, it.y, it.type) })
        // Big road: a new column on each change; the ties become one mark counting 2 on the cell they follow.
        assertEquals(listOf(Triple(1, 1, 1), Triple(1, 2, 1), Triple(1, 2, 3), Triple(2, 1, 2), Triple(2, 2, 2),
            Triple(3, 1, 1), Triple(4, 1, 2), Triple(5, 1, 1), Triple(5, 2, 1), Triple(5, 3, 1)), map.bigRoad.map { Triple(it.x, it.y, it.type) })
        assertEquals(2, map.bigRoad[2].tie)
        assertEquals(listOf(0, 2, 0, 0, 3), map.bigRoad.take(5).map { it.pair })
        // Derived roads (1 red, 2 blue): big eye R R B R B R, small road B B B R, cockroach B R B.
        assertEquals(listOf(Triple(1, 1, 1), Triple(1, 2, 1), Triple(2, 1, 2), Triple(3, 1, 1), Triple(4, 1, 2), Triple(5, 1, 1)),
            map.bigEyeRoad.map { Triple(it.x, it.y, it.type) })
        assertEquals(listOf(Triple(1, 1, 2), Triple(1, 2, 2), Triple(1, 3, 2), Triple(2, 1, 1)), map.smallRoad.map { Triple(it.x, it.y, it.type) })
        assertEquals(listOf(Triple(1, 1, 2), Triple(2, 1, 1), Triple(3, 1, 2)), map.cockRoach.map { Triple(it.x, it.y, it.type) })

        // A run longer than six rows turns right along the bottom row.
        assertEquals(listOf(Triple(1, 6, 1), Triple(2, 6, 1)),
            RoadMapUtils.ParseData(List(7) { 1 }, "G002").bigRoad.takeLast(2).map { Triple(it.x, it.y, it.type) })
        // A run blocked below by an earlier tail turns right and stays on its row (row 5, above the tails on row 6),
        // in the big road and in each derived road.
        val turns = RoadMapUtils.ParseData(listOf(2, 1, 2, 2, 2, 1) + List(12) { 2 } + 1 + List(12) { 2 } + 1 + List(4) { 2 }, "G002")
        assertEquals(listOf(listOf(5) + (7..14), listOf(5) + (7..12), listOf(6) + (8..20), listOf(3) + (5..10)),
            listOf(turns.bigRoad.map { it.x to it.y }, turns.bigEyeRoad.map { it.x to it.y }, turns.smallRoad.map { it.x to it.y },
                turns.cockRoach.map { it.x to it.y }).map { road -> road.filter { it.second == 5 }.map { it.first } })
        // Baccarat extras: 7x and 9x-10x are banker wins, 8 a player win, kept as the bead's extra code.
        assertEquals(listOf(Triple(1, 0, 7), Triple(2, 1, 8), Triple(1, 2, 10)),
            RoadMapUtils.ParseData(listOf(7, 81, 102), "G002").markerRoad.map { Triple(it.type, it.pair, it.super6) })
        // The "#" string form that ListUtil writes reads back to the same results.
        val results = listOf(1, 21, 2, 3)
        assertEquals(results.map { it.toString() }, RoadMapUtils.parseStringMapData(ListUtil.listUtil(results, 1))
            .markerRoad.map { if (it.pair == 0) "${it.type}" else "${it.type}${it.pair}" })
    }
}
