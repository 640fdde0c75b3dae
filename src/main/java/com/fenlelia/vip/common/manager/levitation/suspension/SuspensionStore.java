/*
 * Keeps floating items in memory by matchId in a single process-wide instance and mirrors them to
 * MMKV under SUSPENSION_DATA as a JSON list. load replaces memory from storage. put and remove
 * each change one entry, rewrite the whole list and post true on key_suspension_window_data, so
 * observers can refresh.
 */
package com.fenlelia.vip.common.manager.levitation.suspension;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtil;
import app.util.MmkvUtils;

public class SuspensionStore
{
    private final Map<String, SuspensionItem> entries;

    private static final SuspensionStore INSTANCE = new SuspensionStore();

    private SuspensionStore()
    {
        entries = new HashMap<>();
    }

    public static SuspensionStore getInstance()
    {
        return INSTANCE;
    }

    public boolean contains(String key)
    {
        return entries.containsKey(key);
    }

    /**
     * Returns the live map, not a copy, so later put and remove calls change what callers hold.
     */
    public Map<String, SuspensionItem> getAll()
    {
        return entries;
    }

    public int size()
    {
        return entries.size();
    }

    public void load()
    {
        // Clearing first means an empty stored value leaves the store empty. Duplicate matchIds in
        // the list keep the last one.
        entries.clear();

        String json = MmkvUtils.getString("SUSPENSION_DATA");

        if (!TextUtils.isEmpty(json))
        {
            List<SuspensionItem> items = JsonUtil.parseList(json, SuspensionItem.class);
            if (entries != null && items != null)
            {
                for (SuspensionItem item : items)
                {
                    entries.put(item.matchId, item);
                }
            }
        }
    }

    public void remove(String key)
    {
        entries.remove(key);

        List<SuspensionItem> data = new ArrayList<>();
        for (Map.Entry<String, SuspensionItem> entry : entries.entrySet())
        {
            data.add(entry.getValue());
        }

        MmkvUtils.putString("SUSPENSION_DATA", JsonUtil.toJson(data));

        LiveEventBus.get("key_suspension_window_data", Boolean.class)
                .post(true);
    }

    public void put(SuspensionItem item)
    {
        // Replaces any entry with the same matchId, so each id holds one item.
        entries.put(item.matchId, item);

        List<SuspensionItem> data = new ArrayList<>();
        for (Map.Entry<String, SuspensionItem> entry : entries.entrySet())
        {
            data.add(entry.getValue());
        }

        MmkvUtils.putString("SUSPENSION_DATA", JsonUtil.toJson(data));

        LiveEventBus.get("key_suspension_window_data", Boolean.class)
                .post(true);
    }
}
