/*
 * Holds one event code plus a single payload, and the constructor used decides the payload: a
 * string, an int, a Boolean, or a bet type with a double. Fields the chosen constructor does not
 * set keep their Java defaults, so the reader must know which getter carries data: for an int-only
 * result getString and getBetType return null and getDoubleValue returns 0.0.
 */
package com.app.a88.utils;

import com.app.a88.bet.BetType;

public class IntentServiceResult {

    public BussEventCode resultCode;
    String message;

    int intValue;

    BetType betType;
    double doubleValue;
    Boolean mBoolean;

    public IntentServiceResult(BussEventCode resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    /**
     * The int payload is read back by getIntValue; ResultCard posts its WIN_TYPE codes through
     * this form.
     */
    public IntentServiceResult(BussEventCode resultCode, int winType) {
        this.resultCode = resultCode;
        this.intValue = winType;
    }
    public IntentServiceResult(BussEventCode resultCode, Boolean mBoolean) {
        this.resultCode = resultCode;
        this.mBoolean = mBoolean;
    }

    public IntentServiceResult(BussEventCode resultCode, BetType betType, double doubleValue) {
        this.resultCode = resultCode;
        this.betType = betType;
        this.doubleValue = doubleValue;
    }

    public BussEventCode getResult() {
        return resultCode;
    }

    public String getString() {
        return message;
    }

    public BetType getBetType() {
        return betType;
    }

    public int getIntValue(){
        return intValue;
    }

    public Boolean getBoolean(){
        return mBoolean;
    }

    public double getDoubleValue() {
        return doubleValue;
    }
}
