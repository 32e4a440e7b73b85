// Stand-in for AndEngine (org.andengine): logs the frame rate every few seconds.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private static final float LOG_SECONDS = 5;

    private int mFrames;
    private float mSecondsElapsed;

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mFrames++;
        this.mSecondsElapsed += pSecondsElapsed;
        if (this.mSecondsElapsed >= LOG_SECONDS) {
            // Gives only the average rate; AndEngine's FPSLogger also logs the shortest and
            // longest frame times.
            Log.d("AndEngine", "FPS: " + this.mFrames / this.mSecondsElapsed);
            this.reset();
        }
    }

    @Override
    public void reset() {
        this.mFrames = 0;
        this.mSecondsElapsed = 0;
    }
}
