// Stand-in for AndEngine (org.andengine): draws nothing; runs frames on the main looper (timed by SystemClock),
// hands the view's touches to the scene in camera units and the accelerometer to its listener.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;

public class Engine implements Runnable, SensorEventListener {
    private static final long FRAME_MILLISECONDS = 16;

    private final Camera mCamera;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    /**
     * Frames run on the main thread's looper here, so updates share one thread with touches and
     * sensor callbacks; AndEngine runs its updates on an update thread of its own.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;
    private SensorManager mSensorManager;
    private IAccelerationListener mAccelerationListener;

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTick = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this);
    }

    /** One frame: the engine's update handlers, then the scene. */
    @Override
    public void run() {
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - this.mLastTick) / 1000f;
        this.mLastTick = now;
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            updateHandler.onUpdate(secondsElapsed);
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(secondsElapsed);
        }
        if (this.mRunning) {
            this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
        }
    }

    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (this.mScene == null) {
            return false;
        }
        final float scaleX = pView.getWidth() > 0 ? this.mCamera.getWidth() / pView.getWidth() : 1;
        final float scaleY = pView.getHeight() > 0 ? this.mCamera.getHeight() / pView.getHeight() : 1;
        return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
                pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY));
    }

    public void enableAccelerationSensor(final Context pContext, final IAccelerationListener pListener) {
        this.mSensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
        this.mAccelerationListener = pListener;
        this.mSensorManager.registerListener(this, this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void disableAccelerationSensor() {
        if (this.mSensorManager != null) {
            this.mSensorManager.unregisterListener(this);
        }
    }

    /** Screen axes: x to the right, y down, so an upright phone reads (0, 9.81). */
    @Override
    public void onSensorChanged(final SensorEvent pEvent) {
        // Readings reach the listener here even while the engine is stopped; AndEngine passes them
        // on only while it runs.
        this.mAccelerationListener.onAccelerationChanged(new AccelerationData(-pEvent.values[0], pEvent.values[1]));
    }

    /**
     * Accuracy changes are dropped in this stub; AndEngine passes them on to the acceleration
     * listener.
     */
    @Override
    public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
    }
}
