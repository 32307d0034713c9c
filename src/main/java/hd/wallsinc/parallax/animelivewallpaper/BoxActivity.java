/*
 * Shows a close button and a vertical list of box wallpapers loaded once from Repository. initView
 * binds the three views that initData then uses, so initView must have run before initData.
 * initData wires the close button and starts the single request. Its callback builds a BoxAdapter
 * over the returned list and attaches it to the RecyclerView.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minhvu.base.android.BaseButton;
import com.minhvu.base.component.BaseActivity;
import com.minhvu.base.services.api.ApiCallBack;
import com.minhvu.base.services.api.ApiResponse;

import hd.wallsinc.parallax.animelivewallpaper.adapter.BoxAdapter;
import hd.wallsinc.parallax.animelivewallpaper.api.Repository;
import hd.wallsinc.parallax.animelivewallpaper.model.BoxModel;

/**
 * Lists box wallpapers fetched through Repository. Nothing is shown until the response arrives,
 * which hides the progress bar.
 */
public class BoxActivity extends BaseActivity {

    private BaseButton btnClose;
    private ProgressBar progressBar;
    private RecyclerView recyclerBox;
    /**
     * Created only inside the success callback, so it stays null until a response with data
     * arrives.
     */
    private BoxAdapter boxAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_box;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerBox = findViewById(R.id.recyclerBox);
        btnClose = findViewById(R.id.btnClose);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBoxWallpaper();
    }

    /**
     * Each call makes its own Repository and returns at once; the result arrives later in
     * onComplete. A call that succeeds with data replaces the adapter and layout manager, so
     * calling it again rebuilds the list rather than adding to it.
     */
    public void getBoxWallpaper() {
        Repository repository = new Repository();
        repository.getBoxWallpaper(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse apiResponse) {
                // The bar is hidden once the answer arrives. A failed response leaves the list
                // empty.
                progressBar.setVisibility(View.GONE);
                if (apiResponse.isSuccess()) {
                    BoxModel boxModel = (BoxModel) apiResponse.getData();
                    // A successful response whose model or list is null is handled like a failure:
                    // the bar is already gone and the list stays empty.
                    if (boxModel != null && boxModel.getData() != null) {
                        boxAdapter = new BoxAdapter(boxModel.getData() ,BoxActivity.this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(),RecyclerView.VERTICAL, false);
                        recyclerBox.setLayoutManager(layoutManager);
                        // Tells the RecyclerView that changes to the adapter's contents do not
                        // change its own size, so it can skip a full relayout.
                        recyclerBox.setHasFixedSize(true);
                        recyclerBox.setAdapter(boxAdapter);
                        boxAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public int getToolbarId() {
        // Returns 0 as the toolbar id; the toolbar hooks in this class do nothing.
        return 0;
    }

}
