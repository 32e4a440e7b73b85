/*
 * Checks the start menu: it opens from the launcher, sets up Scoreloop and asks the terms, slides
 * its three buttons in and drops four balls in one by one. Tests launch MenuActivity and then act
 * through GameTestCase with camera coordinates and main-looper time. The tilt sensor sets the
 * balls' gravity and a tap kicks a ball. The terms answer and the submitted scores live in the
 * Scoreloop stub's preferences, which decide which board the Leaderboard button opens and what it
 * lists.
 */
package com.solnevel.touch.ball.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

public class MenuActivityTest extends GameTestCase {

    @Test
    public void launcherOpensTheMenuWithItsButtonsAndFourBalls() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Takes the launch intent from the package manager, so the activity that the manifest
        // names as the launcher must be a MenuActivity.
        final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        final MenuActivity menu = launch(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MenuActivity.class), launch);
        assertNotNull(ScoreloopManagerSingleton.get());
        // The terms dialog shows as soon as the menu starts.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        final Scene scene = scene(menu);
        assertNotNull(scene.getBackground());
        // Child 1 holds the three buttons, and child 0 holds the four walls and then the balls.
        final Entity buttons = child(scene, 1);
        assertEquals(3, buttons.getChildCount());
        // The buttons start off the left edge and slide in.
        assertTrue(child(buttons, 0).getX() < 0);
        final Entity faces = child(scene, 0);
        idle(1.9);
        assertEquals("only the four walls before 2 s", 4, faces.getChildCount());
        idle(6.5 - 1.9);
        assertEquals(300 - 140, child(buttons, 0).getX(), 0.01);
        // By 6.5 s three balls are in, and the fourth comes within 4 s more.
        assertEquals(4 + 3, faces.getChildCount());
        idle(4);
        assertEquals(4 + 4, faces.getChildCount());
        final int[] tiles = new int[4];
        for (int i = 0; i < 4; i++) {
            tiles[i] = ((TiledTextureRegion) ((AnimatedSprite) child(faces, 4 + i)).getTextureRegion()).getTileCount();
        }
        assertArrayEquals("soccer, golf, basketball, baseball", new int[] { 6, 3, 15, 14 }, tiles);
    }

    @Test
    public void tiltSetsGravityAndATouchKicksABallAgainstIt() {
        final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before launch, so it exists when the menu looks for it.
        final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        final MenuActivity menu = launch(MenuActivity.class, null);
        // By 10 s all four balls are in, as the loop over children 4 to 7 needs.
        idle(10);
        final Entity faces = child(scene(menu), 0);
        // Phone tipped onto its right side: gravity points to the screen's right.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] { -9.81f, 0, 0 }).build());
        idle(4);
        for (int i = 4; i < 8; i++) {
            final Entity ball = child(faces, i);
            // Scaled 1.5 about its centre: 103.5 px wide, so it rests against the right wall at x ~ 479.
            assertTrue("ball " + i + " at " + ball.getX(), ball.getX() > 400 && ball.getX() + 86.25f <= 600.5f);
            // The 69 x 67 ball at scale 1.5 reaches 17.25 px past each side and 16.75 px past its
            // top and bottom, so it spans x - 17.25 to x + 86.25 and y - 16.75 to y + 83.75. The
            // checks allow 0.5 px of slack.
            assertTrue(ball.getY() - 16.75f >= -0.5f && ball.getY() + 83.75f <= 1024.5f);
        }
        final Entity ball = child(faces, 4);
        final float x = ball.getX();
        tap(menu, ball);
        idle(0.1);
        // A tap sends the ball more than 100 px left, against gravity, within 0.1 s.
        assertTrue("kicked left, against gravity: " + ball.getX(), ball.getX() < x - 100);
        idle(3);
        assertTrue(ball.getX() - 16.75f >= -0.5f);
    }

    @Test
    public void playOpensTheCourtMenu() {
        final MenuActivity menu = launch(MenuActivity.class, null);
        idle(6.5);
        // (300, 190) is the Play button once the buttons have arrived at 6.5 s.
        tap(menu, 300, 190);
        assertEquals(CourtMenuActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaderboardAfterAcceptingTheTermsShowsTheGlobalBoardHighestFirst() {
        final MenuActivity menu = launch(MenuActivity.class, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's posted work, so the answer is stored before the checks.
        idle(0);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ScoreloopManagerSingleton.get().onGamePlayEnded(7d, null);
        // The scores go in rising order, and the board still lists 12 first because getScores
        // sorts highest first.
        ScoreloopManagerSingleton.get().onGamePlayEnded(12d, null);
        idle(6.5);
        // (300, 340) is the Leaderboard button.
        tap(menu, 300, 340);
        final Intent board = shadowOf(menu).getNextStartedActivity();
        assertEquals(0, board.getIntExtra("leaderboard", -1));
        final ViewGroup rows = (ViewGroup) ((ViewGroup) follow(board, LeaderboardsScreenActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0);
        // Inside the scroll view, the list's child 0 is the title, so children 1 and 2 are ranks 1
        // and 2.
        final ViewGroup list = (ViewGroup) rows.getChildAt(0);
        assertEquals("1. 12", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("2. 7", ((TextView) list.getChildAt(2)).getText().toString());
    }

    @Test
    public void leaderboardAfterDecliningTheTermsShowsTheLocalBoard() {
        final MenuActivity menu = launch(MenuActivity.class, null);
        final AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        idle(6.5);
        tap(menu, 300, 340);
        // Board 3 is the local one, opened after the terms were declined.
        assertEquals(3, shadowOf(menu).getNextStartedActivity().getIntExtra("leaderboard", -1));
        assertEquals("asked once", terms, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leavingTheMenuTriesAnInterstitialAndStillCloses() {
        // Built directly so that the controller can drive the lifecycle down to destroy.
        final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
        // The ad stub logs under "AppBrain" whenever an interstitial is tried, so a log entry
        // shows the try.
        assertFalse(ShadowLog.getLogsForTag("AppBrain").isEmpty());
    }
}
