package com.solnevel.touch.ball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuActivityTest extends GameTestCase {

    @Test
    public void launcherOpensTheMenuWithItsButtonsAndFourBalls() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        final MenuActivity menu = (MenuActivity) launch(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MenuActivity.class), launch);
        assertNotNull(ScoreloopManagerSingleton.get());
        final AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());

        final Scene scene = scene(menu);
        assertNotNull(scene.getBackground());
        final Entity buttons = child(scene, 1);
        assertEquals(3, buttons.getChildCount());
        assertTrue(child(buttons, 0).getX() < 0);
        idle(6.5);
        assertEquals(300 - 140, child(buttons, 0).getX(), 0.01);
        final Entity faces = child(scene, 0);
        // Four walls, then the balls: three so far at 6.5 s, the fourth at 8 s and no more.
        assertEquals(4 + 3, faces.getChildCount());
        idle(4);
        assertEquals(4 + 4, faces.getChildCount());
        int[] tiles = new int[4];
        for (int i = 0; i < 4; i++) {
            tiles[i] = ((org.andengine.opengl.texture.region.TiledTextureRegion) ((AnimatedSprite) child(faces, 4 + i))
                    .getTextureRegion()).getTileCount();
        }
        org.junit.Assert.assertArrayEquals(new int[] { 6, 3, 15, 14 }, tiles);
    }
}
