// A plain stand-in for the outside video SDK (a renderer) that no registry serves here; it decodes
// no video and draws nothing.
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The surface a NodePlayer would render into. Here it is an empty FrameLayout.
 */
public class NodePlayerView extends FrameLayout {

    public enum RenderType {
        SURFACEVIEW
    }

    private RenderType renderType = RenderType.SURFACEVIEW;

    public NodePlayerView(Context context) {
        super(context);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderType(RenderType renderType) {
        this.renderType = renderType;
    }
}
