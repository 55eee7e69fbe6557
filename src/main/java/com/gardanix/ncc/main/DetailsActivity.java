/*
 * A splash-style screen that blinks three text lines and slides in three others, then opens
 * HomeActivity when the main layout is tapped. It runs entirely in onCreate and keeps no state
 * between calls.
 */
package com.gardanix.ncc.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a screen of animated text lines, and a tap anywhere on the main layout opens
 * HomeActivity. SPLASH_TIME_OUT is never read here, so nothing leaves this screen on a timer.
 */
public class DetailsActivity extends Activity {

    private static  int SPLASH_TIME_OUT = 5000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_details);
        // This single Animation instance drives txt2, txt4 and txt6, so all three move in step.
        // The same holds for blinkAnim on txt1, txt3 and txt5.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.text_animation);
        myAnim.reset();
        Animation blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink );
        blinkAnim.reset();
        TextView txt1 = (TextView) findViewById(R.id.txt1);
        // Clearing any running animation first means startAnimation begins the shared animation
        // from its start on this view.
        txt1.clearAnimation();
        txt1.startAnimation(blinkAnim);


        TextView txt3 = (TextView) findViewById(R.id.txt3);
        txt3.clearAnimation();
        txt3.startAnimation(blinkAnim);


        TextView txt5 = (TextView) findViewById(R.id.txt5);
        txt5.clearAnimation();
        txt5.startAnimation(blinkAnim);


        TextView txt2 = (TextView) findViewById(R.id.txt2);
        txt2.clearAnimation();
        txt2.startAnimation(myAnim);


        TextView txt4 = (TextView) findViewById(R.id.txt4);
        txt4.clearAnimation();
        txt4.startAnimation(myAnim);

        TextView txt6 = (TextView) findViewById(R.id.txt6);
        txt6.clearAnimation();
        txt6.startAnimation(myAnim);


        // Each tap starts a new HomeActivity without finishing this one, so Back returns here and
        // repeated taps stack several copies.
        LinearLayout liLayout = (LinearLayout) findViewById(R.id.mainLiLayout);
        liLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DetailsActivity.this, HomeActivity.class);
                startActivity(i);
            }
        });
    }
}
