package com.app.a88.bet;

/**
 * Told by a BetView when a chip is placed on its spot; betValue is the spot's new pending total.
 */
public interface BetConfirm {
    void OnBet(BetType type, int betValue);
}
