/*
 * Initialises the Scoreloop singleton once per process and destroys it on terminate, so activities
 * can call ScoreloopManagerSingleton.get().
 */
package com.solnevel.touch.ball.game;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class SimpleApplication extends Application {

    @Override
    public void onCreate() {
        ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ScoreloopManagerSingleton.destroy();
    }
}
