/*
 * Shows a list of notifications fetched once from Repository, with a button that closes the
 * screen. initView binds the button, the RecyclerView and the progress bar, which initData then
 * uses, so initView must have run first. initData wires the button and starts the request. Its
 * callback builds a NotificationAdapter over the returned data.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minhvu.base.android.BaseButton;
import com.minhvu.base.component.BaseActivity;
import com.minhvu.base.services.api.ApiCallBack;
import com.minhvu.base.services.api.ApiResponse;

import hd.wallsinc.parallax.animelivewallpaper.adapter.NotificationAdapter;
import hd.wallsinc.parallax.animelivewallpaper.api.Repository;
import hd.wallsinc.parallax.animelivewallpaper.model.NotificationModel;

import java.util.List;

public class NotificationActivity extends BaseActivity {

    private BaseButton btnMainFragment;
    private List<NotificationModel> listNotifications;
    /**
     * Created only in the success callback; it stays null until data arrives.
     */
    private  NotificationAdapter notificationAdapter;
    private RecyclerView recycler_notification;
    private ProgressBar progressBar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btnMainFragment = findViewById(R.id.btnMainFragment);
        recycler_notification = findViewById(R.id.recycler_notification);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        btnMainFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getNotification();
    }

      /**
       * Calls finish after the default back handling so the screen closes on back.
       */
      @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initToolbar() {

    }
    /**
     * Each call creates its own Repository and returns at once; the list is filled later in
     * onComplete. Another call replaces the adapter rather than adding items.
     */
    private void getNotification(){
        Repository repositoryApi = new Repository();
        repositoryApi.getAllNotification(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse result) {
                // The bar is hidden once the answer arrives. On failure the list stays empty.
                progressBar.setVisibility(View.GONE);
                if(result.isSuccess()){
                    NotificationModel notificationModel = (NotificationModel) result.getData();
                    // A successful response with a null model or a null list is handled like a
                    // failure: the list stays empty.
                    if ( notificationModel != null && notificationModel.getData() != null){
                        // The adapter gets the base context rather than the activity.
                        notificationAdapter = new NotificationAdapter(notificationModel.getData(),NotificationActivity.this.getBaseContext());
                        // A LinearLayoutManager with only a context lays items out vertically.
                        recycler_notification.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                        // Animates items as they are added, removed or changed.
                        recycler_notification.setItemAnimator(new DefaultItemAnimator());
                        recycler_notification.setAdapter(notificationAdapter);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }

}
