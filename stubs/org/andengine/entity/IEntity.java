// Stand-in for AndEngine (org.andengine): what handlers, modifiers and the physics ask of an entity.
package org.andengine.entity;

public interface IEntity {
    void attachChild(IEntity pEntity);

    float getX();

    float getY();

    void setPosition(float pX, float pY);

    void setScale(float pScale);

    void setRotation(float pRotation);

    void onUpdate(float pSecondsElapsed);
}
