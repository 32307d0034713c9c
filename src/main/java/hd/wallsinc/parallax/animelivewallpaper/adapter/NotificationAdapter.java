/*
 * Shows notification items in a RecyclerView. Each row is inflated from item_notification, and its
 * two TextViews are looked up once, in the holder. Binding copies the title and message of the
 * NotificationModel at that position. The list is kept by reference, so rows show whatever the
 * caller's list holds when they are bound. ListsTest checks one item's title and message from the
 * server reply to the screen.
 */
package hd.wallsinc.parallax.animelivewallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hd.wallsinc.parallax.animelivewallpaper.R;
import hd.wallsinc.parallax.animelivewallpaper.model.NotificationModel;

import java.util.List;

/**
 * One notification a row: its title above its message.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final List<NotificationModel> listNotifications;
    private final Context context;

    public NotificationAdapter(List<NotificationModel> listNotifications, Context context) {
        this.listNotifications = listNotifications;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With false, the row itself is returned instead of the parent. RecyclerView attaches the
        // row on its own.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, which is the list's size, so get
        // stays in range.
        NotificationModel notification = listNotifications.get(position);
        holder.txtTitle.setText(notification.getTitle());
        holder.txtMessage.setText(notification.getMessage());
    }

    @Override
    public int getItemCount() {
        return listNotifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle;
        private final TextView txtMessage;

        ViewHolder(View itemView) {
            super(itemView);
            // findViewById runs once per holder rather than on every bind. Both ids must exist in
            // item_notification, or the setText calls in onBindViewHolder get null views.
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtMessage = itemView.findViewById(R.id.txtMessage);
        }
    }
}
