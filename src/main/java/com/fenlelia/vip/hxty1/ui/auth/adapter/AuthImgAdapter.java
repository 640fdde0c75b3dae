/*
 * Binds a grid of auth images in which an item with no Uri shows an add placeholder, and an item
 * with a Uri shows its decoded bitmap with a delete button. A tap on the delete button goes to the
 * listener set through setClickListener, together with the adapter's current data list and the
 * bound position. If no listener is set, the tap does nothing.
 */
package com.fenlelia.vip.hxty1.ui.auth.adapter;

import android.view.View;
import android.widget.ImageView;

import app.state.AppGlobals;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.auth.data.AuthImgBean;

import java.util.List;

import app.util.ScreenUtils;
import util.BitmapUtils;

import app.resources.R;

import density.DensityUtil;

public class AuthImgAdapter extends BaseQuickAdapter<AuthImgBean, BaseViewHolder> {
    /**
     * Null until setClickListener is called, and the delete handler checks it for null on each
     * tap.
     */
    private OnImageClickListener clickListener = null;

    public AuthImgAdapter() {
        super(R.layout.item_auth_img);
    }

    private int imageSize = (ScreenUtils.getScreenWidth(AppGlobals.getContext()) - DensityUtil.dpToPx(36))/3;

    @Override
    protected void convert(BaseViewHolder helper, AuthImgBean item, int position) {
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageView iv = helper.getView(R.id.iv_delete);

        int visibility;

        // A null Uri marks the add tile: it is stretched to fit, and its delete button is hidden
        // so that it cannot be removed.
        if (item.getUri() == null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.ic_add_image);
            visibility = View.GONE;
        } else {

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(BitmapUtils.decodeBitmap(item.getPath()));
            visibility = View.VISIBLE;
        }

        iv.setVisibility(visibility);

        // The position is captured when the row is bound, while the list comes from getData() at
        // tap time, so the listener gets the bind-time index paired with the live list.
        iv.setOnClickListener(v -> {
            List<AuthImgBean> list1 = getData();
            if (clickListener != null) {
                clickListener.onItemClick(list1,position);
            }
        });


    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnImageClickListener {
        void onItemClick(List<AuthImgBean> list, int position);
    }
}
