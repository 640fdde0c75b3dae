/*
 * Binds each privilege entry from a member-benefits response to a row of the item_task_benifit
 * layout. convert writes the privilege name and formats its value. It then picks an icon by
 * privilege id: ids 1 to 6 each have their own icon, and every other id shares one fallback icon.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.font.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanYiBean;

import java.util.List;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class MemberBenefisAdapter extends BaseQuickAdapter<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean, BaseViewHolder> {
    private Context context;

    public MemberBenefisAdapter(@Nullable List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> data, Context context) {
        super(LayoutIds.item_task_benifit, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean item, int pos) {
        TextView textView1 = helper.getView(ViewIds.tv_privilege_value);
        textView1.setTypeface(FontLoader.getDefaultTypeface());
        helper.setText(ViewIds.tv_title, item.getPrivilegeName());
        // A null or empty value is shown as 0 rather than left blank.
        String value = item.getPrivilegeValue();
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // getPrivilegeName() must be non-null here, because contains is called on it. Names that
        // hold the substring tested here are shown as a ratio, so a value of 7 becomes 7:1 and an
        // empty value becomes 0:1.
        if (item.getPrivilegeName().contains("汇率")) {
            helper.setText(ViewIds.tv_privilege_value, value + ":1");
        } else {
            helper.setText(ViewIds.tv_privilege_value, value + "");
        }
        // The default branch sets an icon for any id outside 1 to 6. As a result, every binding
        // replaces whatever image the recycled view held.
        switch (item.getPrivilegeId()) {
            case 1:
                ImageView im1 = helper.getView(ViewIds.img_icon);
                im1.setImageResource(DrawableRes2.member_zsjl_an);
                break;
            case 2:
                ImageView im2 = helper.getView(ViewIds.img_icon);
                im2.setImageResource(DrawableRes2.member_ai_an);
                break;
            case 3:
                ImageView im3 = helper.getView(ViewIds.img_icon);
                im3.setImageResource(DrawableRes2.member_hl_lan);
                break;
            case 4:
                ImageView im4 = helper.getView(ViewIds.img_icon);
                im4.setImageResource(DrawableRes2.member_edu_lan);
                break;
            case 5:
                ImageView im5 = helper.getView(ViewIds.img_icon);
                im5.setImageResource(DrawableRes2.member_cs_lan);
                break;
            case 6:
                ImageView im6 = helper.getView(ViewIds.img_icon);
                im6.setImageResource(DrawableRes2.member_tqcs_lan);
                break;
            default:
                ImageView imb = helper.getView(ViewIds.img_icon);
                imb.setImageResource(DrawableRes2.member_tqed_an);
        }


    }


}
