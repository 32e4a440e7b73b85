// Stand-in for AndEngine (org.andengine): a sprite that steps through the tiles of its region; the current tile is
// the sprite's own.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private final int mTileCount;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private boolean mLoop;
    private float mFrameSeconds;
    private float mSecondsElapsed;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.mTileCount = pTiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() {
        return this.mCurrentTileIndex;
    }

    public void animate(final long pFrameDurationEach) {
        this.animate(pFrameDurationEach, true);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        this.animate(pFrameDurationEach, pLoop, null);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop,
            final IAnimationListener pAnimationListener) {
        this.mFrameSeconds = pFrameDurationEach / 1000f;
        this.mLoop = pLoop;
        this.mAnimationListener = pAnimationListener;
        this.mCurrentTileIndex = 0;
        this.mSecondsElapsed = 0;
        this.mAnimationRunning = true;
        if (pAnimationListener != null) {
            pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 0);
        }
    }

    public void stopAnimation(final int pTileIndex) {
        this.mAnimationRunning = false;
        this.mCurrentTileIndex = pTileIndex;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (this.mAnimationRunning) {
            this.mSecondsElapsed += pSecondsElapsed;
            while (this.mAnimationRunning && this.mSecondsElapsed >= this.mFrameSeconds) {
                this.mSecondsElapsed -= this.mFrameSeconds;
                this.nextTile();
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    private void nextTile() {
        final IAnimationListener listener = this.mAnimationListener;
        final int oldTileIndex = this.mCurrentTileIndex;
        if (oldTileIndex + 1 < this.mTileCount) {
            this.mCurrentTileIndex = oldTileIndex + 1;
        } else if (this.mLoop) {
            this.mCurrentTileIndex = 0;
            if (listener != null) {
                listener.onAnimationLoopFinished(this, -1, -1);
            }
        } else {
            this.mAnimationRunning = false;
            if (listener != null) {
                listener.onAnimationFinished(this);
            }
            return;
        }
        if (listener != null) {
            listener.onAnimationFrameChanged(this, oldTileIndex, this.mCurrentTileIndex);
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
