/*
 * Holds the list of BetRecordSummary entries, which is null until assigned.
 */
package com.app.a88.module;

import java.util.List;

public class HistoryData {

    public List<BetRecordSummary> betRecordSummaryList;

}
