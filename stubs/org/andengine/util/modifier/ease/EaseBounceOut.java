// Stand-in for AndEngine (org.andengine): progress that overshoots the end and bounces back to rest on it.
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
    private static final EaseBounceOut INSTANCE = new EaseBounceOut();

    public static EaseBounceOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pPercentageDone) {
        return bounceOut(pPercentageDone);
    }

    /** Four parabolic arcs, each lower than the one before, ending on 1. */
    static float bounceOut(final float p) {
        if (p < 1 / 2.75f) {
            return 7.5625f * p * p;
        } else if (p < 2 / 2.75f) {
            final float t = p - 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (p < 2.5f / 2.75f) {
            final float t = p - 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        final float t = p - 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
}
