/*
 * Keeps two WorldCupBean lists in one shared instance. Each list is loaded lazily from JSON stored
 * in MMKV and is written back as JSON on every set. findByLeagueName searches only the in-memory
 * list, so it returns null until getDatas or setDatas has filled that list.
 */
package app.callbacks3;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.api.data.WorldCupBean;

import java.util.List;

public class WorldCupCache {

    private static WorldCupCache instance = new WorldCupCache();

    private WorldCupCache() {
    }

    public static WorldCupCache getInstance() {
        return instance;
    }

    private List<WorldCupBean> materials;
    private List<WorldCupBean> datas;

    public WorldCupBean findByLeagueName(String leagueName) {
        if(datas != null) {
            for(WorldCupBean worldCupBean:datas) {
                // Returns the first match in list order. A name that is not in the list falls
                // through to null.
                if(worldCupBean.getLeagueName().equals(leagueName)) {
                    return worldCupBean;
                }
            }
        }
        return null;
    }

    public List<WorldCupBean> getMaterials() {
        // When nothing is stored, or parsing fails, the field stays null, so the next call reads
        // storage again. Once a list has been parsed, later calls return the held list without
        // reading storage.
        if(materials == null) {
            String d = MmkvUtils.getString("WorldCupDataMaterials");
            try {
                if(!TextUtils.isEmpty(d)) {
                    materials = JsonUtil.parseList(d, WorldCupBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return materials;
    }


    public List<WorldCupBean> getDatas() {
        if(datas == null) {
            String d = MmkvUtils.getString("WorldCupDatas");
            try {
                if(!TextUtils.isEmpty(d)) {
                    datas = JsonUtil.parseList(d, WorldCupBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    public void setMaterials(List<WorldCupBean> materials) {
        this.materials = materials;
        try {
            // The field is assigned before serialization, so a failed write still leaves the new
            // list in memory for this process.
            MmkvUtils.putString("WorldCupDataMaterials",JsonUtil.toJson(materials));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDatas(List<WorldCupBean> datas) {
        this.datas = datas;
        try {
            MmkvUtils.putString("WorldCupDatas",JsonUtil.toJson(datas));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
