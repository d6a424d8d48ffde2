// A plain stand-in for the outside video SDK (a renderer) that no registry serves here; it decodes
// no video.
package cn.nodemedia;

/**
 * Receives a player's events: 1000 connecting, 1001 connected, 1004 buffering done, 1102 failed
 * or stopped.
 */
public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}
