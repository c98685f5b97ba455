/*
 * Never sets a layout. It reads one intent flag, acts on it, and finishes within onCreate.
 */
package com.melvalia.videos.jakas.admanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvalia.videos.jakas.Activity.TekMainActivity;

/**
 * The launcher. Started plainly it opens the main screen; started with is_exit (Back on the main
 * screen) it shows a full-screen ad if one is ready, and finishing it ends the app.
 */
public class AdSplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to false, so the plain launcher-icon intent takes the
        // forwarding branch.
        if (getIntent().getBooleanExtra("is_exit", false)) {
            AppUtils.viewNowFullScreenAd(getApplicationContext());
        } else {
            startActivity(new Intent(AdSplash.this, TekMainActivity.class));
        }
        // Runs on both paths, so this screen never stays on the back stack. On the exit path
        // nothing is started, so finishing here closes the app.
        finish();
    }
}
