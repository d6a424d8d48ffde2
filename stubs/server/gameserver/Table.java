// A plain stand-in for the game's server, not the real one: one table's shoe, rounds, bets and payouts.
package gameserver;

import java.util.*;

final class Table {
    /** saveBet's amount parameters, the history slot of each, and the play names the app's Bet.checkbetType reads. */
    static final String[] PARAMS = {"zhuang", "he", "xian", "zhuangDui", "xianDui", "zhuangFree", "superSix",
            "dragonSeven", "bearEight", "bigTiger", "smallTiger"};
    static final String[] SLOTS = {"One", "Tie", "Two", "Zdui", "Xdui", "ZhuangFree", "SuperSix",
            "DragonSeven", "BearEight", "BigTiger", "SmallTiger"};
    private static final String[] BACCARAT_NAMES = {"庄", "和", "闲", "庄对", "闲对", "免佣庄", "超级六", "龙7", "熊8", "大老虎", "小老虎"};
    /** In dragon-tiger the app sends the dragon stake as zhuang and the tiger stake as xian. */
    private static final String[] DRAGON_TIGER_NAMES = {"龙", "和", "虎"};
    private static final int DECKS = 2, CUT = 16;

    enum Phase { BETTING, STOPPED, ENDED }

    /** One dealt round; its fields are named as the app's GameRecord reads them. */
    static final class Deal {
        String gameNo, tableNo, gameTypeNo, gameTypeName;
        int shoeNo, juNo, bankerCount, playerCount;
        String bankerOne, bankerTwo, bankerThree, playerOne, playerTwo, playerThree;
        transient int bankerCards, playerCards;
        transient boolean bankerPair, playerPair;
    }

    final int id;
    final String tableNo, gameTypeNo, gameTypeName;
    int shoeNo, juNo;
    String gameNo;
    Phase phase = Phase.ENDED;
    long phaseStart;
    /** Result codes of this shoe, oldest first, as RoadMapUtils reads them. */
    final List<Integer> resultList = new ArrayList<>();
    final List<Deal> records = new ArrayList<>();
    /** Member id to the stake on each PARAMS entry in the current round. */
    final Map<Long, double[]> bets = new LinkedHashMap<>();
    private final List<Integer> shoe = new ArrayList<>();
    private final Random random;

    Table(int id, String gameTypeNo, Random random) {
        this.id = id;
        this.tableNo = String.valueOf(id);
        this.gameTypeNo = gameTypeNo;
        this.gameTypeName = baccarat() ? "百家乐" : "龙虎";
        this.random = random;
        newShoe();
        // A few rounds already dealt, so the road maps show a history.
        for (int i = 4 + random.nextInt(9); i > 0; i--) {
            newGame(0);
            deal();
        }
    }

    boolean baccarat() {
        return gameTypeNo.equals("G002");
    }

    /** The play name of a PARAMS entry, or null when this game has no such bet. */
    String playName(int i) {
        String[] names = baccarat() ? BACCARAT_NAMES : DRAGON_TIGER_NAMES;
        return i < names.length ? names[i] : null;
    }

    void newShoe() {
        shoeNo++;
        juNo = 0;
        resultList.clear();
        records.clear();
        shoe.clear();
        for (int i = 0; i < 52 * DECKS; i++) shoe.add(i % 52);
        Collections.shuffle(shoe, random);
    }

    boolean shoeEnded() {
        return shoe.size() < CUT;
    }

    void newGame(long now) {
        juNo++;
        gameNo = String.format("%d%03d%03d", id, shoeNo, juNo);
        phase = Phase.BETTING;
        phaseStart = now;
        bets.clear();
    }

    /** Card index 0..51 (suit by suit, A..K) to the code PokerCardUtils decodes: suit, two-digit rank, hex check digit. */
    static String code(int card) {
        int suit = card / 13 + 1, rank = card % 13 + 1;
        return String.format("%d%02d%X", suit, rank, suit + rank / 10 + rank % 10);
    }

    /** The code of the i-th card, or null (absent in the JSON) when there is none. */
    private static String code(List<Integer> cards, int i) {
        return i < cards.size() ? code(cards.get(i)) : null;
    }

    private static int rank(int card) {
        return card % 13 + 1;
    }

    private static int points(List<Integer> cards) {
        int sum = 0;
        for (int c : cards) sum += rank(c) > 9 ? 0 : rank(c);
        return sum % 10;
    }

