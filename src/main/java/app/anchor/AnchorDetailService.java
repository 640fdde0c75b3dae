/*
 * Exposes anchor-list support through an ARouter route: createAnchorsAdapter hands back a new
 * AnchorsAdapter on each call, init keeps the Context it is given, and the constructor creates the
 * LiveApi.
 */
package app.anchor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.main.anchor.adapter.AnchorsAdapter;

import java.util.ArrayList;

import app.bridge.LiveApi;
import app.provider.AnchorProvider;

@Route(path = "/LIVE/anchor_detail")
public class AnchorDetailService implements AnchorProvider {

    private LiveApi    liveApi;
    private Context    context;

    public AnchorDetailService(){
        liveApi = new LiveApi();
    }

    @Override
    public void init(Context ctx) {
        this.context = ctx;
    }

    @Override
    public BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAnchorsAdapter() {
        // Each call builds a separate adapter over its own empty ArrayList, so adapters never
        // share list data.
        return new AnchorsAdapter(new ArrayList<>());
    }

}
