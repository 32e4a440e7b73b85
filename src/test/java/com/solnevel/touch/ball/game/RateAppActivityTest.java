/*
 * Checks the rating screen, where rate sets the stars and presses submit. Four stars or more open
 * a dialog: its Go button starts a market view of the app, and its negative button only closes.
 * Fewer stars thank with a toast at once. Every path finishes the activity, and wherever the tests
 * check, the result is RESULT_OK.
 */
package com.solnevel.touch.ball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RateAppActivityTest extends GameTestCase {

    private static RateAppActivity rate(final float stars) {
        final RateAppActivity activity = launch(RateAppActivity.class, null);
        ((RatingBar) activity.findViewById(R.id.rating)).setRating(stars);
        activity.findViewById(R.id.submit_button).performClick();
        return activity;
    }

    @Test
    public void fourStarsOrMoreOfferTheStoreAndGoOpensIt() {
        final RateAppActivity activity = rate(5);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Go", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the started activity is read.
        idle(0);
        final Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market link is built from the app's package name.
        assertEquals("market://details?id=com.solnevel.touch.ball.game", store.getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void goWithNoStoreStillCloses() {
        // With activity checks on, Robolectric's startActivity throws when no activity handles the
        // intent, so Go finds no store. The activity must still thank the user and close.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        final RateAppActivity activity = rate(4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noThanksOnlyCloses() {
        final RateAppActivity activity = rate(4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        // The negative button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void belowFourStarsThanksWithAToastAndCloses() {
        final RateAppActivity activity = rate(3.5f);
        // 3.5 is under four, so no dialog was built at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
