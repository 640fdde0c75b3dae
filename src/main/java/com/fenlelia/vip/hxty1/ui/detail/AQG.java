/*
 * Shows the IMG_ARRAY pictures in a ViewPager with a "position/total" label. It opens on a clamped
 * IMG_INDEX and closes on a tap. The label is set once at start and again on every page change.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.R;

import java.util.ArrayList;

/**
 * Full-screen pictures of an article, post or comment (/INFORMATION/AQG): IMG_ARRAY from IMG_INDEX
 * on, with "n/total" above; a tap on a picture closes the page.
 */
@Route(path = "/INFORMATION/AQG")
public class AQG extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_image_preview);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("IMG_ARRAY");
        // A missing list counts as zero pictures instead of failing.
        final int total = images == null ? 0 : images.size();
        final TextView indexView = findViewById(R.id.tv_image_index);
        ViewPager pager = findViewById(R.id.vp_image_preview);
        ImagesAdapter adapter = new ImagesAdapter(images, getLayoutInflater(), this);
        adapter.setOnClickListener((view, position) -> finish());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the label adds one: page 0 of 5 reads "1/5".
                indexView.setText((position + 1) + "/" + total);
            }
        });
        // Clamps the start index into range. With 5 pictures, IMG_INDEX 7 becomes 4 and -2 becomes
        // 0. With none, min gives -1 and max lifts it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("IMG_INDEX", 0), total - 1));
        pager.setCurrentItem(index, false);
        // With no pictures the label stays blank rather than reading "1/0".
        indexView.setText(total == 0 ? "" : (index + 1) + "/" + total);
    }
}
