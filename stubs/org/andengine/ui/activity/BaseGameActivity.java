// Stand-in for AndEngine (org.andengine): the game activity's life. onCreate makes the engine from the options, sets
// the content view, then builds the resources and the scene; the engine's frames run between resume and pause.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources();

    public abstract Scene onCreateScene();

    /** Sets the content view and hands the engine to its RenderSurfaceView. */
    protected abstract RenderSurfaceView onSetContentView();

    /**
     * Resources and scene are built synchronously here; AndEngine builds them after the render
     * surface is created, on the GL thread.
     */
    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        this.onSetContentView().setEngine(this.mEngine);
        this.onCreateResources();
        this.mEngine.setScene(this.onCreateScene());
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.onPauseGame();
    }

    public void onResumeGame() {
        this.mEngine.start();
    }

    public void onPauseGame() {
        this.mEngine.stop();
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    /**
     * Returns nothing, unlike AndEngine, which returns whether the sensor could be enabled.
     */
    public void enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
        this.mEngine.enableAccelerationSensor(this, pAccelerationListener);
    }

    public void disableAccelerationSensor() {
        this.mEngine.disableAccelerationSensor();
    }
}
