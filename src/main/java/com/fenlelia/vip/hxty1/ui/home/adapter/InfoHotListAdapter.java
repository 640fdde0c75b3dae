/*
 * Binds a multi-type list of InfoNews entries to card views and routes their clicks. convert reads
 * the holder's view type and picks a binder. Types 2 to 4 go to bindInfoItem, 5 and 6 go to
 * bindVideoItem, and anything else goes to bindNoSpecialView. applyShadowStyle then sets margins,
 * background, padding and divider from the item's shadow type and position. Each bind installs
 * fresh listeners for user pages, login, the registered child-click or play listener, sharing,
 * image preview and detail. The fragment and listeners are read only when a click happens, so a
 * null one turns that click into a no-op.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.DebouncedClickListener;
import app.clicklisten.ViewClickCallback;
import app.clicklisten.ViewClickListener;
import helper.LoginHelper;
import app.log.Logger;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import router.Router;
import app.util.DisplayUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.InfoNewsImags;
import com.fenlelia.vip.hxty1.data.InformationItemData;
import com.fenlelia.vip.hxty1.ui.home.view.InfoHotListFragment;
import com.fenlelia.vip.hxty1.ui.home.widget.InfoNoSpecialView;
import com.fenlelia.vip.hxty1.widget.InfoListItemView;
import com.fenlelia.vip.hxty1.widget.InfoVideoListItemView;

import java.util.ArrayList;
import java.util.List;

import share.ShareParams;

public class InfoHotListAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * Read only by applyShadowStyle, to pick the first card's top margin when the shadow type is 1
     * or outside 1 to 3. A value of 2 gives -4dp and any other value gives 4dp; cards after index
     * 0 ignore it.
     */
    private int layoutType;

    /**
     * The fragment's openNewsDetail serves every detail-opening click. It may be set after rows
     * are bound, because the listeners read the field only at click time.
     */
    public void setInfoHotListFragment(InfoHotListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Detail navigation is skipped until setInfoHotListFragment provides a fragment.
     */
    private InfoHotListFragment fragment;

    /**
     * Shared by every bound video row. When non-null, a play tap in any row pushes that row's
     * thumbnail URL into it.
     */
    private NewsPrepareView newsPrepareView;

    /**
     * The listener gets only IdRes2.rm clicks, and only after the logged-in check in the bind
     * methods passes.
     */
    public void setOnInfoHotItemChildClickListener(InfoHotListAdapter.OnItemChildClickListener infoHotListViewHolder) {
        this.itemChildClickListener = infoHotListViewHolder;
    }

    /**
     * Called with the bound position of a video row whose player container was tapped, after
     * debouncing.
     */
    public void setOnPlayItemChildClickListener(InfoHotListAdapter.OnPlayItemClickListener playViewHolder) {
        this.playItemClickListener = playViewHolder;
    }

    protected InfoHotListAdapter() {
        super(null);
    }


    /**
     * Callback for the IdRes2.rm action; position is the index captured when the row was bound,
     * not looked up at click time.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnPlayItemClickListener {
        void onPlayItemClick(int position);
    }

    private InfoHotListAdapter.OnItemChildClickListener itemChildClickListener;

    private InfoHotListAdapter.OnPlayItemClickListener playItemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int index) {
        // Dispatch uses the holder's view type, not the item's own type. Types 2, 3 and 4 become
        // info layouts 0, 1 and 2; type 5 becomes video layout 1 and type 6 video layout 0. Only
        // view type 6 therefore shows the user block, and any other type, such as 1, falls to the
        // plain view.
        int itemViewType = helper.getItemViewType();
        Logger.errorTagged("===z", "热门列表中的itemType = " + itemViewType);
        switch (itemViewType) {
            case 2:
                bindInfoItem(0, helper, item, index);
                break;
            case 3:
                bindInfoItem(1, helper, item, index);
                break;
            case 4:
                bindInfoItem(2, helper, item, index);
                break;
            case 5:
                bindVideoItem(1, helper, item, index);
                break;
            case 6:
                bindVideoItem(0, helper, item, index);
                break;
            default:
                bindNoSpecialView(helper, item, index);
                break;
        }
        // Runs after whichever binder was chosen, so every row, the plain one included, gets
        // margins, background and divider from the current item. Without it a recycled view would
        // keep the previous item's styling, since the layout params are mutated in place.
        applyShadowStyle(helper, item, index);
    }

    /**
     * Collects every HD detail picture URL in order. With none, only layoutType 0 falls back to
     * the single main image, and other layouts return without opening anything. Example: two HD
     * pictures give a two-URL list, while no HD pictures with layoutType 1 opens nothing. position
     * is the start index handed to the preview, and the share URL is passed twice alongside title,
     * preview image and id.
     */
    private void showImagePreview(Context context, int layoutType, InfoNews infoItem, int position) {
        List<InfoNewsImags> detailPictureHds = infoItem.getDetailPictureHds();
        ArrayList<String> picList = new ArrayList<>();
        if (detailPictureHds != null && detailPictureHds.size() != 0) {
            for (InfoNewsImags data : detailPictureHds) {
                picList.add(data.getImgUrl());
            }
        } else {
            if (layoutType != 0) return;
            picList.add(infoItem.getImgUrl());
        }
        String title = infoItem.getTitle();
        String picUrl = infoItem.getPreview();
        String webShareUrl = infoItem.getWebShareUrl();
        String topicId = infoItem.getId();
        LoginHelper.openImagePreview(context,
                picList,
                position,
                title,
                webShareUrl,
                picUrl,
                webShareUrl,
                topicId,
                "1");
    }

    /**
     * The plain view reacts only to a face click, which opens the detail through the fragment for
     * this row's item and bound index.
     */
    private void bindNoSpecialView(BaseViewHolder helper, InfoNews item, final int index) {
        InfoNoSpecialView infoNoSpecialView = helper.getView(IdRes2.moq);
        infoNoSpecialView.setOnFaceClickListener(() -> {
            onFaceClickNoSpecial(item, index);
        });
    }

    /**
     * Listeners are replaced on every bind, so a recycled view acts on the item and index it now
     * shows. layoutType is captured for the image preview fallback. The item is converted once,
     * and that data is shared by the user-click listener and setData.
     */
    private void bindInfoItem(final int layoutType, BaseViewHolder helper, InfoNews item, int index) {
        final InfoListItemView infoListItemView = helper.getView(IdRes2.moq);
        InformationItemData informationItemData = item.toInformationItemData();

        infoListItemView.setUserClickListener(new ViewClickCallback() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Either of the two user controls opens the homepage of the user held in the
                // converted item data.
                if (id == IdRes2.zf || id == IdRes2.z3) {
                    LoginHelper.openUserHomepage(mContext,
                            informationItemData.userInfoData.getId());
                }
            }
        });
        infoListItemView.setOnFunctionClickListener(new ViewClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            int id = view.getId();
                                                            // IdRes2.r3 opens the detail through
                                                            // forwardToFragment.
                                                            if (IdRes2.r3 == id) {
                                                                forwardToFragment(mContext, item, index);
                                                            }
                                                            if (IdRes2.rm == id) {
                                                                // 未登录时先跳转登录页
                                                                if (UserManager.getUserInfo() == null) {
                                                                    // The login route replaces the action, and the
                                                                    // child-click listener is not called at all for this
                                                                    // tap.
                                                                    Router.getInstance().build("/USER/LoginRegisterActivity")
                                                                            .navigation(view.getContext());
                                                                    return;
                                                                }
                                                                if (getItemChildClickListener() != null) {
                                                                    getItemChildClickListener().onItemChildClick(InfoHotListAdapter.this, view, index);
                                                                }
                                                            } else if (IdRes2.rx == id) {
                                                                // 执行分享
                                                                if (view.getContext() != null && view.getContext() instanceof Activity) {
                                                                    // The dialog is shown on an Activity, so a click
                                                                    // from a non-Activity context produces no dialog.
                                                                    // ShareParams receives these values in order: title,
                                                                    // share URL, preview image, main image, the share
                                                                    // URL again, the item id and the literal "1".
                                                                    ShareLauncher.showInfoShareDialog((Activity) view.getContext(),
                                                                            new ShareParams(item.getTitle(),
                                                                                    item.getWebShareUrl(),

                                                                                    item.getPreview(),

                                                                                    item.getImgUrl(),

                                                                                    item.getWebShareUrl(),
                                                                                    item.getId(),
                                                                                    "1"));
                                                                }


                                                            } else if (IdRes2.rs == id) {
                                                                // 执行详情
                                                                try {
                                                                    // Same effect as forwardToFragment, but any
                                                                    // exception thrown while opening the detail is
                                                                    // printed and swallowed instead of propagating out
                                                                    // of the click.
                                                                    String newsId = item.getId();
                                                                    int type = item.getMediaType();
                                                                    if (fragment != null) {
                                                                        fragment.openNewsDetail(newsId,
                                                                                type,
                                                                                index);
                                                                    }
                                                                } catch (Exception e) {
e.printStackTrace();
                                                                }

                                                            }
                                                        }
                                                    }

        );
        // The value the view reports on a face click is passed on as the preview's start position,
        // not this row's adapter index.
        infoListItemView.setOnFaceClickListener((actionId) ->

                onFaceClickItem(layoutType, item, actionId)

        );
        infoListItemView.setData(informationItemData);
    }

    /**
     * Uses the same user, r3, rm and share routing as bindInfoItem, without an rs detail branch,
     * and adds play wiring. Only layoutType 0 (view type 6) shows the user block.
     */
    private void bindVideoItem(final int layoutType, BaseViewHolder helper, InfoNews item, int index) {
        final InfoVideoListItemView infoVideoListItemView = helper.getView(IdRes2.mo3);
        InformationItemData informationItemData = item.toInformationItemData();
        informationItemData.showUser = layoutType == 0;

        infoVideoListItemView.setUserClickListener(new ViewClickCallback() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == IdRes2.zf || id == IdRes2.z3) {
                    LoginHelper.openUserHomepage(mContext,
                            informationItemData.userInfoData.getId());
                    return;
                }

            }
        });
        infoVideoListItemView.setOnFunctionClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (IdRes2.r3 == id) {
                    forwardToFragment(mContext, item, index);
                }
                if (IdRes2.rm == id) {
                    // 未登录时先跳转登录页
                    if (UserManager.getUserInfo() == null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity")
                                .navigation(view.getContext());
                        return;
                    }
                    if (itemChildClickListener != null) {
                        itemChildClickListener.onItemChildClick(InfoHotListAdapter.this, view, index);
                    }
                } else if (IdRes2.rx == id) {
                    // 执行分享
                    if (view.getContext() != null && view.getContext() instanceof Activity) {
                        ShareLauncher.showInfoShareDialog((Activity) view.getContext(),
                                new ShareParams(item.getTitle(),
                                        item.getWebShareUrl(),
                                        item.getPreview(),
                                        item.getImgUrl(),
                                        item.getWebShareUrl(),
                                        item.getId(),
                                        "1"));
                    }
                }
            }
        });
        // The prepare view can be absent. When present, a play tap copies its thumbnail into the
        // shared newsPrepareView, and a simple-mode tap opens the detail for this row.
        if (infoVideoListItemView.getNewsPrepareView() != null) {
            infoVideoListItemView.getNewsPrepareView().setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
                @Override
                public void onClickPlay(ImageView v, String thumbURL) {
                    if (newsPrepareView != null) {
                        newsPrepareView.setThumbURL(thumbURL);
                    }
                }
            });
            infoVideoListItemView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardToFragment(v.getContext(), item, index);
                }
            });
        }
        if (infoVideoListItemView.getPlayerContainer() != null) {
            // Taps on the player container are debounced and then reported with this row's bound
            // index.
            infoVideoListItemView.getPlayerContainer().setOnClickListener(new DebouncedClickListener() {
                                                                              @Override
                                                                              public void onDebouncedClick(View v) {
                                                                                  if (playItemClickListener != null) {
                                                                                      playItemClickListener.onPlayItemClick(index);
                                                                                  }
                                                                              }
                                                                          }

            );
        }

        infoVideoListItemView.setData(informationItemData);
        // Stores the holder on the item view so code holding only the view can get back to its
        // holder.
        helper.itemView.setTag(helper);
    }


    // 根据阴影类型设置卡片的外边距、背景、内边距和分隔视图
    private void applyShadowStyle(BaseViewHolder helper, InfoNews item, int index) {
        final View itemView = helper.itemView;
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The last row gets fixed margins: top 6dp and bottom 2dp, or top 0 for shadow type 3.
        // Other rows pick margins by shadow type, where 1, 2 and 3 pair with the top, center and
        // bottom backgrounds set below. Any other value is a standalone card.
        if (index != getItemCount() - 1) {
            if (item.getShadowType() == 1) {
                // Side margins are always 1dp. Example for shadow type 1: index 0 gets a 4dp top
                // margin, or -4dp when layoutType is 2. Index 5 gets -10dp, pulling the card up
                // over the one before it.
                layoutParams.setMargins(DisplayUtils.dipToPx(1.0F),
                        index != 0 ? DisplayUtils.dipToPx(-10.0F) : (layoutType == 2 ? DisplayUtils.dipToPx(-4.0F) : DisplayUtils.dpToPx(4.0F)),
                        DisplayUtils.dipToPx(1.0F),
                        0);
            } else if (item.getShadowType() == 2) {
                // Shadow type 2 gets a 3dp top margin only at index 0 and none elsewhere, with no
                // bottom margin.
                layoutParams.setMargins(
                        DisplayUtils.dipToPx(1.0F),
                        index == 0 ? DisplayUtils.dipToPx(3.0F) : DisplayUtils.dipToPx(0.0F),
                        DisplayUtils.dipToPx(1.0F),
                        0);
            } else if (item.getShadowType() == 3) {

                // Type 3 matches type 2 here; the bottom margin evaluates to zero at every index.
                layoutParams.setMargins(
                        DisplayUtils.dipToPx(1.0F),
                        index == 0 ? DisplayUtils.dipToPx(3.0F) : DisplayUtils.dipToPx(0.0F),
                        DisplayUtils.dipToPx(1.0F),
                        index == 0 ? DisplayUtils.dpToPx(0.0F) : -DisplayUtils.dpToPx(0.0F));
            } else {
                layoutParams.setMargins(DisplayUtils.dipToPx(1.0F),
                        index != 0 ? DisplayUtils.dipToPx(-10.0F) : (layoutType == 2 ? DisplayUtils.dipToPx(-4.0F) : DisplayUtils.dpToPx(4.0F)),
                        DisplayUtils.dipToPx(1.0F),
                        -DisplayUtils.dpToPx(0.0F));
            }
        } else {
            // Applied to every last row first. Shadow type 3 then replaces the top margin with 0
            // and keeps the 2dp bottom.
            layoutParams.setMargins(DisplayUtils.dipToPx(1.0F),
                    DisplayUtils.dipToPx(6.0F),
                    DisplayUtils.dipToPx(1.0F),
                    DisplayUtils.dpToPx(2.0F));
            if (item.getShadowType() == 3) {
                layoutParams.setMargins(DisplayUtils.dipToPx(1.0F),
                        DisplayUtils.dipToPx(0.0F),
                        DisplayUtils.dipToPx(1.0F),
                        DisplayUtils.dpToPx(2.0F));
            }
        }
        // The card is looked up under the info layout id first and the video layout id second. If
        // neither exists, only the margins change.
        View infoListPhotoItemView = helper.getView(IdRes2.moq);
        if (infoListPhotoItemView == null) {
            infoListPhotoItemView = helper.getView(IdRes2.mo3);
        }
        int shadowType = item.getShadowType();
        if (infoListPhotoItemView != null) {
            if (shadowType == 1) {
                infoListPhotoItemView.setBackgroundResource(DrawableRes2.bg_top);
                infoListPhotoItemView.setPadding(DisplayUtils.dipToPx(10.0F), DisplayUtils.dipToPx(8.0F), DisplayUtils.dipToPx(10.0F), 0);
            } else if (shadowType == 2) {
                infoListPhotoItemView.setBackgroundResource(DrawableRes2.bg_center);
                infoListPhotoItemView.setPadding(DisplayUtils.dipToPx(10.0F), 0, DisplayUtils.dipToPx(10.0F), 0);
            } else if (shadowType == 3) {
                infoListPhotoItemView.setBackgroundResource(DrawableRes2.bg_bottom);
                infoListPhotoItemView.setPadding(DisplayUtils.dipToPx(10.0F), 0, DisplayUtils.dipToPx(10.0F), DisplayUtils.dipToPx(16.0F));
            } else {
                infoListPhotoItemView.setBackgroundResource(DrawableRes2.bg_all);
                infoListPhotoItemView.setPadding(DisplayUtils.dipToPx(10.0F), DisplayUtils.dipToPx(5.0F), DisplayUtils.dipToPx(10.0F), DisplayUtils.dipToPx(16.0F));
                // For a standalone card the margins are set again here, which also replaces the
                // last-row margins computed above. Example: a last row at index 4 with shadow type
                // 0 ends with a -10dp top and zero bottom, instead of 6dp and 2dp.
                layoutParams.setMargins(DisplayUtils.dipToPx(1.0F),
                        index != 0 ? DisplayUtils.dipToPx(-10.0F) : (layoutType == 2 ? DisplayUtils.dipToPx(-4.0F) : DisplayUtils.dpToPx(4.0F)),
                        DisplayUtils.dipToPx(1.0F),
                        -DisplayUtils.dpToPx(0.0F));
            }
        }
        // The edited params are reassigned so the view lays out again with them.
        itemView.setLayoutParams(layoutParams);
        // The divider is shown only for shadow types 1 and 2, the types whose cards use the top
        // and center backgrounds. It is gone for all others.
        View v = helper.getView(IdRes2.v);
        if (v != null) {
            v.setVisibility(shadowType == 1 || shadowType == 2 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Read by the info-row click handler; the video handler reads the field directly.
     */
    public InfoHotListAdapter.OnItemChildClickListener getItemChildClickListener() {
        return itemChildClickListener;
    }

    /**
     * Shared detail path for r3, simple-mode and plain-view clicks, passing the item's id and
     * media type together with the row index.
     */
    private void forwardToFragment(Context context, InfoNews item, int index) {
        String newsId = item.getId();
        int type = item.getMediaType();
        if (fragment != null) {
            fragment.openNewsDetail(newsId, type, index);
        }
    }

    private void onFaceClickNoSpecial(InfoNews item, int index) {
        forwardToFragment(mContext, item, index);
    }

    /**
     * The index argument carries the face-click value from the view and is forwarded as the
     * preview's start position.
     */
    private void onFaceClickItem(int type, InfoNews item, int index) {
        showImagePreview(mContext, type, item, index);
    }
}
