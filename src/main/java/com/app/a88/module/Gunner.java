/*
 * A wrapper whose single field holds one GunnerInfo; it has no behavior.
 */
package com.app.a88.module;

public class Gunner {

    public GunnerInfo data;

}
