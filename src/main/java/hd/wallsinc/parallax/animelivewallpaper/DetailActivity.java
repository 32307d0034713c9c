/*
 * Shows full-size wallpapers in a swipeable pager and applies the visible page as wallpaper.
 * initData reads a start page and a URL list from the launching Intent, then wires four menu
 * buttons. Three of them have Glide download the current page's image as a Bitmap and hand it to
 * WallpaperManager for the home screen, the lock screen or both. The fourth stores the URL in
 * default preferences, turns the auto-change flag off, clears the current wallpaper and opens the
 * system preview for LiveWallpaperService. Every button reads viewPager.getCurrentItem() at click
 * time, so the image used is the page on screen then, not the start page.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.minhvu.base.component.BaseActivity;
import com.minhvu.base.fab.FloatingActionButton;
import com.minhvu.base.fab.FloatingActionMenu;
import com.minhvu.base.libraries.glide.GlideApp;

import hd.wallsinc.parallax.animelivewallpaper.adapter.DetailAdapter;
import hd.wallsinc.parallax.animelivewallpaper.live.LiveWallpaperService;

import java.io.IOException;
import java.util.ArrayList;

public class DetailActivity extends BaseActivity {

    private ImageView btnClose;
    /**
     * Image URLs from the "bigUrl" extra. Pager pages and all four buttons index into this list by
     * pager position.
     */
    private ArrayList<String> mListBigUrl;
    private ViewPager viewPager;
    private FloatingActionMenu fabMenu;
    private FloatingActionButton fabHome;
    private FloatingActionButton fabLive;
    private FloatingActionButton fabLock;
    private FloatingActionButton fabHomeLock;
    private WallpaperManager wpManager;
    private Button btnSet;
    /**
     * Assigned only when the live button saves a URL.
     */
    private SharedPreferences preference;
    /**
     * Start page from the "position" extra, 0 when the extra is absent.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPagerDetail);
        btnClose = findViewById(R.id.btnClose);
        fabHome = findViewById(R.id.fabHome);
        fabLive = findViewById(R.id.fabLive);
        fabLock = findViewById(R.id.fabLock);
        fabHomeLock = findViewById(R.id.fabHomeLock);
        fabMenu = findViewById(R.id.fabMenu);
        // The application context is used so the manager is not tied to this activity.
        wpManager = WallpaperManager.getInstance(getApplicationContext());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        mListBigUrl = intent.getStringArrayListExtra("bigUrl");
        // The Intent must carry "bigUrl", because getStringArrayListExtra returns null when the
        // extra is missing. With an empty list the pager gets no adapter, and the buttons index
        // the list by the current page, so they expect at least one entry.
        if (mListBigUrl.size() > 0) {
            DetailAdapter pagerAdapter = new DetailAdapter(this, mListBigUrl);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fabHomeLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the menu without animation before the download starts.
                fabMenu.close(false);
                // Glide decodes the image at the current page into a Bitmap and delivers it to
                // onResourceReady on the main thread. Only that callback is overridden, so a
                // failed load produces no toast.
                GlideApp.with(DetailActivity.this)
                        .asBitmap()
                        .load(mListBigUrl.get(viewPager.getCurrentItem()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    // API 24 (N) added the overload that takes a crop hint, an
                                    // allowBackup flag and the target screens. Here the null crop
                                    // hint means the whole image, and FLAG_LOCK | FLAG_SYSTEM sets
                                    // home and lock together. Older versions only have the
                                    // single-argument call.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        wpManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
                                    } else {
                                        wpManager.setBitmap(resource);
                                    }

                                    Toast.makeText(getApplicationContext(), "Set Home and Lock Screen Wallpaper", Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    Toast.makeText(getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });

        fabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(false);
                GlideApp.with(DetailActivity.this)
                        .asBitmap()
                        .load(mListBigUrl.get(viewPager.getCurrentItem()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // FLAG_SYSTEM alone targets the home screen only.
                                        wpManager.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM);
                                    } else {
                                        wpManager.setBitmap(resource);
                                    }

                                    Toast.makeText(getApplicationContext(), "Set Home Screen Wallpaper", Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    Toast.makeText(getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });

        fabLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(false);
                GlideApp.with(DetailActivity.this)
                        .asBitmap()
                        .load(mListBigUrl.get(viewPager.getCurrentItem()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // FLAG_LOCK alone targets the lock screen only.
                                        wpManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                                    } else {
                                        // Before N no lock-only call exists, so this branch makes
                                        // the same single-argument setBitmap call as the home
                                        // button.
                                        wpManager.setBitmap(resource);
                                    }
                                    Toast.makeText(getApplicationContext(), "Set Lock Screen Wallpaper", Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    Toast.makeText(getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });

        fabLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(false);
                // The URL is stored before the preview opens, under "urlImage" in default
                // preferences.
                sharedPreferencesImage(mListBigUrl.get(viewPager.getCurrentItem()));
                // Writes false to "isChecked" in the "AutoChangeWallpaper" file.
                AutoChangeWallpaper(false);
                try {
                    // Resets the static wallpaper to the system default. If this throws, the
                    // exception is only logged and the live preview is still tried.
                    clearWallpaper();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {

                    // Opens the system preview for LiveWallpaperService. Any exception, such as no
                    // activity handling the action, shows the failure toast.
                    startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(DetailActivity.this, LiveWallpaperService.class))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * commit writes synchronously, so the URL is on disk before the live wallpaper preview starts.
     */
    private void sharedPreferencesImage(String itemImage) {
        preference = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("urlImage", itemImage);
        editor.commit();
    }
    /**
     * Stores the flag with commit in its own "AutoChangeWallpaper" file, not in the default
     * preferences that hold "urlImage".
     */
    public void AutoChangeWallpaper(boolean isChecked) {
        SharedPreferences shared = getSharedPreferences("AutoChangeWallpaper", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("isChecked", isChecked);
        editor.commit();
    }
    @Override
    protected void initToolbar() {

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



    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }
}
