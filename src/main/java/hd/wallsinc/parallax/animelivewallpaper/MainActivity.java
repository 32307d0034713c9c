/*
 * Hosts MainFragment in the R.id.viewpager container and may show a rating dialog. initData reads
 * the "countrate" launch counter from the "RateWallpaper" preferences, which SplashActivity
 * increments. When the counter is above 1, initData shows ViewDialog and resets the counter to 1.
 * After a launch through the splash, only the very first launch skips the dialog: the first stores
 * 1, later launches push 1 to 2.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.minhvu.base.component.BaseActivity;

import hd.wallsinc.parallax.animelivewallpaper.adapter.ViewDialog;
import hd.wallsinc.parallax.animelivewallpaper.fragment.MainFragment;

public class MainActivity extends BaseActivity {
    private FrameLayout viewPager;
    private int checkrate=1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager=findViewById(R.id.viewpager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        checkrate = checkRate();
        // Example: the second launch finds 2, shows the dialog and writes 1, so the next splash
        // raises it to 2 again.
        if (checkrate > 1){
            ViewDialog alert = new ViewDialog();
            alert.showDialog(MainActivity.this);
            updateRate(1);
        }

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        replaceFragment(R.id.viewpager,new MainFragment(),false);
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    public int  checkRate(){
        SharedPreferences sharedPreferences = getSharedPreferences("RateWallpaper", MODE_PRIVATE);
        // The default here is 1, while SplashActivity defaults to 0, so with nothing stored no
        // dialog appears.
        int count = sharedPreferences.getInt("countrate", 1);
        return count;
    }
    public void updateRate(int number){
        SharedPreferences preferences = getSharedPreferences("RateWallpaper", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("countrate",number);
        editor.commit();
    }


    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

}
