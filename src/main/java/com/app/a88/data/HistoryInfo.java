package com.app.a88.data;

/**
 * Element type of Constants._auditFirst; no member of it is used.
 */
public class HistoryInfo {
}
