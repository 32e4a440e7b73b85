/*
 * Checks the help screen in its two forms. Opened with a court's extras, it has twelve children:
 * the Let's play sprite first, then four bonus balls each with its label, and a tap on Let's play
 * starts the game with the same four extras and finishes help. Opened with no extras, it has
 * eleven children, none of them a plain sprite, and a tap where the button would stand starts
 * nothing.
 */
package com.solnevel.touch.ball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpActivityTest extends GameTestCase {

    @Test
    public void withExtrasLetsPlayStartsTheGameWithTheSameExtras() {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("COURT", "golf_court.jpg").putExtra("BALL", "golf_gf.png").putExtra("BALL_WIDTH", 207)
                .putExtra("TILEDS", 3);
        final HelpActivity help = launch(HelpActivity.class, intent);
        final Scene scene = scene(help);
        // The balls sit at children 3, 5, 7 and 9, each label right after its ball, and child 11
        // is the leaderboard text.
        assertEquals(12, scene.getChildCount());
        final Entity letsPlay = child(scene, 0);
        final String[] labels = new String[4];
        for (int i = 0; i < 4; i++) {
            assertTrue(child(scene, 3 + 2 * i) instanceof AnimatedSprite);
            labels[i] = ((Text) child(scene, 4 + 2 * i)).getText().toString();
            // Each label stands right of its ball.
            assertTrue(child(scene, 4 + 2 * i).getX() > child(scene, 3 + 2 * i).getX() + 69);
        }
        assertEquals("+2 points|Bomb: game over|Smaller ball|Low gravity", String.join("|", labels));
        final Entity last = child(scene, 11);
        // Let's play is placed below the last text.
        assertTrue("below the leaderboard text", letsPlay.getY() >= last.getY() + last.getHeight());
        tap(help, letsPlay);
        final Intent game = shadowOf(help).getNextStartedActivity();
        assertEquals(AndEngineBallGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("golf_court.jpg", game.getStringExtra("COURT"));
        assertEquals("golf_gf.png", game.getStringExtra("BALL"));
        assertEquals(207, game.getIntExtra("BALL_WIDTH", 0));
        assertEquals(3, game.getIntExtra("TILEDS", 0));
        assertTrue(help.isFinishing());
    }

    @Test
    public void withoutExtrasThereIsNoPlayButton() {
        final HelpActivity help = launch(HelpActivity.class, null);
        final Scene scene = scene(help);
        assertEquals(11, scene.getChildCount());
        for (int i = 0; i < scene.getChildCount(); i++) {
            // The only plain sprite is the play button, so an entity that is a Sprite but not an
            // AnimatedSprite means the button is there.
            assertFalse(child(scene, i) instanceof Sprite && !(child(scene, i) instanceof AnimatedSprite));
        }
        // Where Let's play would stand, below the leaderboard text.
        final Entity last = child(scene, 10);
        // The tap is at the camera's middle x, 300, and 60 px below the last text.
        tap(help, 300, last.getY() + last.getHeight() + 60);
        assertNull(shadowOf(help).getNextStartedActivity());
    }
}
