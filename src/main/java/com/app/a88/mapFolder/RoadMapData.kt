/*
 * Collects the result of one road-map build: five position lists filled in order through the set
 * methods, and running counts of banker, player, tie and pair results.
 */
package com.app.a88.mapFolder

class RoadMapData {
    val markerRoad = ArrayList<BeadItem>()
    var bigRoad = ArrayList<BigRoadItem>()
    var bigEyeRoad = ArrayList<BigEyeRoad>()
    val smallRoad = ArrayList<SmallRoad>()
    val cockRoach = ArrayList<CockRoach>()

    var banker = 0
    var player = 0
    var tie = 0
    var bankerPair = 0
    var playerPair = 0

    fun setBeadData(i: BeadItem) {
        markerRoad.add(i)
    }

    fun setBigRoad(i: BigRoadItem) {
        bigRoad.add(i)
    }

    fun setBigEyeRoad(i: BigEyeRoad) {
        bigEyeRoad.add(i)
    }

    fun setSmallRoad(i: SmallRoad) {
        smallRoad.add(i)
    }

    fun setCockRoach(i: CockRoach) {
        cockRoach.add(i)
    }
}
