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
        double random1 = Math.random() * 766d;int random = (int) random1 + 100;
        double random2 = Math.random() * 899d;int random3 = (int) random2 + 100;
        final int r1 = random;

        final int r3 = random3;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Open the verification screen after 7 seconds
                Intent intent=new Intent(code_screen.this,verify_screen.class);
                intent.putExtra("sms",r1+"-"+r3);
                startActivity(intent);
            }
        }, 7000);
    }
}
