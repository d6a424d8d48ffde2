/*
 * Reads game-room responses that hold "&"-joined key=value pairs, and prepares the video address
 * list. parse builds one Desk and also copies its countdown into Constants.GameTimer.
 * getVideoValues splits the raw video string, and getHostList reduces those entries to their
 * scheme-and-host prefixes.
 */
package com.app.a88.utils

import com.app.a88.data.Constants
import com.app.a88.data.Desk

class GameServiceUtils {
    companion object {
        fun parse(str:String):Desk {
            val desk = Desk()
            desk.result = ResponseUtils.getValueByKey(str, "result")
            // Each numeric field goes through toInt, so a missing or empty key throws instead of
            // defaulting to zero.
            desk.gameType = ResponseUtils.getValueByKey(str, "gameType").toInt()
            desk.currentTime = ResponseUtils.getValueByKey(str, "xztime").toInt()
            Constants.GameTimer = desk.currentTime
            desk.gameId = ResponseUtils.getValueByKey(str, "GameID")
            desk.playervalue = ResponseUtils.getValueByKey(str, "y_x").toInt()
            desk.bankervalue = ResponseUtils.getValueByKey(str, "y_z").toInt()
            desk.tievalue = ResponseUtils.getValueByKey(str, "y_h").toInt()
            desk.playerpairvalue = ResponseUtils.getValueByKey(str, "y_xd").toInt()
            desk.bankerpairvalue = ResponseUtils.getValueByKey(str, "y_zd").toInt()
            return desk
        }

        fun getPoint(str:String):Int{
            return ResponseUtils.getValueByKey(str, "UserPoint").toInt()
        }

        fun getNotice(str:String):String {
            return ResponseUtils.getValueByKey(str, "gonggao")
        }

        // 按#分割视频地址的值，并去除每项首尾的空白符
        fun getVideoValues(str:String?):List<String>{
            val result = mutableListOf<String>()
            str?.let { url ->
                val parts = url.split(Regex("#"))
                // Only trailing empty parts are dropped: "a#b##" gives [a, b], but "a##b" keeps
                // the inner empty entry as [a, "", b]. A null input gives an empty list.
                val validParts = parts.dropLastWhile { it.isEmpty() } // 去除末尾空串
                validParts.forEach { part ->
                    result.add(part.trim { it <= ' ' })
                }
            }
            return result
        }

        fun getHostList(videoValues:List<String>):List<String> {
            val result =mutableListOf<String>()
            videoValues.forEach{item->
                if (item.startsWith("https://")||item.startsWith("http://")) {
                    val startIndex = if(item.startsWith("https://")) 8 else 7 // 跳过协议部分
                    var endIndex = item.indexOf("/", startIndex) //找到主机部分的结束位置（下一个/之前）
                    if (endIndex == -1) {
                        endIndex = item.length
                    }
                    result.add(item.substring(0, endIndex))
                }
            }
            return result
        }
    }
}
