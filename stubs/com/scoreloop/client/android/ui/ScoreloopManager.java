// Stand-in for Scoreloop's client (com.scoreloop.client.android), a game server and sign-in that can't be had here:
// the scores that games end with are kept on this device's board, and the terms of service are asked once with a
// dialog, the answer remembered.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.scoreloop.client.android.core.model.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScoreloopManager {
    private static final String PREFERENCES = "scoreloop";
    private static final String SCORES = "scores";
    private static final String TERMS_ACCEPTED = "terms_accepted";

    private final SharedPreferences mPreferences;

    ScoreloopManager(final Context pContext) {
        this.mPreferences = pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * pMode is ignored in this stub, so scores of every mode go on the one list.
     */
    public void onGamePlayEnded(final Double pScore, final Integer pMode) {
        final String scores = this.mPreferences.getString(SCORES, "");
        this.mPreferences.edit().putString(SCORES, scores.isEmpty() ? "" + pScore : scores + "," + pScore).commit();
    }

    /** The board's scores, highest first. */
    public List<Double> getScores() {
        final List<Double> scores = new ArrayList<Double>();
        for (final String score : this.mPreferences.getString(SCORES, "").split(",")) {
            if (!score.isEmpty()) {
                scores.add(Double.valueOf(score));
            }
        }
        Collections.sort(scores, Collections.reverseOrder());
        return scores;
    }

    public void askUserToAcceptTermsOfService(final Activity pActivity, final Continuation<Boolean> pContinuation) {
        if (this.mPreferences.contains(TERMS_ACCEPTED)) {
            pContinuation.withValue(this.mPreferences.getBoolean(TERMS_ACCEPTED, false), null);
            return;
        }
        final DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface pDialog, final int pWhich) {
                final boolean accepted = pWhich == DialogInterface.BUTTON_POSITIVE;
                ScoreloopManager.this.mPreferences.edit().putBoolean(TERMS_ACCEPTED, accepted).commit();
                pContinuation.withValue(accepted, null);
            }
        };
        new AlertDialog.Builder(pActivity).setTitle("Terms of service")
                .setMessage("Accept the terms of service to take part in the leaderboards.")
                .setPositiveButton("Accept", answer).setNegativeButton("Decline", answer).setCancelable(false).show();
    }
}
