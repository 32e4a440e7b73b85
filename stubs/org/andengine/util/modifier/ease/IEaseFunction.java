// Stand-in for AndEngine (org.andengine): maps the elapsed share of a modifier's time to its progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pPercentageDone);
}
