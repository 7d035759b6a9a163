/*
 * Shows a waiting layout for 7 seconds and then opens profile_screen.
 */
package com.telnono.fm.fmwa.number.latest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class loading_screen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_gold);
        // Nothing cancels this callback, so profile_screen starts even if this screen has been
        // left earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Open the profile screen after 7 seconds
                Intent intent=new Intent(loading_screen.this,profile_screen.class);
                startActivity(intent);
            }
        }, 7000);
    }
}
