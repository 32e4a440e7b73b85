// Stand-in for AndEngine (org.andengine): a node of the scene tree, top-left coordinates, y down, scaled about its
// centre; nothing is drawn. Each update runs its handlers, its modifiers, then its children; all three may change
// while they run.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    private float mScale = 1;
    /**
     * Rotation is only stored here: collidesWith, contains and convertSceneToLocalCoordinates
     * treat the entity as an unturned box, while AndEngine takes rotation into account.
     */
    private float mRotation;
    private boolean mVisible = true;
    private Object mUserData;
    private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setY(final float pY) {
        this.mY = pY;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getWidth() {
        return 0;
    }

    public float getHeight() {
        return 0;
    }

    public float getScale() {
        return this.mScale;
    }

    public void setScale(final float pScale) {
        this.mScale = pScale;
    }

    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    /**
     * Alpha is dropped in this stub; AndEngine keeps it on the entity.
     */
    public void setAlpha(final float pAlpha) {
    }

    public void setBlendFunction(final int pSourceFactor, final int pDestinationFactor) {
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    public Object getUserData() {
        return this.mUserData;
    }

    public void setUserData(final Object pUserData) {
        this.mUserData = pUserData;
    }

    public void attachChild(final IEntity pEntity) {
        this.mChildren.add(pEntity);
    }

    public boolean detachChild(final IEntity pEntity) {
        return this.mChildren.remove(pEntity);
    }

    public IEntity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        this.mEntityModifiers.clear();
    }

    /** Overlap of the two scaled bounds. */
    public boolean collidesWith(final Entity pOther) {
        return this.getSceneLeft() < pOther.getSceneLeft() + pOther.getWidth() * pOther.mScale
                && pOther.getSceneLeft() < this.getSceneLeft() + this.getWidth() * this.mScale
                && this.getSceneTop() < pOther.getSceneTop() + pOther.getHeight() * pOther.mScale
                && pOther.getSceneTop() < this.getSceneTop() + this.getHeight() * this.mScale;
    }

    /** Whether a scene point lies within the scaled bounds. */
    public boolean contains(final float pX, final float pY) {
        return pX >= this.getSceneLeft() && pX <= this.getSceneLeft() + this.getWidth() * this.mScale
                && pY >= this.getSceneTop() && pY <= this.getSceneTop() + this.getHeight() * this.mScale;
    }

    /** A scene point in the unscaled entity's own coordinates. */
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        return new float[] { this.getWidth() / 2 + (pX - this.mX - this.getWidth() / 2) / this.mScale,
                this.getHeight() / 2 + (pY - this.mY - this.getHeight() / 2) / this.mScale };
    }

    private float getSceneLeft() {
        return this.mX + this.getWidth() * (1 - this.mScale) / 2;
    }

    private float getSceneTop() {
        return this.mY + this.getHeight() * (1 - this.mScale) / 2;
    }

    public final void onUpdate(final float pSecondsElapsed) {
        this.onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
            entityModifier.onUpdate(pSecondsElapsed, this);
            if (entityModifier.isFinished()) {
                this.mEntityModifiers.remove(entityModifier);
            }
        }
        for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
