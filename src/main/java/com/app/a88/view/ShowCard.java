/*
 * Shows the two hands of a finished round as card images with point totals, and runs entry, exit
 * and blink animations on the two sides. setData tints the side backgrounds and sets the side
 * labels according to Constants.currentDesk.gameTypeNo. It then draws up to three cards per side
 * for code "G002", or one card per side for any other code. Each card code in the GameRecord
 * becomes a drawable by finding its position in Card.cardCodes() and reading the same position in
 * Card.cardImages(), so those two lists must stay aligned.
 */
package com.app.a88.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.app.a88.R;
import com.app.a88.data.Card;
import com.app.a88.data.Constants;
import com.app.a88.module.GameRecord;

import java.util.ArrayList;
import java.util.List;

public class ShowCard extends ConstraintLayout {

    private Context mcontext;
    private LinearLayout bankerV;
    private ConstraintLayout playerV;
    private TextView playerValue;
    private TextView bankerValue;
    private TextView playertext;
    private TextView bankertext;

    private ConstraintLayout playerarea;
    private ConstraintLayout bankerarea;
    private ImageView playerbg;
    private ImageView bankerbg;

    private ImageView banker1;
    private ImageView banker2;
    private ImageView banker3;
    private ImageView player1;
    private ImageView player2;
    private ImageView player3;

    private Animation animation;

    /**
     * Filled from the children of bankerV and playerV on each draw, and read by position, so
     * entries 0 and 1 are the first two card views of each side.
     */
    private List<ImageView> banker = new ArrayList<>();
    private List<ImageView> player = new ArrayList<>();
    private List<Integer> playerindex = new ArrayList<>();
    private List<Integer> bankerindex = new ArrayList<>();

    private int bankerX;
    private int bankerY;
    private int bankerYOffset;
    private int playerX;
    private int playerY;
    private int playerYOffset;

    private String[] temp;
    private Boolean bankerpair;
    private Boolean playerpair;
    private String bankerCard;
    private String playerCard;
    private String carddata;
    private String[] bankertemp;
    private String[] playertemp;
    private int playerPoint1;
    private int playerPoint2;
    private int bankerPoint1;
    private int bankerPoint2;

    public ShowCard(Context context) {
        this(context, null);
    }

