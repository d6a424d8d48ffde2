package com.app.a88.module

/**
 * The signed-in member as user/login/submit returns it (data.userInfo). Kotlin reads the
 * properties, Java reads getId() and getToken().
 */
class UserInfo {
    var id: Long = 0
    var code: String? = null
    var name: String? = null
    var token: String? = null
    var amount: Double = 0.0
    var firstLogin: Int = 0
    var memberType: Int = 0
    var commandType: Int = 0
}
