/*
 * Builds a screen entirely in code: a vertical column holding a title, a cover image, a list, a
 * row of two buttons and an indeterminate progress bar. All of its visible text comes from
 * StringDecoder.decode. onCreate calls initData, then buildLayout, then bindListeners. That order
 * matters because bindListeners attaches the adapter that initData creates to the ListView that
 * buildLayout creates. Each button click appends one more decoded string to the shared items list
 * and refreshes the adapter, so the list grows by one row per tap.
 */
package com.fenlelia.vip1.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

public class LiveRoomActivity extends AppCompatActivity {
    private TextView titleView;
    private ImageView coverImage;
    private ListView listView;
    private Button addButton;
    private Button addAltButton;
    private ProgressBar progressBar;

    private List<String> items;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before buildLayout and bindListeners, because bindListeners dereferences adapter
        // and would throw NullPointerException if it were still null.
        initData();
        buildLayout();
        bindListeners();
    }

    private void buildLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels for the current screen, for example 24 px at density 2.0, and
        // applies it to all four sides.
        int pad = dpToPx(12);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(this);
        titleView.setText(StringDecoder.decode("", ""));
        titleView.setTextSize(20);

        coverImage = new ImageView(this);
        coverImage.setContentDescription(StringDecoder.decode("", ""));

        listView = new ListView(this);

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addButton = new Button(this);
        addButton.setText(StringDecoder.decode("", ""));
        addAltButton = new Button(this);
        addAltButton.setText(StringDecoder.decode("", ""));

        progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);

        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // A width of 0 with weight 1 on both buttons makes them split the row's width equally,
        // whatever their label lengths.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        );
        // A height of 0 with weight 1 lets the list take all the vertical space the wrap-content
        // siblings leave over, which keeps the button row and progress bar at the bottom.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1
        );

        root.addView(titleView, wrap);
        root.addView(coverImage, wrap);
        root.addView(listView, listParams);
        row.addView(addButton, rowParams);
        row.addView(addAltButton, rowParams);
        root.addView(row, wrap);
        root.addView(progressBar, wrap);

        setContentView(root);
    }

    private int dpToPx(int dp) {
        // Math.round rounds to the nearest pixel, so density 1.5 times 12 dp gives 18 px, and
        // density 1.33 times 12 (15.96) gives 16 px.
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }

    private void initData() {
        items = new ArrayList<String>();
        items.add(StringDecoder.decode("", ""));
        items.add(StringDecoder.decode("", ""));
        items.add(StringDecoder.decode("", ""));
        // The adapter is backed by this same items list, so later items.add calls show up once
        // notifyDataSetChanged runs.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
    }

    private void bindListeners() {
        listView.setAdapter(adapter);
        addButton.setOnClickListener(v -> onAddButtonClick(v));
        addAltButton.setOnClickListener(v -> onAddAltButtonClick(v));
    }

    private void onAddButtonClick(View view) {
        items.add(StringDecoder.decode("", ""));
        // Without this call the ListView keeps showing the old row count and does not display the
        // new item.
        adapter.notifyDataSetChanged();
    }

    private void onAddAltButtonClick(View view) {
        items.add(StringDecoder.decode("", ""));
        adapter.notifyDataSetChanged();
    }
}
