package com.app.a88.data;

import com.app.a88.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 52 cards, suit by suit (spade, heart, club, diamond), A to K within each suit. A code is the
 * suit digit (1 spade, 2 heart, 3 club, 4 diamond), the rank as two digits 01-13, and a hex check
 * digit equal to the sum of those three digits, the form PokerCardUtils reads: spade K is "1135",
 * diamond 9 is "409D". The index of a code in PorkTitles() is the index of its picture in Porks(),
 * and index % 13 + 1 is its rank.
 */
public class Card {

    private static List<String> titles;
    private static List<Integer> porks;

    public static List<String> PorkTitles() {
        if (titles == null) {
            titles = new ArrayList<>();
            for (int suit = 1; suit <= 4; suit++) {
                for (int rank = 1; rank <= 13; rank++) {
                    int check = suit + rank / 10 + rank % 10;
                    titles.add(suit + String.format("%02d", rank) + Integer.toHexString(check).toUpperCase());
                }
            }
        }
        return titles;
    }

    public static List<Integer> Porks() {
        if (porks == null) {
            porks = new ArrayList<>();
            porks.add(R.mipmap.spade1);
            porks.add(R.mipmap.spade2);
            porks.add(R.mipmap.spade3);
            porks.add(R.mipmap.spade4);
            porks.add(R.mipmap.spade5);
            porks.add(R.mipmap.spade6);
            porks.add(R.mipmap.spade7);
            porks.add(R.mipmap.spade8);
            porks.add(R.mipmap.spade9);
            porks.add(R.mipmap.spade10);
            porks.add(R.mipmap.spade11);
            porks.add(R.mipmap.spade12);
            porks.add(R.mipmap.spade13);

            porks.add(R.mipmap.heart1);
            porks.add(R.mipmap.heart2);
            porks.add(R.mipmap.heart3);
            porks.add(R.mipmap.heart4);
            porks.add(R.mipmap.heart5);
            porks.add(R.mipmap.heart6);
            porks.add(R.mipmap.heart7);
            porks.add(R.mipmap.heart8);
            porks.add(R.mipmap.heart9);
            porks.add(R.mipmap.heart10);
            porks.add(R.mipmap.heart11);
            porks.add(R.mipmap.heart12);
            porks.add(R.mipmap.heart13);

            porks.add(R.mipmap.club1);
            porks.add(R.mipmap.club2);
            porks.add(R.mipmap.club3);
            porks.add(R.mipmap.club4);
            porks.add(R.mipmap.club5);
            porks.add(R.mipmap.club6);
            porks.add(R.mipmap.club7);
            porks.add(R.mipmap.club8);
            porks.add(R.mipmap.club9);
            porks.add(R.mipmap.club10);
            porks.add(R.mipmap.club11);
            porks.add(R.mipmap.club12);
            porks.add(R.mipmap.club13);

            porks.add(R.mipmap.diamond1);
            porks.add(R.mipmap.diamond2);
            porks.add(R.mipmap.diamond3);
            porks.add(R.mipmap.diamond4);
            porks.add(R.mipmap.diamond5);
            porks.add(R.mipmap.diamond6);
            porks.add(R.mipmap.diamond7);
            porks.add(R.mipmap.diamond8);
            porks.add(R.mipmap.diamond9);
            porks.add(R.mipmap.diamond10);
            porks.add(R.mipmap.diamond11);
            porks.add(R.mipmap.diamond12);
            porks.add(R.mipmap.diamond13);
        }
        return porks;
    }
}
