// Stand-in for AndEngine (org.andengine): moves an entity along a path of points at an even speed over its length.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends EntityModifier {
    private final Path mPath;

    public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener,
            final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
        // The path listener is not kept in this stub, so no path or waypoint callbacks fire;
        // AndEngine reports the path's start, each waypoint and the end to it.
        super(pDuration, pEntityModifierListener, pEaseFunction);
        this.mPath = pPath;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentage) {
        float distance = this.mPath.getLength() * pPercentage;
        for (int i = 1; i < this.mPath.mCount; i++) {
            final float dx = this.mPath.mX[i] - this.mPath.mX[i - 1];
            final float dy = this.mPath.mY[i] - this.mPath.mY[i - 1];
            final float segment = (float) Math.hypot(dx, dy);
            if (distance <= segment || i == this.mPath.mCount - 1) {
                final float share = segment == 0 ? 1 : Math.min(1, distance / segment);
                pItem.setPosition(this.mPath.mX[i - 1] + dx * share, this.mPath.mY[i - 1] + dy * share);
                return;
            }
            distance -= segment;
        }
    }

    public interface IPathModifierListener {
    }

    public static class Path {
        private final float[] mX;
        private final float[] mY;
        private int mCount;

        public Path(final int pLength) {
            this.mX = new float[pLength];
            this.mY = new float[pLength];
        }

        public Path to(final float pX, final float pY) {
            this.mX[this.mCount] = pX;
            this.mY[this.mCount] = pY;
            this.mCount++;
            return this;
        }

        private float getLength() {
            float length = 0;
            for (int i = 1; i < this.mCount; i++) {
                length += (float) Math.hypot(this.mX[i] - this.mX[i - 1], this.mY[i] - this.mY[i - 1]);
            }
            return length;
        }
    }
}
