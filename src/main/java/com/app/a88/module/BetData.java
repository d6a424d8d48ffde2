/*
 * Pairs a GameTable with a type string and carries no behavior.
 */
package com.app.a88.module;

public class BetData {
    public GameTable gameTable;
    public String type;

}
