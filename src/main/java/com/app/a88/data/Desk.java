package com.app.a88.data;

/**
 * One desk as DeskUtils and GameServiceUtils parse it from the httpapi.aspx replies.
 */
public class Desk {
    public int id;
    public int gameType;
    public int currentTime;
    public String result;
    public String xue;
    public String ju;
    public String gameId;
    public int playervalue;
    public int bankervalue;
    public int tievalue;
    public int playerpairvalue;
    public int bankerpairvalue;
}
