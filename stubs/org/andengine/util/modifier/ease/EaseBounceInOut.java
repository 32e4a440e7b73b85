// Stand-in for AndEngine (org.andengine): bounces away from the start in the first half, onto the end in the second.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
    private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

    public static EaseBounceInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pPercentageDone) {
        if (pPercentageDone < 0.5f) {
            return (1 - EaseBounceOut.bounceOut(1 - 2 * pPercentageDone)) / 2;
        }
        return (1 + EaseBounceOut.bounceOut(2 * pPercentageDone - 1)) / 2;
    }
}