    public ShowCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.showcard, this);
        this.mcontext = context;
        bankerV = findViewById(R.id.bankercard);
        playerV = findViewById(R.id.playercard);
        playerValue = findViewById(R.id.playerValue);
        bankerValue = findViewById(R.id.bankerValue);
        playertext = findViewById(R.id.playertext);
        bankertext = findViewById(R.id.bankertext);

        playerarea = findViewById(R.id.playeropen);
        bankerarea = findViewById(R.id.bankeropen);
        playerbg=findViewById(R.id.playerbg);
        bankerbg=findViewById(R.id.bankerbg);

        banker1 = findViewById(R.id.bankercar1);
        banker2 = findViewById(R.id.bankercar2);
        banker3 = findViewById(R.id.bankercar3);
        player1 = findViewById(R.id.playercar1);
        player2 = findViewById(R.id.playercar2);
        player3 = findViewById(R.id.playercar3);

    }

    /**
     * Any area value other than 0 blinks the banker background.
     */
    public void playBlinkAnim(int area) {
        // 0: 播放 player 動畫，1: 播放 banker 動畫
        ImageView image = (area == 0) ? playerbg : bankerbg ;
        Animation blinkAnimation = new AlphaAnimation(0.4f, 1.0f); // 設定透明度
        blinkAnimation.setDuration(600); // 設定閃爍時長（600 毫秒）
        blinkAnimation.setInterpolator(new LinearInterpolator()); // 設定插值器
        // A repeat count of 8 gives 9 runs of 600 ms, 5400 ms in all; with REVERSE the runs
        // alternate 0.4 to 1.0 and 1.0 to 0.4, and the odd count ends on a forward run at full
        // opacity.
        blinkAnimation.setRepeatCount(8); // 設定閃爍次數
        blinkAnimation.setRepeatMode(Animation.REVERSE); // 設定動畫重複模式

// 開始動畫
        image.startAnimation(blinkAnimation);
    }
    /**
     * Slides the player area in from the left and the banker area in from the right; each
     * loadAnimation call returns a new object, so reassigning the animation field does not touch
     * the one already started on playerarea.
     */
    public void playanim(){
        //開牌動畫
        animation = AnimationUtils.loadAnimation(getContext(), (R.anim.edittext_left_in));
        // Overrides whatever duration the animation resource declares, so both sides take 800 ms.
        animation.setDuration(800);
        playerarea.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(getContext(), (R.anim.edittext_right_in));
        animation.setDuration(800);
        bankerarea.startAnimation(animation);

    }
    //關閉動畫
    public void hideanim(){
        // 獲取動畫物件的引用
        animation = AnimationUtils.loadAnimation(getContext(), (R.anim.bluebg_left_hide));
        // Unlike playanim, no duration is set here, so the hide animations run for the lengths
        // their resources define.
        playerarea.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(getContext(), (R.anim.redbg_right_hide));
        bankerarea.startAnimation(animation);
    }

    /**
     * Both branches apply the same two opaque ARGB tints but swap which background gets red and
     * which gets 0xFF0096FF. Constants.currentDesk must already be set when this is called.
     */
    public void setData(GameRecord record) {
        // Only the exact code "G002" takes the three-card path; every other value, including the
        // same letters in another case, takes the one-card path.
        if (Constants.currentDesk.gameTypeNo.equals("G002")) {
            playerbg.setColorFilter(0xFF0096FF);
            bankerbg.setColorFilter(0xFFFF0000);//紅色
            playertext.setText("闲");
            bankertext.setText("庄");
            drawBaccarat(record);
        } else {
            playerbg.setColorFilter(0xFFFF0000);
            bankerbg.setColorFilter(0xFF0096FF);
            playertext.setText("龙");
            bankertext.setText("虎");
            drawDragonTiger(record);
        }
    }

    /**
     * Each card title in the record must appear in Card.cardCodes(), because indexOf returns -1
     * for a missing title and that -1 is then used as a list position.
     */
    private void drawBaccarat(GameRecord record) {
        //先隱藏所有牌
        for (int i = 0; i < bankerV.getChildCount(); i++) {
            //再手動把每個Imageview加入
            banker.add((ImageView) bankerV.getChildAt(i));
            // Hiding every child first makes a third card from an earlier round disappear when the
            // new record has none. playerV is read at the same index, so it needs at least as many
            // children as bankerV.
            banker.get(i).setVisibility(View.INVISIBLE);
            player.add((ImageView) playerV.getChildAt(i));
            player.get(i).setVisibility(View.INVISIBLE);
        }
        //解析資料把對應圖檔放入Imageview
        int banker1Index = Card.cardCodes().indexOf(record.bankerOne);
        int banker2Index = Card.cardCodes().indexOf(record.bankerTwo);
        int player1Index = Card.cardCodes().indexOf(record.playerOne);
        int player2Index = Card.cardCodes().indexOf(record.playerTwo);
        // Each index from cardCodes picks the drawable at the same position in cardImages; for
        // example a code found at position 5 of cardCodes shows the resource in
        // cardImages().get(5).
        banker1.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(banker1Index)));
        banker2.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(banker2Index)));
        player1.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(player1Index)));
        player2.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(player2Index)));

        //顯示前兩張牌
        for (int i = 0; i < 2; i++) {
            // The first two entries of each list are shown for every record; only the third cards
            // depend on the data.
            player.get(i).setVisibility(View.VISIBLE);
            banker.get(i).setVisibility(View.VISIBLE);
        }
        //第3張牌
        if (record.bankerThree != null) {
            // Reached only when a third banker card exists; otherwise banker3 stays hidden by the
            // loop above.
            int banker3Index = Card.cardCodes().indexOf(record.bankerThree);
            banker3.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(banker3Index)));
            banker3.setVisibility(View.VISIBLE);
        }
        if (record.playerThree != null) {
            int player3Index = Card.cardCodes().indexOf(record.playerThree);
            player3.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(player3Index)));
            player3.setVisibility(View.VISIBLE);
        }
        // Concatenating with an empty string turns the int into text; passing an int straight to
        // setText would be read as a string resource id.
        playerValue.setText("" + record.playerCount);
        bankerValue.setText("" + record.bankerCount);
    }

    /**
     * Runs the same hiding pass as drawBaccarat, then fills and shows only the first card of each
     * side, so the second and third card views stay invisible.
     */
    private void drawDragonTiger(GameRecord record) {
        //先隱藏所有牌
        for (int i = 0; i < bankerV.getChildCount(); i++) {
            //再手動把每個Imageview加入
            banker.add((ImageView) bankerV.getChildAt(i));
            banker.get(i).setVisibility(View.INVISIBLE);
            player.add((ImageView) playerV.getChildAt(i));
            player.get(i).setVisibility(View.INVISIBLE);
        }
        //解析資料把對應圖檔放入Imageview
        int banker1Index = Card.cardCodes().indexOf(record.bankerOne);
        int player1Index = Card.cardCodes().indexOf(record.playerOne);
        banker1.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(player1Index)));
        player1.setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(banker1Index)));

        banker1.setVisibility(View.VISIBLE);
        player1.setVisibility(View.VISIBLE);

        playerValue.setText("" + record.bankerCount);
        bankerValue.setText("" + record.playerCount);

    }
}
