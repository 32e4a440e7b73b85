package com.solnevel.touch.ball.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app's activities under Robolectric and plays them as a player would: taps, tilts and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {

    static <T extends Activity> T launch(final Class<T> activityClass, final Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Starts the activity that a test's activity asked for, with the intent it gave. */
    static <T extends Activity> T follow(final Intent started, final Class<T> expected) {
        org.junit.Assert.assertEquals(expected.getName(), started.getComponent().getClassName());
        return launch(expected, started);
    }

    static void idle(final double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static Scene scene(final Activity activity) {
        return ((BaseGameActivity) activity).getEngine().getScene();
    }

    /** Presses and releases at a camera point (600 x 1024) through the engine's view. */
    static void tap(final Activity activity, final float x, final float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    static void touch(final Activity activity, final int action, final float x, final float y) {
        final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 600f,
                y * view.getHeight() / 1024f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the centre of an entity. */
    static void tap(final Activity activity, final Entity entity) {
        tap(activity, entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
    }

    static Entity child(final IEntity parent, final int index) {
        return (Entity) ((Entity) parent).getChildByIndex(index);
    }
}
