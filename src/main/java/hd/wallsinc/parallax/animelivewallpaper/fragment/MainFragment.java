/*
 * Inflates fragment_main and makes the fragment itself the click listener of both buttons, so
 * onClick tells the buttons apart by view id alone.
 */
package hd.wallsinc.parallax.animelivewallpaper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import hd.wallsinc.parallax.animelivewallpaper.BoxActivity;
import hd.wallsinc.parallax.animelivewallpaper.NotificationActivity;
import hd.wallsinc.parallax.animelivewallpaper.R;

/**
 * The main screen: one button opens the wallpaper list, the other the notifications.
 */
public class MainFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        view.findViewById(R.id.btnBox).setOnClickListener(this);
        view.findViewById(R.id.btnNotification).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any view that is not btnBox opens NotificationActivity, so a third view wired to this
        // listener would open notifications as well.
        startActivity(new Intent(getActivity(),
                view.getId() == R.id.btnBox ? BoxActivity.class : NotificationActivity.class));
    }
}
