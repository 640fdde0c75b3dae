/*
 * Shows a dialog listing DLNA devices. Creating the dialog registers it as the controller's search
 * listener and starts a search. Each onChanged call reloads the controller's current devices into
 * both shown and the adapter's names, in the same order, so a tapped row maps to its device.
 * Destroying the view stops the search.
 */
package com.fenlelia.vip.cast.engine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenlelia.vip.R;

import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;

/**
 * Lists the cast devices that DlnaController finds while the dialog is open; tapping one casts the
 * media set by setMediaInfo to it.
 */
public class DeviceListDialog extends DialogFragment implements DlnaController.SearchListener {

    private String mediaUrl;
    private String mediaId;
    /**
     * Devices in adapter order: row i of the list is shown.get(i).
     */
    private final List<Device> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    public DeviceListDialog setMediaInfo(String url, String id) {
        this.mediaUrl = url;
        this.mediaId = id;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        // Skips showing once the manager has saved its state, because show would throw at that
        // point.
        if (manager != null && !manager.isStateSaved()) show(manager, "DeviceListDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(requireContext());
        emptyView.setText(R.string.cast_no_device);
        emptyView.setPadding(48, 24, 48, 24);
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this::onDeviceClicked);
        content.addView(emptyView);
        content.addView(list);
        DlnaController controller = DlnaController.getInstance();
        controller.setOnSearchListener(this);
        controller.searchDevices();
        // Called once directly so that the empty text, or any devices already found, appear before
        // the first search callback.
        onChanged();
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.cast_device_title).setView(content).create();
    }

    private void onDeviceClicked(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a tapped row that no longer matches shown; the dialog closes either way,
        // with or without casting.
        if (position < shown.size()) {
            DlnaController.getInstance().play(shown.get(position), mediaUrl, mediaId);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onChanged() {
        // Callbacks may arrive before the dialog is built or after it is detached; both cases are
        // ignored.
        if (adapter == null || !isAdded()) return;
        shown.clear();
        shown.addAll(DlnaController.getInstance().getDevices());
        adapter.clear();
        for (Device device : shown) adapter.add(device.getFriendlyName());
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        DlnaController.getInstance().stopSearch();
        super.onDestroyView();
    }
}
