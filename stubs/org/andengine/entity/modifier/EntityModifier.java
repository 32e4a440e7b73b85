// Stand-in for AndEngine (org.andengine): a modifier that runs for a set time along an ease, telling its listener
// when it starts and when it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration;
    private final IEntityModifierListener mListener;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected EntityModifier(final float pDuration, final IEntityModifierListener pListener,
            final IEaseFunction pEaseFunction) {
        this.mDuration = pDuration;
        this.mListener = pListener;
        this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
    }

    /** Puts the item where it stands at this share (0 to 1, eased) of the way. */
    protected abstract void onSetValue(IEntity pItem, float pPercentage);

    @Override
    public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) {
            return;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            if (this.mListener != null) {
                this.mListener.onModifierStarted(this, pItem);
            }
        }
        this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
        this.onSetValue(pItem, this.mEaseFunction.getPercentage(this.mSecondsElapsed / this.mDuration));
        if (this.mSecondsElapsed >= this.mDuration) {
            this.mFinished = true;
            if (this.mListener != null) {
                this.mListener.onModifierFinished(this, pItem);
            }
        }
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mStarted = false;
        this.mFinished = false;
    }
}
