/*
 * Binds InfoNews entries to list cards with the same click routing as the hot list, but on
 * BaseMultiItemQuickAdapter2 with its own layout table. The constructor maps item types to
 * layouts. convert skips placeholder MyTempView holders, dispatches on the item's own type and
 * hides every bound row's divider. Image previews build their URL list through AsyncLoadTask
 * before opening. Detail clicks go through the fragment from setInfoListFragment, and
 * updateLikeState lets callers refresh a row's like icon and count without rebinding it.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.DebouncedClickListener;
import app.clicklisten.ViewClickCallback;
import app.clicklisten.ViewClickListener;
import helper.LoginHelper;
import app.log.Logger;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import router.Router;
import task.AsyncLoadTask;
import app.util.DisplayUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.InfoNewsImags;
import com.fenlelia.vip.hxty1.data.InformationItemData;
import com.fenlelia.vip.hxty1.ui.home.view.BaseInfoListFragment;
import com.fenlelia.vip.hxty1.ui.home.widget.InfoNoSpecialView;
import com.fenlelia.vip.hxty1.widget.InfoListItemView;
import com.fenlelia.vip.hxty1.widget.InfoVideoListItemView;

import java.util.ArrayList;
import java.util.List;

import rxutil.RxJavaUtils;

import share.ShareParams;

public class InfoNewsListAdapter extends BaseMultiItemQuickAdapter2<InfoNews, BaseViewHolder> {

    /**
     * Shared by every video row. When set, a play tap hands it the tapped row's thumbnail URL.
     */
    private NewsPrepareView newsPrepareView = null;

    public void setInfoListFragment(BaseInfoListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Target of every detail-opening click; while it is null those clicks do nothing.
     */
    private BaseInfoListFragment fragment;

    /**
     * type is stored from the constructor; margin holds 2dp converted to pixels at construction.
     */
    private int type;
    private int margin;

    /**
     * Type 1 uses layout mm3 and is bound by the default branch as the plain view. Types 2 to 4
     * share mmw and are bound as info rows. Types 5 and 6 share mmy and are bound as video rows.
     */
    public InfoNewsListAdapter(List<InfoNews> data, int type) {
        super(data);
        this.type = type;
        this.margin = DisplayUtils.dipToPx(2.0F);
        addItemType(1, LayoutRes2.mm3);
        addItemType(2,
                LayoutRes2.mmw);
        addItemType(3,
                LayoutRes2.mmw);
        addItemType(4,
                LayoutRes2.mmw);
        addItemType(6,
                LayoutRes2.mmy);
        addItemType(5,
                LayoutRes2.mmy);

    }

    /**
     * Receives IdRes2.rm clicks, and only from logged-in users.
     */
    public void setOnInfoNewsListItemChildClickListener(InfoNewsListAdapter.OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    /**
     * Called after a debounced tap on a video row's player container, with that row's bound index.
     */
    public void setOnPlayItemChildClickListener(InfoNewsListAdapter.OnPlayItemClickListener listener) {
        this.playItemClickListener = listener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnPlayItemClickListener {
        void onPlayItemClick(int position);
    }

    private InfoNewsListAdapter.OnItemChildClickListener itemChildClickListener;

    private InfoNewsListAdapter.OnPlayItemClickListener playItemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int index) {
        // MyTempView holders have nothing to bind, so they return before the log, the dispatch and
        // the divider step.
        if (helper.itemView instanceof MyTempView) return;
        // The switch uses the item's own type. Types 2 to 4 map to info layouts 0 to 2, type 5 to
        // video layout 1 and type 6 to video layout 0. Anything else, type 1 included, goes to the
        // plain view.
        int itemViewType = item.getItemType();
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
        // Every row, whatever its type, has its divider hidden.
        hideDecoration(helper, item, index);
    }


    /**
     * The URL list is built in doInBackground and the preview opens in onPostExecute with that
     * list. HD detail pictures are used when present. Otherwise layoutType 0 falls back to the
     * main image, and other layouts get an empty list that is still passed on. Example: no HD
     * pictures with layoutType 2 opens the preview with zero URLs.
     */
    private void showImagePreview(Context context, int layoutType, InfoNews infoItem, int position) {
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<InfoNews, ArrayList<String>>(infoItem) {
            @Override
            public ArrayList<String> doInBackground(InfoNews result) {
                List<InfoNewsImags> detailPictureHds = result.getDetailPictureHds();
                ArrayList<String> picList = new ArrayList<>();
                if (detailPictureHds != null && detailPictureHds.size() != 0) {
                    for (InfoNewsImags data : detailPictureHds) {
                        picList.add(data.getImgUrl());
                    }
                } else {
                    if (layoutType == 0) picList.add(result.getImgUrl());
                }
                return picList;
            }

            @Override
            public void onPostExecute(ArrayList<String> result) {
                // Title, share URL, preview image and id come from the captured item, not from the
                // background result.
                String title = infoItem.getTitle();
                String picUrl = infoItem.getPreview();
                String webShareUrl = infoItem.getWebShareUrl();
                String topicId = infoItem.getId();
                LoginHelper.openImagePreview(context,
                        result,
                        position,
                        title,
                        webShareUrl,
                        picUrl,
                        webShareUrl,
                        topicId,
                        "1");
            }
        });

    }

    private void bindNoSpecialView(BaseViewHolder helper, InfoNews item, final int index) {
        InfoNoSpecialView infoNoSpecialView = helper.getView(IdRes2.moq);
        // The plain view receives the item before its face-click listener is set. A face click
        // opens the detail for this row's bound index.
        infoNoSpecialView.setDetailData(item);
        infoNoSpecialView.setOnFaceClickListener(() -> {
            onFaceClickNoSpecial(item, index);
        });
    }

    /**
     * Listeners are replaced on each bind, so a recycled row acts on the item and index it now
     * shows. layoutType matters only for the preview fallback.
     */
    private void bindInfoItem(final int layoutType, BaseViewHolder helper, InfoNews item, int index) {
        final InfoListItemView infoListItemView = helper.getView(IdRes2.moq);
        InformationItemData informationItemData = item.toInformationItemData();

        infoListItemView.setUserClickListener(new ViewClickCallback() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Both user controls open the homepage of the user in the converted item data.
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
                                                            if (IdRes2.r3 == id) {
                                                                forwardToFragment(mContext, item, index);
                                                            }
                                                            if (IdRes2.rm == id) {
                                                                // 未登录时先跳转登录页
                                                                if (UserManager.getUserInfo() == null) {
                                                                    // Logged-out users are routed to login, and the
                                                                    // child-click listener is skipped for this tap.
                                                                    Router.getInstance().build("/USER/LoginRegisterActivity")
                                                                            .navigation(view.getContext());
                                                                    return;
                                                                }
                                                                if (getItemChildClickListener() != null) {
                                                                    getItemChildClickListener().onItemChildClick(InfoNewsListAdapter.this, view, index);
                                                                }
                                                            } else if (IdRes2.rx == id) {
                                                                // 执行分享
                                                                if (view.getContext() != null && view.getContext() instanceof Activity) {
                                                                    // No dialog is shown from a non-Activity context,
                                                                    // since the dialog needs an Activity. The share
                                                                    // values match those of the video rows: title, share
                                                                    // URL, preview, main image, share URL again, id and
                                                                    // "1".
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
                                                                    // Opens the detail like forwardToFragment, but
                                                                    // exceptions are printed and swallowed instead of
                                                                    // leaving the click handler.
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
        // The face-click value from the view is used as the preview start position, not the
        // adapter index.
        infoListItemView.setOnFaceClickListener((actionId) ->

                onFaceClickItem(layoutType, item, actionId)

        );
        infoListItemView.setData(informationItemData);
    }

    private void bindVideoItem(final int layoutType, BaseViewHolder helper, InfoNews item, int index) {
        final InfoVideoListItemView infoVideoListItemView = helper.getView(IdRes2.mo3);
        InformationItemData informationItemData = item.toInformationItemData();
        // Only item type 6 (layoutType 0) shows the user block.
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
        // Same routing as the info rows, except that no rs detail branch exists here.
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
                        itemChildClickListener.onItemChildClick(InfoNewsListAdapter.this, view, index);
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
        // When a prepare view exists, play taps pass its thumbnail to newsPrepareView and
        // simple-mode taps open the detail.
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
            // Debounced taps report this row's bound index to the play listener, if one is set.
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
        // Lets code that holds only the item view reach its holder.
        helper.itemView.setTag(helper);
    }

    // 隐藏分隔视图
    private void hideDecoration(BaseViewHolder helper, InfoNews item, int index) {
        final View itemView = helper.itemView;
        // Hidden whenever present; rows without this view are left unchanged.
        View v = helper.getView(IdRes2.v);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Read by the info-row rm handler at click time.
     */
    public InfoNewsListAdapter.OnItemChildClickListener getItemChildClickListener() {
        return itemChildClickListener;
    }

    /**
     * Common detail path for r3, simple-mode and plain-view clicks. It sends the item's id, media
     * type and bound index.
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
     * The index argument holds the face-click value, used as the preview's start position.
     */
    private void onFaceClickItem(int type, InfoNews item, int index) {
        showImagePreview(mContext, type, item, index);
    }

    /**
     * Refreshes the like icon and count in an already-bound row from the item, so a like change
     * shows without rebinding. Example: isLike true with getLikeCount 12 sets the count text to 12
     * and selects both views. Either view that is missing is skipped.
     */
    public void updateLikeState(View itemView, InfoNews item) {
        ImageView likeIcon = itemView.findViewById(IdRes2.ry);
        TextView likeCount = itemView.findViewById(IdRes2.r5);

        if (likeIcon != null) likeIcon.setSelected(item.isLike());
        if (likeCount != null) {
            likeCount.setText(String.valueOf(item.getLikeCount()));
            likeCount.setSelected(item.isLike());
        }
    }

}
