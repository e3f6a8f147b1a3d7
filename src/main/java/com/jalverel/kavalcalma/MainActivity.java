/*
 * Inflates activity_main, finds btnoyna and gives it a click listener that starts oynatmaekrani
 * with an explicit intent, so every click opens a new playing screen.
 */
package com.jalverel.kavalcalma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen. Its one button opens the playing screen, and the playing screen's exit dialog
 * comes back here.
 */
public class MainActivity extends Activity {

    private Button btnoyna;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The lookup must follow setContentView, because before the layout is set there is no
        // btnoyna to find.
        btnoyna=findViewById(R.id.btnoyna);
        btnoyna.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, oynatmaekrani.class));
            }
        });
    }
}
