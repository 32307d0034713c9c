/*
 * Feeds a ViewPager. Each page is an ImageView built in code, loaded by Glide from the URL at its
 * position, added to the pager's container and returned as that page's key. destroyItem removes
 * that same view when the pager drops the page.
 */
package hd.wallsinc.parallax.animelivewallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.minhvu.base.libraries.glide.GlideApp;

import java.util.ArrayList;

/**
 * One page an image URL, each shown in its own ImageView.
 */
public class DetailAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> listUrl;

    public DetailAdapter(Context context, ArrayList<String> listUrl) {
        this.context = context;
        this.listUrl = listUrl;
    }

    @Override
    public int getCount() {
        return listUrl.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the key, so a view belongs to a key only
        // when both are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        GlideApp.with(context).load(listUrl.get(position)).into(imageView);
        // The view has to be in the container before it is returned, because the pager shows only
        // views its container holds, and destroyItem later removes this exact view.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
