/*
 * Shows a three-page swipeable intro of full-screen images, then hands off to HomeActivity.
 * onCreate builds three ImageViews into the pages list, and an inline PagerAdapter serves those
 * same views by adding them to and removing them from the ViewPager. The activity is also the
 * pager's page-change listener, and it uses those callbacks to toggle the start button, the skip
 * view and two indicator dots. Tapping the third image or the start button calls gotoHome, which
 * opens HomeActivity and finishes this screen.
 */
package com.fenlelia.vip1.app.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip1.app.ui.main.HomeActivity;

import java.util.ArrayList;

import codec.StringDecoder;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

    private static final String logTag = StringDecoder.decode("", "");

    private ViewPager viewPager;
    /**
     * Holds the fixed page views that the adapter reuses. The list index is the pager position, so
     * the list order sets the page order and its size sets the page count.
     */
    private ArrayList<ImageView> pages = new ArrayList<>();
    private Button startButton;
    private View skipView;
    private View firstDot;
    private View secondDot;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mn3);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        // Below Android O the screen is pinned to portrait. From P on, the window may draw into
        // the short-edge display cutout, so the fullscreen images reach the top edge. On O and
        // O_MR1 neither setting is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        }

        startButton = findViewById(R.id.lo);
        viewPager = findViewById(R.id.l6);
        skipView = findViewById(R.id.lj);
        firstDot = findViewById(R.id.lh);
        secondDot = findViewById(R.id.lp);

        DensityUtils densityUtils = DensityUtils.INSTANCE;

        // getRatioIds must return at least three drawable ids, because indexes 0, 1 and 2 are read
        // below, one per page.
        Integer[] ratioId = densityUtils.getRatioIds();
        //set page
        ImageView view1 = new ImageView(this);
        view1.setBackgroundColor(getResources().getColor(R.color.white));
        view1.setImageResource(ratioId[0]);
        view1.setScaleType(ImageView.ScaleType.FIT_XY);
        pages.add(view1);

        ImageView view2 = new ImageView(this);
        view2.setBackgroundColor(getResources().getColor(R.color.white));
        view2.setImageResource(ratioId[1]);
        view2.setScaleType(ImageView.ScaleType.FIT_XY);
        pages.add(view2);

        ImageView view3 = new ImageView(this);
        view3.setBackgroundColor(getResources().getColor(R.color.white));
        view3.setImageResource(ratioId[2]);
        view3.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the last page is tappable. Tapping it leaves the guide the same way as the start
        // button.
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });
        pages.add(view3);

        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem added, since the pages live in the
                // list and are never recreated.
                container.removeView(pages.get(position));
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                pages.get(position).setLayoutParams(new ViewPager.LayoutParams());
                return pages.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // This identity check works because instantiateItem returns the page view itself
                // as the key object.
                return view == o;
            }

        };
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(this);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page. During a scroll that reports page 2, the start
        // button is shown. While dragging from page 1 toward page 2, an offset above 0.8 (e.g.
        // 0.85, most of page 2 visible) shows start and hides skip. Any offset at or below 0.8
        // shows skip and hides start.
        if (position == 2) {
            startButton.setVisibility(View.VISIBLE);
        } else if (position == 1 && positionOffsetPixels > 0) {
            if (positionOffset > 0.8) {
                startButton.setVisibility(View.VISIBLE);
                skipView.setVisibility(View.INVISIBLE);
            } else if (positionOffset < 0.2) {
                startButton.setVisibility(View.INVISIBLE);
                skipView.setVisibility(View.VISIBLE);
            } else if (positionOffset == 0.2) {
                startButton.setVisibility(View.INVISIBLE);
                skipView.setVisibility(View.VISIBLE);
            } else {
                startButton.setVisibility(View.INVISIBLE);
                skipView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 and 1 swap which dot gets the selected drawable. Selecting page 2 leaves the
        // dots as they were and hides both the skip view and the start button. After that,
        // onPageScrolled shows start again for scrolls reporting position 2.
        switch (position) {
            case 0:
                setIndicatorBackgrounds(firstDot, secondDot);
                break;
            case 1:
                setIndicatorBackgrounds(secondDot, firstDot);
                break;
            case 2:
                skipView.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                break;
            default:
        }
    }

    /**
     * current gets drawable mcz and last gets mco, so exactly one of the two dots is marked at a
     * time.
     */
    private void setIndicatorBackgrounds(View current, View last) {
        current.setBackgroundResource(R.drawable.mcz);
        last.setBackgroundResource(R.drawable.mco);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void gotoHome() {
        Intent homeIntent = new Intent(getBaseContext(), HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing HomeActivity in the task. finish then
        // drops this guide so Back does not return to it.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();
    }
}
