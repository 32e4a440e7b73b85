// Stand-in for Scoreloop's client (com.scoreloop.client.android), a game server and sign-in that can't be had here:
// holds the one ScoreloopManager of the app between init and destroy.
package com.scoreloop.client.android.ui;

import android.content.Context;

public final class ScoreloopManagerSingleton {
    private static ScoreloopManager sManager;

    private ScoreloopManagerSingleton() {
    }

    public static void init(final Context pContext, final String pGameSecret) {
        sManager = new ScoreloopManager(pContext.getApplicationContext());
    }

    public static ScoreloopManager get() {
        if (sManager == null) {
            throw new IllegalStateException("ScoreloopManagerSingleton.init() must be called first");
        }
        return sManager;
    }

    public static void destroy() {
        sManager = null;
    }
}
