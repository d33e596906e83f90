/*
 * Splash screen. A background thread waits about two seconds, then starts DaftarList through an
 * action-string Intent and finishes, so back does not return here. Because the hand-off sits in
 * finally, it still runs if the sleep is interrupted.
 */
package com.meldeto.tvindo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Pembuka extends AppCompatActivity {
  TextView TextApp;
  ImageView imgSplash;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_layout);
        TextApp = findViewById(R.id.text_app);
        imgSplash =findViewById(R.id.img_scre);
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Splash screen pause time
                    while (waited < 2000) {
                        // A single pass: sleep 2000 ms, waited becomes 2000, and the loop ends.
                        sleep(2000);
                        waited += 2000;
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Implicit intent by action name, which resolves only if an activity declares
                    // a matching intent filter.
                    Intent i = new Intent("com.meldeto.tvindo.DaftarList");
                    startActivity(i);
                    finish();
                }
            }
        };
        splashTread.start();
    }


}
