/*
 * Collects a star rating and branches on it. A rating of 4 or more opens a dialog offering the
 * store page, and anything lower shows a thank-you toast and closes. The result is set to
 * RESULT_OK before any choice, so every path ends with that result.
 */
package com.solnevel.touch.ball.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

public class RateAppActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate);
        final RatingBar ratingBar = findViewById(R.id.rating);
        Button submitButton = findViewById(R.id.submit_button);
        // Set before the button is wired, so closing by any route, including Back, still reports
        // OK.
        this.setResult(RESULT_OK);

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                float ratingValue = ratingBar.getRating();
                // The threshold is inclusive: 4.0 opens the dialog, while 3.5 gets the toast and
                // closes.
                if (ratingValue >= 4) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RateAppActivity.this);
                    builder.setTitle(getString(R.string.thankYou));
                    builder.setMessage(getString(R.string.weWouldReally));

                    builder.setPositiveButton(getString(R.string.go), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            // The market URI is built from this app's own package name;
                            // startActivity throws ActivityNotFoundException when nothing handles
                            // it.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                // No store on this device: thank for the rating as lower ratings do.
                                Toast.makeText(getApplicationContext(), getString(R.string.thankYouForYourRating), Toast.LENGTH_SHORT).show();
                            }
                            // Finishes whether or not the store opened, so the rating screen never
                            // stays behind the store.
                            finish();
                        }
                    });

                    builder.setNegativeButton(getString(R.string.noThanks), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            // Declining also closes the screen; the dialog is dismissed first so
                            // it does not outlive the activity.
                            finish();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Toast.makeText(RateAppActivity.this.getApplicationContext(), getString(R.string.thankYouForYourRating), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates, so a configuration change changes no behaviour here.
        super.onConfigurationChanged(newConfig);
    }
}
