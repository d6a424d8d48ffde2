// A plain stand-in for the outside video SDK (a renderer) that no registry serves here; it opens
// no stream and decodes no video.
package cn.nodemedia;

import android.content.Context;

/**
 * Keeps the settings it is given. start() reports 1000 (connecting) then 1001 (connected) to its
 * delegate with itself, as a player that reached its stream would; stop() reports nothing.
 * isPlaying() is true from start() to stop().
 */
public class NodePlayer {
    private final Context context;
    private final String license;
    private NodePlayerView playerView;
    private NodePlayerDelegate delegate;
    private int bufferTime;
    private int maxBufferTime;
    private boolean hwEnable;
    private String inputUrl;
    private boolean playing;

    public NodePlayer(Context context, String license) {
        this.context = context;
        this.license = license;
    }

    public void setPlayerView(NodePlayerView playerView) {
        this.playerView = playerView;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setBufferTime(int bufferTime) {
        this.bufferTime = bufferTime;
    }

    public void setMaxBufferTime(int maxBufferTime) {
        this.maxBufferTime = maxBufferTime;
    }

    public void setHWEnable(boolean hwEnable) {
        this.hwEnable = hwEnable;
    }

    public void setInputUrl(String inputUrl) {
        this.inputUrl = inputUrl;
    }

    public void start() {
        playing = true;
        if (delegate != null) {
            delegate.onEventCallback(this, 1000, "connecting");
            delegate.onEventCallback(this, 1001, "connected");
        }
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
