// Stand-in for AndEngine's Box2D extension (org.andengine): puts a shape's centre (and angle) on its body.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
    private final Entity mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public PhysicsConnector(final Entity pShape, final Body pBody, final boolean pUpdatePosition,
            final boolean pUpdateRotation) {
        this.mShape = pShape;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
        this.mUpdateRotation = pUpdateRotation;
    }

    /**
     * Called only from PhysicsWorld.onUpdate; AndEngine's PhysicsConnector is itself an update
     * handler with its own onUpdate.
     */
    void update() {
        if (this.mUpdatePosition) {
            final Vector2 position = this.mBody.getPosition();
            this.mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getWidth() / 2,
                    position.y * PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getHeight() / 2);
        }
        if (this.mUpdateRotation) {
            this.mShape.setRotation(this.mBody.getAngle() * MathUtils.radiansToDegrees);
        }
    }
}
