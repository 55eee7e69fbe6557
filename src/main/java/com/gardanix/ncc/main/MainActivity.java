/*
 * The launch screen: two slogan texts blink together, and a tap on the root layout opens
 * HomeActivity. All setup happens in onCreate.
 */
package com.gardanix.ncc.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The launch screen: the blinking texts run until the user taps, then HomeActivity opens.
 * SPLASH_TIME_OUT is never read, so there is no automatic timeout.
 */
public class MainActivity extends Activity {
    private static  int SPLASH_TIME_OUT = 7000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.mainLayout);
        ImageView logo = (ImageView) findViewById(R.id.logo);
        ImageView logo1 = (ImageView) findViewById(R.id.logo1);
        ImageView logo2 = (ImageView) findViewById(R.id.logo2);
        ImageView logo3 = (ImageView) findViewById(R.id.logo3);

        TextView unityTxt = (TextView) findViewById(R.id.unitytxt);
        TextView nationTxt = (TextView) findViewById(R.id.nationtxt);

        // One Animation instance is shared by both texts, so they blink in step.
        Animation blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink );
        blinkAnim.reset();
        unityTxt.clearAnimation();
        unityTxt.startAnimation(blinkAnim);
        nationTxt.clearAnimation();
        nationTxt.startAnimation(blinkAnim);

        // The listener is on the root layout, so a tap anywhere on the screen opens HomeActivity.
        // This screen is not finished, so Back returns to it.
        mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, HomeActivity.class);
                startActivity(i);
            }
        });
    }
}
