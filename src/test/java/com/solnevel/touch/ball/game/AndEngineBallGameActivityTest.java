/*
 * Plays the ball game through whole rounds: the countdown, kicks that score one point each, the
 * landing that ends a round, the stored and submitted best score, and the four bonus kinds. start
 * launches the game with the soccer extras and then seeds the engine's shared random so that the
 * bonuses come in a chosen order. kick, play, touchBonus and fall act on the ball entity, while
 * idle moves the main looper's clock on. Every helper finds its entity by child index in the
 * scene: the score text is child 0, the ball child 1 and the bonuses start at child 2. After a
 * landing, the game-over text and its try-again, menu and help buttons are the last four children.
 */
package com.solnevel.touch.ball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import android.view.ViewGroup;
import android.widget.TextView;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.Arrays;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AndEngineBallGameActivityTest extends GameTestCase {
    private AndEngineBallGameActivity game;
    private Scene scene;
    private Entity face;

    /** Starts a soccer game, as the court menu does, with the bonuses seeded to come in this order. */
    private void start(final int... bonuses) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndEngineBallGameActivity.class)
                .putExtra("COURT", "soccer-field.jpg").putExtra("BALL", "ball.png").putExtra("BALL_WIDTH", 414)
                .putExtra("TILEDS", 6);
        game = launch(AndEngineBallGameActivity.class, intent);
        scene = scene(game);
        face = child(scene, 1);
        // The first bonus draws the next delay (0: 5 s), then its kind until one fits.
        for (long seed = 0;; seed++) {
            // The search has no bound. For one bonus about one seed in 24 fits, a chance of 1/6 ×
            // 1/4; for two bonuses it is one in 96.
            final Random random = new Random(seed);
            // A seed fits only when its first nextInt(6) gives 0 and the nextInt(4) draws after it
            // give the wanted bonuses in order. For start(1, 2) that means 0, then 1, then 2.
            boolean fits = random.nextInt(6) == 0;
            for (final int bonus : bonuses) {
                fits &= random.nextInt(4) == bonus;
            }
            if (fits) {
                // The seed is set only after launch, so only the draws made from here on follow
                // it.
                MathUtils.RANDOM.setSeed(seed);
                return;
            }
        }
    }

    /** Touches the ball at a point of the unscaled 69 x 67 ball. */
    private void kick(final float localX, final float localY) {
        // Scales the offset from the ball's centre (34.5, 33.5) by the ball's scale. At scale 2,
        // the local point (1, 15) lands 67 px left of the centre and 37 px above it.
        touch(game, android.view.MotionEvent.ACTION_DOWN, face.getX() + 34.5f + (localX - 34.5f) * face.getScale(),
                face.getY() + 33.5f + (localY - 33.5f) * face.getScale());
    }

    /** Keeps the ball in the air, a kick every 1.5 s, one point each. */
    private void play(final double seconds) {
        // Kicks at the start of each 1.5 s step, and the last step idles only the time that is
        // left. play(5) therefore kicks four times, at 0, 1.5, 3 and 4.5 s, and the last kick is
        // followed by 0.5 s.
        for (double left = seconds; left > 0; left -= 1.5) {
            kick(1, 15);
            idle(Math.min(1.5, left));
        }
    }

    private String score() {
        return ((Text) child(scene, 0)).getText().toString();
    }

    private Entity bonus(final int kind) {
        // Kinds 0 to 3 sit right after the ball, as children 2 to 5.
        return child(scene, 2 + kind);
    }

    private void touchBonus(final int kind) {
        assertTrue(bonus(kind).isVisible());
        // Puts the visible bonus on the ball's position and idles 50 ms so that the game sees the
        // two overlap.
        bonus(kind).setPosition(face.getX(), face.getY());
        idle(0.05);
    }

    private boolean gameOverShown() {
        final int count = scene.getChildCount();
        // The count check keeps the index at 1 or more, so the score text at child 0 is never read
        // as the game-over text.
        return count > 4 && child(scene, count - 4) instanceof Text
                && "Game Over".equals(((Text) child(scene, count - 4)).getText().toString());
    }

    /** Fall in 0.5 s from (nearly) at rest, in pixels. */
    private float fall() {
        // A kick at the ball's top edge is taken to leave it nearly at rest. Low gravity then
        // gives a drop under 30 px and normal gravity one over 50 px.
        kick(1, 0.5f);
        final float y = face.getY();
        idle(0.5);
        return face.getY() - y;
    }

    @Test
    public void roundCountsDownScoresTapsAndEndsOnLanding() {
        start();
        // During the countdown the last child is its text, starting at 3, and the ball is hidden.
        assertEquals("3", ((Text) child(scene, scene.getChildCount() - 1)).getText().toString());
        assertFalse(face.isVisible());
        // This kick comes before the round starts, and the score still reads 0 once the ball
        // shows.
        kick(34, 40);
        idle(1.1);
        assertEquals("2", ((Text) child(scene, scene.getChildCount() - 1)).getText().toString());
        // The round runs 3.2 s after launch.
        idle(2.1);
        assertTrue(face.isVisible());
        assertTrue(child(scene, 0).isVisible());
        assertEquals("Score: 0", score());

        float x = face.getX();
        float y = face.getY();
        kick(60, 50);
        idle(0.1);
        assertEquals("Score: 1", score());
        assertTrue("right half sends it left", face.getX() < x - 50);
        assertTrue("and up", face.getY() < y - 100);
        x = face.getX();
        kick(10, 50);
        idle(0.1);
        assertTrue("left half sends it right", face.getX() > x + 15);
        assertEquals("Score: 2", score());

        assertFalse(gameOverShown());
        // Eight seconds without a kick is long enough for the ball to land.
        idle(8);
        assertTrue(gameOverShown());
        assertFalse(face.isVisible());
    }

    @Test
    public void aNewBestIsStoredShownAndSubmittedAndALowerScoreIsNot() {
        start();
        // "pref_file" and "heigh_score" are the names the game itself uses.
        final SharedPreferences preferences = game.getSharedPreferences("pref_file", Context.MODE_PRIVATE);
        idle(3.2);
        // Two kicks at once both count, so the round ends at 2.
        kick(1, 15);
        kick(1, 15);
        idle(8);
        assertTrue(gameOverShown());
        assertEquals(2, preferences.getLong("heigh_score", 0));
        // Child 6 shows on a new best.
        assertTrue(child(scene, 6).isVisible());
        // Runs the tasks already posted to the main looper before the board is read.
        idle(0);
        final android.app.Activity board = launch(LeaderboardsScreenActivity.class,
                new Intent().putExtra("leaderboard", 0));
        final ViewGroup rows = (ViewGroup) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0);
        // The board's first view is its title, so child 1 is the top row.
        assertEquals("1. 2", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getText().toString());

        tap(game, child(scene, scene.getChildCount() - 3));
        assertFalse(child(scene, 6).isVisible());
        idle(3.2);
        kick(1, 15);
        idle(8);
        assertTrue(gameOverShown());
        // A round of 1 is below the best of 2, so the stored best stays 2 and child 6 stays
        // hidden.
        assertEquals(2, preferences.getLong("heigh_score", 0));
        assertFalse(child(scene, 6).isVisible());
        // Only the new best was submitted, not the round of 1.
        assertEquals(Arrays.asList(2d), ScoreloopManagerSingleton.get().getScores());
    }

    @Test
    public void bonusBallAddsTwoPoints() {
        start(0);
        idle(3.2);
        // The first bonus's delay was drawn as 0, that is 5 s, so it has appeared after four
        // kicks, at a score of 4.
        play(5);
        assertEquals("Score: 4", score());
        touchBonus(0);
        assertEquals("Score: 6", score());
        assertFalse(bonus(0).isVisible());
    }

    @Test
    public void aBonusThatLeavesTheScreenReArmsTheTimer() {
        start(0, 2);
        idle(3.2);
        play(5);
        assertTrue(bonus(0).isVisible());
        // Left untouched for 6.5 s more, bonus 0 leaves the screen, and the next one, kind 2,
        // comes within the following 5 s.
        play(6.5);
        assertFalse(bonus(0).isVisible());
        assertFalse(bonus(2).isVisible());
        play(5);
        assertTrue(bonus(2).isVisible());
    }

    @Test
    public void bombIsNeverChosenBelowTenPointsAndEndsTheRoundAbove() {
        // Below ten points the bomb draw of 1 is passed over and the next draw, 2, is taken.
        start(1, 2);
        idle(3.2);
        play(5);
        assertFalse(bonus(1).isVisible());
        assertTrue(bonus(2).isVisible());

        // A second start launches a fresh game. Ten quick kicks and four more in play(5) bring the
        // score to 14, above ten.
        start(1);
        idle(3.2);
        for (int i = 0; i < 10; i++) {
            kick(1, 15);
        }
        play(5);
        touchBonus(1);
        assertFalse(face.isVisible());
        assertFalse(gameOverShown());
        // The game-over text follows the bomb only after a delay of up to 0.7 s.
        idle(0.7);
        assertTrue(gameOverShown());
        final int count = scene.getChildCount();
        idle(3);
        assertEquals("one game over a round", count, scene.getChildCount());
    }

    @Test
    public void smallerBallLastsUntilTheNextBonus() {
        start(2);
        idle(3.2);
        play(5);
        touchBonus(2);
        // The smaller-ball bonus takes the scale from 2 to 1.5.
        assertEquals(1.5f, face.getScale(), 0);
        play(4.8);
        assertEquals(1.5f, face.getScale(), 0);
        // By 5.2 s of play the scale is back to 2.
        play(0.4);
        assertEquals(2f, face.getScale(), 0);
    }

    @Test
    public void lowGravityUntilTryAgainThenMenuAndHelp() {
        start(3);
        idle(3.2);
        play(5);
        touchBonus(3);
        assertTrue(fall() < 30);
        idle(8);
        assertTrue(gameOverShown());

        final int count = scene.getChildCount();
        final Entity tryAgain = child(scene, count - 3);
        final Entity menu = child(scene, count - 2);
        final Entity help = child(scene, count - 1);
        // A kick after game over, before try again, leaves the score at 0.
        kick(1, 15);
        tap(game, tryAgain);
        assertFalse(gameOverShown());
        assertEquals("Score: 0", score());
        assertEquals(2f, face.getScale(), 0);
        idle(3.2);
        assertTrue(face.isVisible());
        // The new round puts the 69 px ball in the middle of the 600 px camera, at x 265.5.
        assertEquals(300 - 34.5f, face.getX(), 5);
        assertTrue(fall() > 50);
        idle(8);
        assertTrue("landing ends the next round too", gameOverShown());

        tap(game, help);
        final Intent helpIntent = shadowOf(game).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), helpIntent.getComponent().getClassName());
        // Help opened from the game gets no extras.
        assertNull(helpIntent.getExtras());
        assertFalse(game.isFinishing());
        // The help button kept the game open, while the menu button finishes it.
        tap(game, menu);
        assertTrue(game.isFinishing());
    }
}
