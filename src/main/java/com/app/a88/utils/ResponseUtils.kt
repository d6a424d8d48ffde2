/*
 * Looks up a key in a flat key=value string, with "&" as the default pair separator.
 */
package com.app.a88.utils

class ResponseUtils {
    companion object {
        /**
         * 根据键获取值
         */
        @JvmStatic
        fun getValueByKey(responseData: String, key: String, split: String): String {
            val pairs = responseData.split(split)
            for (data in pairs) {
                // Only the first pair whose key matches is used. A bare "key" with no "=" matches
                // but gives "". For "k=a=b", the result is "a".
                if (data.substringBefore("=") == key) {
                    val result = data.split("=")
                    if (result.size > 1) {
                        return result[1]
                    }
                    break
                }
            }
            return ""
        }

        @JvmStatic
        fun getValueByKey(responseData: String, key: String): String {
            return getValueByKey(responseData, key, "&")
        }
    }
}
