/*
 * Rows come from R.layout.item_box, and the root of each row is used directly as the ImageView.
 * Glide fills each row from its URL every time the row is bound. A tap sends DetailActivity the
 * list as the ArrayList extra "bigUrl" and the tapped index as the int extra "position", the same
 * two keys DetailActivityTest builds its intents with.
 */
package hd.wallsinc.parallax.animelivewallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minhvu.base.libraries.glide.GlideApp;

import hd.wallsinc.parallax.animelivewallpaper.DetailActivity;
import hd.wallsinc.parallax.animelivewallpaper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One image a row. A tap opens DetailActivity on that image, with the whole list to page through.
 */
public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.ViewHolder> {
    private final List<String> listUrl;
    private final Context context;

    public BoxAdapter(List<String> listUrl, Context context) {
        this.listUrl = listUrl;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false returns the inflated row rather than the parent, which the ViewHolder
        // needs because it casts that view to ImageView. RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_box, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GlideApp.with(context).load(listUrl.get(position)).into(holder.imageBox);
        holder.imageBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailActivity.class);
                // putStringArrayListExtra takes an ArrayList, so the list, which may be any List,
                // is copied into one at the moment of the tap.
                intent.putStringArrayListExtra("bigUrl", new ArrayList<>(listUrl));
                // This is the position captured when the row was bound. ListsTest taps the second
                // row and expects 1 here.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listUrl.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageBox;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast needs the root of item_box to be an ImageView; otherwise creating a holder
            // throws ClassCastException.
            imageBox = (ImageView) itemView;
        }
    }
}
