/*
 * Builds the inherited urlsByFormat table from a JSON object that maps stream keys to URLs. Each
 * key is split on an underscore into a quality name and a container format, and each URL is filed
 * by format and then by a quality label read from LiveVideo.Definition. Once a parse succeeds the
 * old table is replaced, and selectFormat runs only if at least one entry was filed.
 */
package com.fenlelia.vip.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.data.bean.LiveVideo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefinitionJsonManager extends ResolutionSelector {

    /**
     * 将解析的画质和url进行关联
     *
     * @param resultMap    保存结果
     * @param qualityField 画质的键名
     * @param url          画质对应的url
     */
    private void putDefinitionByField(Map<String, String> resultMap, String qualityField, String url)
            throws NoSuchFieldException, IllegalAccessException {
        if (TextUtils.isEmpty(qualityField) || resultMap == null) return;
        // The quality name must be a declared field of LiveVideo.Definition, and that field's
        // String value, not its name, becomes the map key. An unknown name throws
        // NoSuchFieldException, which the loop's catch turns into a skipped entry. Field.get
        // ignores the class object passed to it when the field is static.
        Field declaredField = LiveVideo.Definition.class.getDeclaredField(qualityField);
        declaredField.setAccessible(true);
        String quality = (String) declaredField.get(LiveVideo.Definition.class);
        if (!TextUtils.isEmpty(quality) && !TextUtils.isEmpty(url)) {
            resultMap.put(quality, url);
        }
    }

    @Override
    public void onSourceChanged(String defJson) {
        if (TextUtils.isEmpty(defJson)) {
            return;
        }
        Map<String, String> defMap = new Gson().fromJson(defJson, new TypeToken<Map<String, String>>() {
        }.getType());
        if (defMap == null) return;

        // The table is cleared only after Gson has returned a map. Malformed JSON throws before
        // this point and leaves the previous table in place.
        urlsByFormat.clear();

        Set<Map.Entry<String, String>> entries = defMap.entrySet();

        for (Map.Entry<String, String> next : entries) {

            try {
                //键名，包含画质和封装格式
                String liveName = ValueUtils.nullToEmpty(next.getKey());
                //实际播放地址
                String value = ValueUtils.nullToEmpty(next.getValue());
                //键名以下划线分隔，下标为0的是画质，下标为1的是视频封装格式
                String[] split = liveName.split("_");

                //画质
                String quality = ValueUtils.nullToEmpty(split[0]);
                //封装格式
                String fileFormat = ValueUtils.nullToEmpty(split[1]);

                // A key such as "hd_flv" gives quality "hd" and format "flv", and any parts after
                // a second underscore are ignored. A key with no underscore makes split[1] throw,
                // and the catch skips only that entry. Empty parts or an empty URL are skipped
                // without a log.
                if (!TextUtils.isEmpty(quality) && !TextUtils.isEmpty(fileFormat) && !TextUtils.isEmpty(value)) {

                    Map<String, String> playUrls = urlsByFormat.get(fileFormat);
                    if (playUrls == null) {
                        playUrls = new HashMap<>();
                    }
                    putDefinitionByField(playUrls, quality, value);
                    // Putting the map back is what stores a newly created one; for a format that
                    // already exists it rewrites the same reference.
                    urlsByFormat.put(fileFormat, playUrls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!urlsByFormat.isEmpty()) {
            selectFormat();
        }
    }
}
