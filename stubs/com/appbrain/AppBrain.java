// Stand-in for the AppBrain ad SDK (com.appbrain), an ad service that can't be had here.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private static final AdService ADS = new AdService();

    private AppBrain() {
    }

    public static void init(final Context pContext) {
    }

    public static AdService getAds() {
        return ADS;
    }
}
