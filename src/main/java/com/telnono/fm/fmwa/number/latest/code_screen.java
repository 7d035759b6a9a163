/*
 * Shows a waiting layout and, after 7 seconds, opens verify_screen with a random code in the form
 * "NNN-NNN" as the extra "sms".
 */
package com.telnono.fm.fmwa.number.latest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class code_screen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_code);
        // Math.random is in [0,1), so first is in 100..865 and second is in 100..998; for example,
        // 0.5 gives 383+100=483 and 449+100=549, so the code is "483-549".
        final int first = (int) (Math.random() * 766d) + 100;
        final int second = (int) (Math.random() * 899d) + 100;

        // The delayed task is posted to the main thread's Handler; it still fires if the user
        // leaves before 7 seconds pass, because nothing removes it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Open the verification screen after 7 seconds
                Intent intent=new Intent(code_screen.this,verify_screen.class);
                intent.putExtra("sms",first+"-"+second);
                startActivity(intent);
            }
        }, 7000);
    }
}
