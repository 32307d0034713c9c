/*
 * Shows a full-screen splash with a slide-in animation, increments the "countrate" launch counter
 * in "RateWallpaper" that MainActivity checks, and opens MainActivity after about three seconds. A
 * background thread does the waiting. onDestroy interrupts that thread, so a splash that is closed
 * early does not open MainActivity.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    private Thread mThread;
    private Animation frombottom;
    private LinearLayout textsplash;
    private int rate=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // The counter defaults to 0 here, so the first launch stores 1 and MainActivity, which
        // defaults to 1, shows no dialog. The next launch stores 2.
        rate = checkRate();
        rate++;
        updateRate(rate);
        frombottom= AnimationUtils.loadAnimation(this,R.anim.frombottom);
        textsplash=findViewById(R.id.textsplash);
        textsplash.startAnimation(frombottom);
        mThread= new Thread(){
            @Override
            public void run() {
                super.run();
                // 30 sleeps of 100 ms come to about 3000 ms. An interrupt (the splash was
                // destroyed) ends the thread without opening MainActivity.
                for (int i = 0; i < 3000; i += 100) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Runs on the background thread. finish comes first so the splash is not left in
                // the back stack under MainActivity.
                finish();
                Intent intent= new Intent(SplashActivity.this,MainActivity.class);
                // Suppresses the transition animation into MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        };
        mThread.start();
    }

    @Override
    protected void onDestroy() {
        mThread.interrupt();
        super.onDestroy();
    }
    public void updateRate(int number){
        SharedPreferences preferences = getSharedPreferences("RateWallpaper", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("countrate",number);
        editor.commit();
    }
    /**
     * Reads with a default of 0; MainActivity's copy of this method defaults to 1.
     */
    public int  checkRate(){
        SharedPreferences sharedPreferences = getSharedPreferences("RateWallpaper", MODE_PRIVATE);
        int count = sharedPreferences.getInt("countrate", 0);
        return count;
    }
}
