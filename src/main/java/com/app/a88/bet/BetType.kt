/*
 * Names the eleven kinds of bet the program can represent.
 */
package com.app.a88.bet

enum class BetType {
    Banker,
    Player,
    Tie,
    PlayerPair,
    BankerPair,
    SuperSix,
    SuperSixBanker,
    Bear8,
    SmallTiger,
    BigTiger,
    Dragon7,
}
