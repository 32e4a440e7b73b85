// Stand-in for the AppBrain ad SDK (com.appbrain), an ad service that can't be had here: there is no ad network, so
// no interstitial is ever shown.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {
    public boolean showInterstitial(final Context pContext) {
        Log.i("AppBrain", "No ad network here: no interstitial shown");
        return false;
    }
}
