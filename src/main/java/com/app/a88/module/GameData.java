/*
 * Bundles a GameTable with its notice list and three int flags.
 */
package com.app.a88.module;

import java.util.List;

public class GameData {

    public GameTable gameTable;
    public List<Notice> noticeList;
    public int reserverdType;
    public int isYourReserverd;
    public int isGunner;

}
