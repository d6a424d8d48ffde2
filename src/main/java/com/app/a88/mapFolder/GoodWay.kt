/*
 * Mutable record that pairs an id and a title with a boolean good flag.
 */
package com.app.a88.mapFolder

class GoodWay(var id: Int, var good: Boolean, var title: String)
