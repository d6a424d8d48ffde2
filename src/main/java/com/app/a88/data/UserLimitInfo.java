package com.app.a88.data;

/**
 * Element type of Constants.LimitArr; no member of it is used.
 */
public class UserLimitInfo {
}
