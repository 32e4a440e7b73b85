// Stand-in for AndEngine (org.andengine): a game activity whose whole content is a new RenderSurfaceView.
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
    @Override
    protected RenderSurfaceView onSetContentView() {
        final RenderSurfaceView renderSurfaceView = new RenderSurfaceView(this);
        this.setContentView(renderSurfaceView);
        return renderSurfaceView;
    }
}
