/*
 * Mutable holder for a UserInfo, which stays null until assigned.
 */
package com.app.a88.module

class LoginData {
    var userInfo: UserInfo? = null
}
