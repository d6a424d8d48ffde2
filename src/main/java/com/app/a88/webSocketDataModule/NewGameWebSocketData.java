/*
 * Holds a single GameTable in a public field, null until assigned.
 */
package com.app.a88.webSocketDataModule;

import com.app.a88.module.GameTable;

public class NewGameWebSocketData {
    public GameTable gameTable;
}
