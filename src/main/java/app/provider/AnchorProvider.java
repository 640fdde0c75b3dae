package app.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.AnchorInfo;

/**
 * The live module's anchor service at the router path "/LIVE/anchor_detail": it makes the adapter
 * that lists anchors.
 */
public interface AnchorProvider extends IProvider {
    BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAnchorsAdapter();
}
