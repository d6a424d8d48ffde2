package com.app.a88.data;

import com.app.a88.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 52 cards, suit by suit (spade, heart, club, diamond), A to K within each suit. A code is the
 * suit digit (1 spade, 2 heart, 3 club, 4 diamond), the rank as two digits 01-13, and a hex check
 * digit equal to the sum of those three digits, the form PokerCardUtils reads: spade K is "1135",
 * diamond 9 is "409D". The index of a code in cardCodes() is the index of its picture in cardImages(),
 * and index % 13 + 1 is its rank.
 */
public class Card {

    private static List<String> titles;
    private static List<Integer> images;

    public static List<String> cardCodes() {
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

    public static List<Integer> cardImages() {
        if (images == null) {
            images = new ArrayList<>();
            images.add(R.mipmap.spade1);
            images.add(R.mipmap.spade2);
            images.add(R.mipmap.spade3);
            images.add(R.mipmap.spade4);
            images.add(R.mipmap.spade5);
            images.add(R.mipmap.spade6);
            images.add(R.mipmap.spade7);
            images.add(R.mipmap.spade8);
            images.add(R.mipmap.spade9);
            images.add(R.mipmap.spade10);
            images.add(R.mipmap.spade11);
            images.add(R.mipmap.spade12);
            images.add(R.mipmap.spade13);

            images.add(R.mipmap.heart1);
            images.add(R.mipmap.heart2);
            images.add(R.mipmap.heart3);
            images.add(R.mipmap.heart4);
            images.add(R.mipmap.heart5);
            images.add(R.mipmap.heart6);
            images.add(R.mipmap.heart7);
            images.add(R.mipmap.heart8);
            images.add(R.mipmap.heart9);
            images.add(R.mipmap.heart10);
            images.add(R.mipmap.heart11);
            images.add(R.mipmap.heart12);
            images.add(R.mipmap.heart13);

            images.add(R.mipmap.club1);
            images.add(R.mipmap.club2);
            images.add(R.mipmap.club3);
            images.add(R.mipmap.club4);
            images.add(R.mipmap.club5);
            images.add(R.mipmap.club6);
            images.add(R.mipmap.club7);
            images.add(R.mipmap.club8);
            images.add(R.mipmap.club9);
            images.add(R.mipmap.club10);
            images.add(R.mipmap.club11);
            images.add(R.mipmap.club12);
            images.add(R.mipmap.club13);

            images.add(R.mipmap.diamond1);
            images.add(R.mipmap.diamond2);
            images.add(R.mipmap.diamond3);
            images.add(R.mipmap.diamond4);
            images.add(R.mipmap.diamond5);
            images.add(R.mipmap.diamond6);
            images.add(R.mipmap.diamond7);
            images.add(R.mipmap.diamond8);
            images.add(R.mipmap.diamond9);
            images.add(R.mipmap.diamond10);
            images.add(R.mipmap.diamond11);
            images.add(R.mipmap.diamond12);
            images.add(R.mipmap.diamond13);
        }
        return images;
    }
}
