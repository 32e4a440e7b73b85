// Stand-in for AndEngine (org.andengine): progress at a constant speed.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
    private static final EaseLinear INSTANCE = new EaseLinear();

    public static EaseLinear getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pPercentageDone) {
        return pPercentageDone;
    }
}
