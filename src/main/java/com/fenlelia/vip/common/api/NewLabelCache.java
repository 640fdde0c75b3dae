/*
 * A process-wide singleton holds the label list. It is read lazily from the MMKV key
 * "NewLableBeans" as JSON on first access and written back on every set.
 */
package com.fenlelia.vip.common.api;

import android.text.TextUtils;

import com.fenlelia.vip.common.api.bean.NewLableBean;

import java.util.List;

import app.util.JsonUtil;
import app.util.MmkvUtils;

public class NewLabelCache {
    private static NewLabelCache instance = new NewLabelCache();
    private List<NewLableBean> labels;

    private NewLabelCache() {
    }

    public static NewLabelCache getInstance(){
        return instance;
    }

    public List<NewLableBean> getLabels() {
        // Null means not loaded. If storage is empty or parsing fails, the list stays null and
        // storage is read again on the next call, so callers get null in that case.
        if (labels == null){
            String json = MmkvUtils.getString("NewLableBeans");
            try{
                if (!TextUtils.isEmpty(json)){
                    labels = JsonUtil.parseList(json, NewLableBean.class);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return labels;

    }

    public void setLabels(List<NewLableBean> labels) {
        // The in-memory list is assigned before serializing, so a failed write still leaves it in
        // use for this process.
        this.labels = labels;
        try {
            String value = JsonUtil.toJson(labels);
            MmkvUtils.putString("NewLableBeans",value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
