/*
 * Sets the backgrounds of three ImageViews from the last entry of the big-eye, small and cockroach
 * roads in a RoadMapData. For each road, a last entry typed BANKER picks the banker image, any
 * other type picks the player image, and an empty road picks a placeholder drawable. The three
 * roads are handled independently, in the same order, and earlier entries never affect the result.
 */
package com.app.a88.mapFolder

import android.widget.ImageView
import com.app.a88.R

object PredictionHelper {

    fun prediction(bigEyeImage: ImageView, smallImage: ImageView, cockroachImage: ImageView, data: RoadMapData) {
        if (data.bigEyeRoad.size!= 0) {
            val lastData = data.bigEyeRoad[data.bigEyeRoad.size - 1]
            if (lastData.type == Constants.BANKER) {
                bigEyeImage.setBackgroundResource(R.mipmap.banker_bigeye_ask)
            } else {
                bigEyeImage.setBackgroundResource(R.mipmap.player_bigeye_ask)
            }
        } else{
            // All three empty cases use this same drawable.
            bigEyeImage.setBackgroundResource(R.drawable.icon_road_dayanzhai_trans)
        }

        if (data.smallRoad.size!=0){
            val lastData = data.smallRoad[data.smallRoad.size - 1]
            if (lastData.type == Constants.BANKER) {
                smallImage.setBackgroundResource(R.mipmap.banker_small_ask)
            } else {
                smallImage.setBackgroundResource(R.mipmap.player_small_ask)
            }
        } else{
            smallImage.setBackgroundResource(R.drawable.icon_road_dayanzhai_trans)
        }

        if (data.cockRoach.size!= 0) {
            val lastData = data.cockRoach[data.cockRoach.size - 1]
            if (lastData.type == Constants.BANKER) {
                cockroachImage.setBackgroundResource(R.mipmap.banker_co_ask)
            } else {
                cockroachImage.setBackgroundResource(R.mipmap.player_co_ask)
            }
        } else{
            cockroachImage.setBackgroundResource(R.drawable.icon_road_dayanzhai_trans)
        }
    }
}
