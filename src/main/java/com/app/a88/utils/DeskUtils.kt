/*
 * Turns a lobby response into Desk objects. The string is split on "$", and each segment but the
 * last is read as one desk's "&"-joined key=value fields; the last segment only supplies
 * UserPoint, which is stored in Constants.Lobbyamount.
 */
package com.app.a88.utils

import com.app.a88.data.Constants
import com.app.a88.data.Desk

class DeskUtils {
    companion object {
        /**
         * 解析Desk
         */
        fun parseDesks(str: String): List<Desk> {
            val list = ArrayList<Desk>()
            val split = str.split("$")
            ResponseUtils.getValueByKey(split.last(), "UserPoint")
                    .takeIf { it.isNotEmpty() }
                    ?.let { Constants.Lobbyamount = it.toInt() }
            // The loop stops before the last segment, so "mdesk=3$mdesk=5$UserPoint=100" yields
            // two desks, and an empty string yields none.
            for (i in 0 until split.size - 1) {
                val desk = Desk()
                desk.id = ResponseUtils.getValueByKey(split[i], "mdesk").toInt()
                desk.result = ResponseUtils.getValueByKey(split[i], "result")
                val currentTime = ResponseUtils.getValueByKey(split[i], "xztime")
                val gameType = ResponseUtils.getValueByKey(split[i], "gameType")
                // xztime is read only when gameType is present. An empty mdesk, or an empty xztime
                // alongside a gameType, makes toInt throw.
                if (gameType.isNotEmpty()) {
                    desk.currentTime = currentTime.toInt()
                    desk.gameType = gameType.toInt()
                }
                desk.xue = ResponseUtils.getValueByKey(split[i], "xue")
                desk.ju = ResponseUtils.getValueByKey(split[i], "ju")
                list.add(desk)
            }
            return list
        }
    }
}
