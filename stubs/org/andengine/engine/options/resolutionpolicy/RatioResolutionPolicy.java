// Stand-in for AndEngine (org.andengine): the aspect ratio the view keeps; nothing is drawn here, so a plain holder.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
