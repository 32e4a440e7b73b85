/*
 * Checks the court menu, whose layer holds four court buttons, each followed by its ball sprite,
 * and a help button last. A court tap finishes the menu and starts the game with that court's four
 * extras. The very first court tap opens help with those extras instead, and later menus go
 * straight to the game. The help button opens help with no extras, keeps the menu open and leaves
 * the first-game help unused. Another test checks that each ball circles its button.
 */
package com.solnevel.touch.ball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class CourtMenuActivityTest extends GameTestCase {

    /**
     * A missing int extra reads as 0 and fails the width and tile checks.
     */
    private static void assertCourt(final Intent intent, final String court, final String ball, final int width,
            final int tiles) {
        assertEquals(court, intent.getStringExtra("COURT"));
        assertEquals(ball, intent.getStringExtra("BALL"));
        assertEquals(width, intent.getIntExtra("BALL_WIDTH", 0));
        assertEquals(tiles, intent.getIntExtra("TILEDS", 0));
    }

    @Test
    public void firstGameButtonEverOpensHelpAndLaterOnesTheGame() {
        CourtMenuActivity menu = launch(CourtMenuActivity.class, null);
        final Entity layer = child(scene(menu), 1);
        // Soccer, basketball, golf and baseball buttons, each followed by its ball, then Help.
        assertEquals(9, layer.getChildCount());
        // Child 2 is the basketball button, the second button, because every button is followed by
        // its ball.
        tap(menu, child(layer, 2));
        final Intent help = shadowOf(menu).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // This first court tap of the test opens help, which is given the court's extras to carry
        // on to the game.
        assertCourt(help, "basketball_court.jpg", "basketball_gf.png", 1035, 15);
        assertTrue(menu.isFinishing());

        final String[][] courts = { { "soccer-field.jpg", "ball.png", "414", "6" },
                { "basketball_court.jpg", "basketball_gf.png", "1035", "15" },
                { "golf_court.jpg", "golf_gf.png", "207", "3" }, { "baseball_court.jpg", "baseball_gf.png", "966", "14" } };
        // Each fresh menu now opens the game, so the first-game help is remembered across
        // launches. Index 2 * i picks court i.
        for (int i = 0; i < 4; i++) {
            menu = launch(CourtMenuActivity.class, null);
            tap(menu, child(child(scene(menu), 1), 2 * i));
            final Intent game = shadowOf(menu).getNextStartedActivity();
            assertEquals(AndEngineBallGameActivity.class.getName(), game.getComponent().getClassName());
            assertCourt(game, courts[i][0], courts[i][1], Integer.parseInt(courts[i][2]), Integer.parseInt(courts[i][3]));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void eachBallCirclesItsButtonOnceInTwoSeconds() {
        final CourtMenuActivity menu = launch(CourtMenuActivity.class, null);
        final Entity layer = child(scene(menu), 1);
        final int tile = ((AnimatedSprite) child(layer, 1)).getCurrentTileIndex();
        // One second is half of the two-second lap.
        idle(1);
        for (int i = 0; i < 4; i++) {
            final Entity button = child(layer, 2 * i);
            final Entity ball = child(layer, 2 * i + 1);
            // Half a lap from the top-left corner: the bottom-right one.
            assertEquals(button.getX() + button.getWidth() + 1, ball.getX(), 25);
            assertEquals(button.getY() + button.getHeight() + 1, ball.getY(), 25);
        }
        // The ball also steps through its tiles as it moves.
        assertNotEquals(tile, ((AnimatedSprite) child(layer, 1)).getCurrentTileIndex());
    }

    @Test
    public void helpButtonOpensHelpWithoutExtrasAndKeepsTheMenu() {
        final CourtMenuActivity menu = launch(CourtMenuActivity.class, null);
        // Child 8, the ninth, is the help button.
        tap(menu, child(child(scene(menu), 1), 8));
        final Intent help = shadowOf(menu).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertNull(help.getExtras());
        assertFalse(menu.isFinishing());
        // The help button does not use up the first-game help.
        tap(menu, child(child(scene(menu), 1), 0));
        assertEquals(HelpActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
