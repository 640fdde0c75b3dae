/*
 * Shows a list of image URLs from the starting Intent in a pager, with a page counter and a save
 * button. The extras IMAGE_URLS and POSITION are read before the views exist. initViewModel then
 * builds one BigImageFragment per URL and sets the start page and counter, and onPageSelected
 * keeps currentPosition in step with swipes. Saving first checks the write-storage permission and
 * requests it with code 111 if needed. ImageSaveTask then downloads through Glide, copies the file
 * to the save directory, tells the media scanner and toasts on success, while savingState stops a
 * page from being saved twice at once.
 */
package com.fenlelia.vip.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.stetho.common.LogUtil;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.ui.fragment.BigImageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import constants.AppConstants;

import app.util.FileUtils;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import toast.ToastUtils;

public class ImageViewPagerActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = ImageViewPagerActivity.class.getSimpleName();
    private List<String> imageUrls = new ArrayList<>();
    private List<BigImageFragment> fragments = new ArrayList<>();
    TextView counterText;
    ViewPager viewPager;
    TextView saveButton;
    // page index -> whether a save of that page is in progress
    private Map<Integer, Boolean> savingState = new HashMap<>();
    RelativeLayout rootLayout;

    /**
     * Index of the page on screen; it is seeded from the POSITION extra and updated by
     * onPageSelected, and it picks the URL that saveCurrentImage saves.
     */
    private int currentPosition;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("IMAGE_URLS");
        currentPosition = intent.getIntExtra("POSITION", 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_image_view_pager;
    }

    @Override
    protected void initData() {
        // saveButton must already have been found by findViews when this runs.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission the click only starts the request; the save itself then
                // happens in onRequestPermissionsResult once the permission is granted.
                if (ContextCompat.checkSelfPermission(ImageViewPagerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else {
                    try {
                        saveCurrentImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        // Each index also gets a false entry in savingState, which saveCurrentImage relies on when
        // it unboxes the flag.
        for (int i = 0; i < imageUrls.size(); i++) {
            String imageUrl = imageUrls.get(i);
            BigImageFragment fragment = new BigImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", imageUrl);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            savingState.put(i, false);
        }
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentPosition);
        // The counter is set directly for the starting page rather than left to the page listener.
        updateCounter(currentPosition);
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).statusBarColor(ColorResources.black).navigationBarColor(getNavigationBarColorRes()).init();
    }

    @Override
    protected void findViews() {
        viewPager = (ViewPager) findViewDirect(IdRes2.view_pager);
        counterText = (TextView) findViewDirect(IdRes2.tv_image_index);
        saveButton = (TextView) findViewDirect(IdRes2.tv_save);
        rootLayout = (RelativeLayout) findViewDirect(IdRes2.rl_root);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateCounter(position);
    }

    private void saveCurrentImage() {
        String url = imageUrls.get(currentPosition);
        Boolean isSaving = savingState.get(currentPosition);
        // A second tap on the same page while its task runs finds true and does nothing; other
        // pages have their own flags and can start their own tasks.
        if (!isSaving) {
            savingState.put(currentPosition, true);
            new ImageSaveTask(currentPosition).execute(url);
        }
    }

    /**
     * As an inner class it reaches the activity for Glide, sendBroadcast and savingState. position
     * is captured at creation, so the flag cleared later belongs to the page that started the save
     * even if the user has swiped away.
     */
    class ImageSaveTask extends AsyncTask<String, Integer, Void> {

        private int position;
        /**
         * Written in doInBackground and read in onPostExecute; it stays false if any step throws.
         */
        private boolean saved;

        public ImageSaveTask(int position) {
            this.position = position;
        }

        @Override
        protected Void doInBackground(String... params) {
            String imageUrl = params[0];
            // get() blocks this worker thread until Glide has the file in its cache, which is why
            // this work runs in an AsyncTask.
            try {
                // Integer.MIN_VALUE requests the original image size
                File cacheFile = com.bumptech.glide.Glide
                        .with(ImageViewPagerActivity.this)
                        .download(imageUrl)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                String path = cacheFile.getAbsolutePath();
                long time = System.currentTimeMillis();
                String suffix = FileUtils.getSuffix(path);
                // The file is named by the current millisecond count followed by whatever
                // FileUtils.getSuffix takes from the cache path.
                String fileName = time + suffix;
                File saveFile = new File(FileUtils.getSaveDir(""), fileName);
                saved = FileUtils.copyFile(cacheFile, saveFile);
                // Asks the media scanner to index the new file so it appears to gallery apps; this
                // is sent even when copyFile returned false.
                Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File(saveFile.getPath())));
                sendBroadcast(localIntent);
            } catch (Exception e) {
                // Any failure is only logged; onPostExecute still runs and clears the flag.
                LogUtil.e(TAG, e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread. The flag is always cleared; the saved toast is shown only
            // when the copy succeeded.
            savingState.put(position, false);
            if (saved) {
                ToastUtils.show(AppConstants.IMAGE_SAVED_TEXT);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            LogUtil.i(TAG, "progress: " + values[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 111 is the request code used by both requestPermissions calls below.
        if (requestCode == 111) {
            // Only one permission was asked for, so exactly one granted result counts as success,
            // and the save the click wanted runs now.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    saveCurrentImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Snackbar.make(rootLayout, AppConstants.PERMISSION_DENIED_TEXT, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    private void requestStoragePermission() {
        // After an earlier denial, an indefinite Snackbar explains the need and only its action
        // button re-requests; otherwise a short hint is shown and the request is made at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(rootLayout, AppConstants.STORAGE_PERMISSION_RATIONALE, Snackbar.LENGTH_INDEFINITE).setAction(AppConstants.PERMISSION_ACTION_TEXT, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(ImageViewPagerActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            111);
                }
            }).show();
        } else {
            Snackbar.make(rootLayout, AppConstants.STORAGE_PERMISSION_HINT, Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }
    }

    private void updateCounter(int position) {
        // Shown one-based: position 0 of 5 URLs reads 1/5.
        counterText.setText((position + 1) + "/" + imageUrls.size());
    }

    /**
     * Serves the fragments built in initViewModel, so page count and order follow imageUrls.
     */
    class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
