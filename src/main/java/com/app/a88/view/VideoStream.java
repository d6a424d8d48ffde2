/*
 * Shows a live video stream behind a loader overlay whose label and spinner follow player events.
 * startPlay2 splits the table's cmccLine into URLs, starts one NodePlayer per URL on the shared
 * nodePlayerView, and records each player's URL in playerUrlMap. Every player event goes through
 * onEventCallback and is posted to handler. The handler updates the overlay and, on the first
 * event 1001 from a mapped player, keeps that player as active and stops the rest. stopVideo and
 * stopAllPlayers stop every mapped player and clear the map, and startPlay2 does the same before
 * starting a new set.
 */
package com.app.a88.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.app.a88.R;
import com.app.a88.module.GameTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoStream extends ConstraintLayout implements NodePlayerDelegate {
    private NodePlayerView nodePlayerView;
    private VideoLoader vLoader;
    public NodePlayer player;
    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * context passed in.
     */
    private Context mContext = getContext();
    private boolean isActivePlayerSet;
    private SharedPreferences sharedPreferences;

    List<String> playIpList = new ArrayList<>();
    private List<NodePlayer> players = new ArrayList<>();

    /**
     * Its keys are what stopAllPlayers stops, so the active player can still be stopped after
     * stopOtherPlayers clears players.
     */
    private Map<NodePlayer, String> playerUrlMap = new HashMap<>();
    private NodePlayer activePlayer = null;
    public static VideoStream instance;
    String activePlayerUrl;


    public VideoStream(Context context) {
        this(context, null);
    }

    public VideoStream(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoStream(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_layout, this);

        findViews();
        vLoader.label.setText("视频已关闭"); // 设置标签内容
        vLoader.stackView.setVisibility(View.GONE); // 隐藏转圈动画
        vLoader.setVisibility(View.VISIBLE); // 显示标签
    }

    private void findViews() {
        vLoader = findViewById(R.id.videoLoader);
        nodePlayerView = findViewById(R.id.streamer);
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so the
     * overlay updates from player callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what carries the raw event code from onEventCallback; codes not listed here are
            // ignored.
            switch (msg.what) {
                case 1000:
                    vLoader.label.setText("视频加载中"); // 设置标签内容
                    vLoader.stackView.setVisibility(View.VISIBLE); // 显示转圈动画
                    vLoader.setVisibility(View.VISIBLE); // 显示标签
                    vLoader.start();
                    break;

                case 1004:
                    vLoader.stackView.setVisibility(View.INVISIBLE); // 隐藏转圈动画
                    break;

                // Every 1001 event stops and hides the loader, but only the first one from a
                // player still in playerUrlMap picks the active player.
                case 1001:
                    vLoader.stop();
                    NodePlayer eventPlayer = (NodePlayer) msg.obj; // 获取事件的来源播放器对象
                    if (eventPlayer != null && !isActivePlayerSet ) {
                        //取第一個url
                        // The flag is set only once the URL is found, so a late callback from a
                        // player of an earlier startPlay2 (no longer in the map) leaves it unset.
                        activePlayerUrl = playerUrlMap.get(eventPlayer);
                        if (activePlayerUrl != null) {
                            isActivePlayerSet = true; // 确保 activePlayer 只设置一次
                            Log.i("activePlayerUrl", activePlayerUrl);
                            activePlayer = eventPlayer;
                            stopOtherPlayers(activePlayer);
                        }
                    }
                    vLoader.setVisibility(View.GONE); // 隐藏loader
                    break;

                case 1102:
                    vLoader.stop();
                    vLoader.setVisibility(View.GONE); // 隐藏loader
                    break;
            }
        };
    };


    public void startPlay2(GameTable table) {

        // The dollar sign is escaped because split takes a regular expression; for "a$b" the list
        // is [a, b], and split drops trailing empty pieces.
        playIpList = Arrays.asList(table.cmccLine.split("\\$"));

        isActivePlayerSet=false; // 重置確保能設置第一個地址
        // Stopping and clearing before the loop keeps players from an earlier call out of the new
        // map.
        stopAllPlayers();
        playerUrlMap.clear();
        for (String url : playIpList) {
            // Must be assigned before getPreferenceValue reads it below.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            NodePlayer nodePlayer = new NodePlayer(mContext, "YOUR_NODEMEDIA_LICENSE_KEY");
            NodePlayerView myNodePlayerView = new NodePlayerView(mContext);
            myNodePlayerView.setRenderType(NodePlayerView.RenderType.SURFACEVIEW);
            // Every player renders into the same nodePlayerView from the layout.
            nodePlayer.setPlayerView(nodePlayerView);
            nodePlayer.setNodePlayerDelegate(this);

            int buffertime = getPreferenceValue("buffertime", "300");
            int bufferMax = getPreferenceValue("maxbuffertime", "1000");
            buffertime = clamp(buffertime, 50, 5000);
            // The maximum is clamped to at least buffertime; for example, stored values 6000 and
            // 1000 become 5000 and 5000.
            bufferMax = clamp(bufferMax, buffertime, 8000);

            nodePlayer.setBufferTime(buffertime);
            nodePlayer.setMaxBufferTime(bufferMax);
            nodePlayer.setHWEnable(true);
            // 将 playerUrlMap 与当前的 NodePlayer 关联起来
            playerUrlMap.put(nodePlayer, url);
            // 设置播放的 URL
            nodePlayer.setInputUrl(url);
            //将每個播放器加入陣列
            players.add(nodePlayer);
            // The URL is mapped before start, so an early 1001 event can already find it.
            nodePlayer.start();

        }
    }


    // 停止所有播放器
    public void stopAllPlayers() {
        // 遍历播放器列表并停止播放器
        for (NodePlayer nodePlayer : playerUrlMap.keySet()) {
            nodePlayer.stop();
        }
        // 清除映射
        playerUrlMap.clear();
        // isActivePlayerSet is left unchanged here; startPlay2 resets it before starting new
        // players.
        activePlayer = null;
    }

    public void loadVideo(){
        vLoader.label.setText("视频加载中"); // 设置标签内容
        vLoader.stackView.setVisibility(View.VISIBLE); // 显示转圈动画
        vLoader.setVisibility(View.VISIBLE); // 显示标签
        vLoader.start();

    }
    // 停止视频播放，显示无视频状态
    public void stopVideo() {
        vLoader.label.setText("视频已关闭"); // 设置标签内容
        vLoader.setVisibility(View.VISIBLE); // 显示标签
        stopAllPlayers();
    }

    // 实现回调方法 onEventCallback
    @Override
    public void onEventCallback(NodePlayer nodePlayer, int event, String msg) {
        // obtainMessage(event) puts the event code in what, and obj carries the source player so
        // the handler can look up its URL.
        Message message = handler.obtainMessage(event);
        message.obj = nodePlayer;
        handler.sendMessage(message);

    }

    private void stopOtherPlayers(NodePlayer activePlayer) {
        // 停止除了活跃播放器之外的所有其他播放器
        for (NodePlayer player : players) {
            if (player != activePlayer) {
                player.stop();
                String url = playerUrlMap.get(player);
                Log.i("VideoStream", "Stopped player for URL: " + url);
            }
        }
        // Clearing the list drops the active player too; it stays reachable through activePlayer
        // and playerUrlMap.
        players.clear();
        Log.i("VideoStream", "Only active player is retained: " + activePlayerUrl);
    }

    /**
     * Parses the stored string after trimming, so " 500 " gives 500. A missing, null or unparsable
     * value falls back to parsing defaultValue, and an unparsable default gives 300; any
     * exception, including one from an unset sharedPreferences, is absorbed.
     */
    private int getPreferenceValue(String name, String defaultValue) {
        try {
            String v =sharedPreferences.getString(name, defaultValue);
            if (v != null) {
                return Integer.parseInt(v.trim());
            }
        } catch (Exception e) {}
        try {
            return Integer.parseInt(defaultValue);
        } catch (Exception e) {
            return 300;
        }
    }

    /**
     * Returns min when val is below it and max when val is above it; if min were greater than max,
     * min would win.
     */
    private static int clamp(int val, int min, int max) {
        return Math.max(min, Math.min(max, val));
    }

}
