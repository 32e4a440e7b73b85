// Stand-in for AndEngine's Box2D extension (org.andengine): reuses libGDX vectors.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

public final class Vector2Pool {
    private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

    private Vector2Pool() {
    }

    public static Vector2 obtain(final float pX, final float pY) {
        final Vector2 vector = POOL.poll();
        return vector == null ? new Vector2(pX, pY) : vector.set(pX, pY);
    }

    public static void recycle(final Vector2 pVector2) {
        POOL.push(pVector2);
    }
}
