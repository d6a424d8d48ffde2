package com.app.a88.data;

/**
 * Element type of Constants._auditSecond; no member of it is used.
 */
public class HistorySecInfo {
}