    Deal deal() {
        List<Integer> banker = new ArrayList<>(), player = new ArrayList<>();
        Deal d = new Deal();
        if (baccarat()) {
            player.add(draw()); banker.add(draw()); player.add(draw()); banker.add(draw());
            int p = points(player), b = points(banker);
            if (p < 8 && b < 8) {
                int third = -1; // the player's third card value, -1 when the player stood
                if (p <= 5) {
                    player.add(draw());
                    third = rank(player.get(2)) > 9 ? 0 : rank(player.get(2));
                }
                boolean draws = third < 0 ? b <= 5 : b <= 2 || b == 3 && third != 8
                        || b == 4 && third >= 2 && third <= 7 || b == 5 && third >= 4 && third <= 7
                        || b == 6 && (third == 6 || third == 7);
                if (draws) banker.add(draw());
            }
            d.bankerCount = points(banker);
            d.playerCount = points(player);
            d.bankerPair = rank(banker.get(0)) == rank(banker.get(1));
            d.playerPair = rank(player.get(0)) == rank(player.get(1));
        } else {
            banker.add(draw()); // dragon
            player.add(draw()); // tiger
            d.bankerCount = rank(banker.get(0));
            d.playerCount = rank(player.get(0));
        }
        d.bankerCards = banker.size();
        d.playerCards = player.size();
        d.bankerOne = code(banker, 0); d.bankerTwo = code(banker, 1); d.bankerThree = code(banker, 2);
        d.playerOne = code(player, 0); d.playerTwo = code(player, 1); d.playerThree = code(player, 2);
        d.gameNo = gameNo;
        d.shoeNo = shoeNo;
        d.juNo = juNo;
        d.tableNo = tableNo;
        d.gameTypeNo = gameTypeNo;
        d.gameTypeName = gameTypeName;
        records.add(d);
        resultList.add(resultCode(d));
        phase = Phase.ENDED;
        return d;
    }

    private int draw() {
        return shoe.remove(shoe.size() - 1);
    }

    /** 1 banker (dragon), 2 player (tiger), 3 tie; baccarat 7 dragon 7, 8 bear 8, 9 big tiger, 10 small tiger; a pair digit 1/2/3 appended. */
    private int resultCode(Deal d) {
        int base = d.bankerCount > d.playerCount ? 1 : d.playerCount > d.bankerCount ? 2 : 3;
        if (!baccarat()) return base;
        if (base == 1 && d.bankerCount == 7 && d.bankerCards == 3) base = 7;
        if (base == 2 && d.playerCount == 8 && d.playerCards == 3) base = 8;
        if (base == 1 && d.bankerCount == 6) base = d.bankerCards == 3 ? 9 : 10;
        int pair = (d.bankerPair ? 1 : 0) + (d.playerPair ? 2 : 0);
        return pair == 0 ? base : base * 10 + pair;
    }

    String resultText(Deal d) {
        String[] sides = baccarat() ? new String[]{"庄", "闲"} : new String[]{"龙", "虎"};
        String text = d.bankerCount > d.playerCount ? sides[0] : d.playerCount > d.bankerCount ? sides[1] : "和";
        return text + (d.bankerPair ? " 庄对" : "") + (d.playerPair ? " 闲对" : "");
    }

    /** What a stake on PARAMS entry i gives back (stake included) for this deal. */
    double payout(int i, double a, Deal d) {
        boolean bw = d.bankerCount > d.playerCount, pw = d.playerCount > d.bankerCount, tie = !bw && !pw;
        if (!baccarat()) {
            if (i == 1) return tie ? 11 * a : 0;
            return (i == 0 ? bw : pw) ? 2 * a : tie ? a / 2 : 0;
        }
        boolean six = bw && d.bankerCount == 6;
        switch (i) {
            case 0: return bw ? 1.95 * a : tie ? a : 0;
            case 1: return tie ? 9 * a : 0;
            case 2: return pw ? 2 * a : tie ? a : 0;
            case 3: return d.bankerPair ? 12 * a : 0;
            case 4: return d.playerPair ? 12 * a : 0;
            case 5: return six ? 1.5 * a : bw ? 2 * a : tie ? a : 0;
            case 6: return six ? 13 * a : 0;
            case 7: return bw && d.bankerCount == 7 && d.bankerCards == 3 ? 41 * a : 0;
            case 8: return pw && d.playerCount == 8 && d.playerCards == 3 ? 26 * a : 0;
            case 9: return six && d.bankerCards == 3 ? 51 * a : 0;
            default: return six && d.bankerCards == 2 ? 23 * a : 0;
        }
    }
}
