// Stand-in for Scoreloop's client (com.scoreloop.client.android), a game server that can't be had here: shows the
// board named by the "leaderboard" extra (0 global, 3 local; both are this device's scores here), highest first.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class LeaderboardsScreenActivity extends Activity {
    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final LinearLayout board = new LinearLayout(this);
        board.setOrientation(LinearLayout.VERTICAL);
        final TextView title = new TextView(this);
        title.setText(this.getIntent().getIntExtra("leaderboard", 0) == 0 ? "Global leaderboard" : "Local leaderboard");
        board.addView(title);
        int rank = 1;
        for (final Double score : ScoreloopManagerSingleton.get().getScores()) {
            final TextView row = new TextView(this);
            row.setText(rank++ + ". " + score.longValue());
            board.addView(row);
        }
        final ScrollView scrollView = new ScrollView(this);
        scrollView.addView(board);
        this.setContentView(scrollView);
    }
}
