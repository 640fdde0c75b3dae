/*
 * Shows a scrollable bottom-sheet list of odds companies and records the one the user taps. The
 * caller supplies the list, the currently selected position and an optional callback. initViews
 * hands the list to the adapter, marks and scrolls to that position, and routes adapter clicks to
 * onBookSelected. A selection informs the callback, persists the company id, mirrors it into
 * AppSettings.instance, posts a football settings event and closes the dialog. The cancel button
 * only closes it.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.DoubleCallback;

import com.fenlelia.vip.hxty.data.QueryOdsBookBeen;
import com.fenlelia.vip.hxty.ui.match.score.adapter.ScoreFootballSetOddCompanyAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import java.util.List;

import app.state2.AppSettings;

import app.util.MmkvUtils;

import app.resources4.R;

import app.event.LanguageEvent;

public class ScoreFootballSetOddCompanyDialog extends Dialog {
    private Context context;
    /**
     * Receives the chosen company's name and list position; may be null.
     */
    private DoubleCallback<String, Integer> callback;
    private RecyclerView recyclerView;
    private List<QueryOdsBookBeen> books;
    private int selectedIndex;
    ScoreFootballSetOddCompanyAdapter adapter;

    public ScoreFootballSetOddCompanyDialog(@NonNull Context context, List<QueryOdsBookBeen> books,
                                            DoubleCallback<String, Integer> callback, int selectedIndex) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.books = books;
        this.callback = callback;
        this.selectedIndex = selectedIndex;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycler1);

        adapter = new ScoreFootballSetOddCompanyAdapter(books);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Gives the adapter the caller's current position to mark. The scroll brings that row on
        // screen when the list is longer than the sheet.
        adapter.selIndex = selectedIndex;
        recyclerView.scrollToPosition(selectedIndex);

        adapter.setClickListenre((book, index) -> {
            onBookSelected(book, index);
        });

        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
    }

    private void onBookSelected(QueryOdsBookBeen book, Integer index) {
        selectCompany(book, index);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void selectCompany(QueryOdsBookBeen book, int i) {
        // The callback is optional; when present it receives the company's name and its list
        // position before anything is stored.
        if (callback != null) callback.call(book.getName(), i);

        ToastUtils.show(R.string.restart_app);
        MmkvUtils.putInt("f_odd_company_id", book.getId());
        AppSettings.instance.setOddCompanyId(book.getId());

        LiveEventBus.get("key_setting_event_football").post(new LanguageEvent("f_odd_company_id", 1));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the dialog's own reference to the list once the window is gone; the adapter was
        // given the list separately in initViews.
        books = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_score_football_set_odd_company);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initViews();
    }
}
