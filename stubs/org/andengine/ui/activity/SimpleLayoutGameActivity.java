// Stand-in for AndEngine (org.andengine): a game activity laid out from a layout that holds the RenderSurfaceView.
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleLayoutGameActivity extends BaseGameActivity {
    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected RenderSurfaceView onSetContentView() {
        this.setContentView(this.getLayoutID());
        return (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
    }
}
