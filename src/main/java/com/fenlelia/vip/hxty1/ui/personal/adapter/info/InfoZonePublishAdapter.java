/*
 * Binds a personal-zone list of InfoNews rows to six registered view types. Type 1, and any type
 * not matched in convert, gets a simple cover-and-title layout; types 2 to 4 fill an
 * InfoListZoneItemView, and types 5 and 6 fill an InfoVideoListZoneItemView. After the
 * type-specific binder runs, convert applies the review-status badge, shows or hides the like
 * control and sets spacing on every row. Ownership is decided only in isOwnUser, which the badge,
 * like visibility, share guard and video margin all consult and which ownerMode switches off.
 * Clicks leave the adapter through openDetail, the login route, the share dialog, or the listeners
 * and callback set on it.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.info;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.DataCallback;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.InfoNewsImags;
import com.fenlelia.vip.hxty1.data.InformationItemData;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.ui.personal.view.info.BAB;
import com.fenlelia.vip.hxty1.widget.InfoListZoneItemView;
import com.fenlelia.vip.hxty1.widget.InfoVideoListZoneItemView;

import router.Router;

import app.click.DebouncedClickListener;
import app.clicklisten.FaceClickListener;
import app.clicklisten.ViewClickCallback;
import app.clicklisten.ViewClickListener;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.webimage.ClickSource;

import helper.CommentCountHelper;
import helper.LoginHelper;

import task.AsyncLoadTask;

import rxutil.RxJavaUtils;

import share.ShareParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心资讯发布列表适配器。
 */
public class InfoZonePublishAdapter
        extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    /**
     * Compared with each item's user id in the avatar and name handlers. When they match, the
     * personal home page is not opened, so a user does not open their own profile from here.
     */
    private String currentUserId;
     /**
      * Receives the tapped picture from the face-click handler in bindInfoItem. While it is null,
      * face clicks do nothing.
      */
     private DataCallback<InfoNews> dataCallback ;


     /**
      * The context passed to the constructor. It is returned by getAdapterContext and used to
      * start BAB; other paths use the base adapter's mContext.
      */
     private Context context;
     // 点赞事件回调
     private OnElementLikeClickListener elementLikeClickListener;

    /**
     * Receives the bound row position when the player container of a video row is clicked.
     */
    private OnPlayItemChildClickListener playItemChildClickListener;



    /**
     * 为 true 时不区分发布者本人：不显示审核状态，也不隐藏点赞按钮。
     */
    private boolean ownerMode;

    /**
     * Registers the six item types with their layouts. Types 2 to 4 share the list layout and
     * types 5 and 6 share the video layout. The binder is chosen in convert by view type, not by
     * layout.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data) {
        super(data);
         this.context=context;
         addItemType(1,LayoutRes2.item_info_zone_normal);
         addItemType(2,LayoutRes2.item_info_zone_list);
         addItemType(3,LayoutRes2.item_info_zone_list);
         addItemType(4,LayoutRes2.item_info_zone_list);
         addItemType(5,LayoutRes2.item_info_zone_video);
         addItemType(6,LayoutRes2.item_info_zone_video);

    }

    /**
     * Adds owner mode and the viewing user's id on top of the basic constructor. Without this
     * constructor, ownerMode is false and currentUserId is null.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data, boolean ownerMode, String currentUserId) {
        this(context, data);

        this.ownerMode = ownerMode;
        this.currentUserId = currentUserId;

    }

    /**
     * Fills the simple layout: a video icon, title, comment count and a cover. Tapping the whole
     * item layout opens the detail page.
     */
    private void bindNormalItem(BaseViewHolder helper, final InfoNews item, final int position) {
        int mediaType=item.getMediaType();
        //判断是否视频类型的资讯
        View videoIcon = helper.getView(IdRes2.video_icon);
        // A mediaType of 1 marks a video item, so only those rows show the play icon. openDetail
        // applies the same test.
        if(mediaType==1){
            videoIcon.setVisibility(View.VISIBLE);
        }else {
            videoIcon.setVisibility(View.GONE);
        }
        TextView novilevideo_titlemoc = helper.getView(IdRes2.title_text);
        TextView nen_content = helper.getView(IdRes2.content_text);
        TextView moc_comment = helper.getView(IdRes2.comment_count_text);
        ImageView novilevideo_ic = helper.getView(IdRes2.cover_image);//封面
        // The content line is always hidden in this layout.
        nen_content.setVisibility(View.GONE);

        String url = item.getImgUrl();
        int commentCount = item.getCommentCount();
        novilevideo_titlemoc.setText(emptyIfNull(item.getTitle()));
        moc_comment.setText(commentCount+"");

        // Video rows keep imgUrl as the cover. Other rows prefer the first thumbnail's URL when it
        // is non-empty. For example, with thumbnails [a, b], a is shown; with an empty list or a
        // blank first URL, imgUrl is used.
        if(mediaType==1){//如果是视频类型取视频封面
            url=item.getImgUrl();
        }else {
        List<InfoNewsImags> infoNewsImags = item.getThumbnails();
        if(infoNewsImags!=null&&infoNewsImags.size()>0){
            String imgUrl = infoNewsImags.get(0).getImgUrl();
            if(!TextUtils.isEmpty(imgUrl))
                url=imgUrl;
        }
        }
        ImageLoader.displayModeIcon(context,url,novilevideo_ic);
        View mommo_list = helper.getView(IdRes2.item_layout);
        // The debounced listener keeps a quick double tap from opening the detail page twice.
        mommo_list.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
               openDetail(item);
            }
        });
        ImageView ic_moct_layout = helper.getView(IdRes2.comment_icon);
        TextView lk_moc_comment = helper.getView(IdRes2.comment_count_text);
        // The comment count is bound again through CommentCountHelper, which receives the icon as
        // well as the text view.
        CommentCountHelper.bindCommentCount(mContext,ic_moct_layout,lk_moc_comment, item.getCommentCount());
    }



    /**
     * Returns true only when owner mode is off, userId is non-empty, the session id is not 0, and
     * the session id written as a decimal string equals userId. For example, a session id of 42
     * matches "42" but not "042".
     */
    private boolean isOwnUser(String userId){
        // 判断资讯是否为当前登录用户本人发布
        if (ownerMode) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long loginUserId = UserSession.getUserId();
        if (loginUserId == 0) {
            return false;
        }
        return String.valueOf(loginUserId).equals(userId);
    }
    /**
     * Builds InformationItemData from the item and wires user, function and face clicks onto the
     * list item view before handing it the data. Rows with an empty id return before anything is
     * bound. The typeid argument is not read here.
     */
    private void bindInfoItem(int typeid,final BaseViewHolder holder, final InfoNews item, final int position) {
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }

        InformationItemData data = item.toInformationItemData();
        // The relative time is written only when user info exists, because it is stored on
        // userInfoData.
        if (data != null&&data.userInfoData!=null){//必须要userinfo
        String dateString = DateUtils.formatTimeAgo(item.getCreatedDate());
        data.userInfoData.setTime(dateString);
        }
        final InfoListZoneItemView infoListZoneItemView = holder.getView(IdRes2.info_list_zone_item);

        infoListZoneItemView.setUserClickListener(new ViewClickCallback() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == IdRes2.user_avatar||id==IdRes2.user_name) {

                    //打开用户详细信息
                    if(!TextUtils.equals(currentUserId, item.getUserId())) {
                        PersonalHomeActivity.start(mContext, item.getUserId(), 0);
                    }
                }
            }
        });

       infoListZoneItemView.setOnFunctionClickListener(new ViewClickListener() {
          @Override
          public void onClick(View v) {
              int vid = v.getId();

              // These id checks are independent ifs, not else-ifs, so a view id that matched
              // several branches would run each of them.
              if(IdRes2.comment_button==vid){//评论
                  openDetail(item);
              }
              if(IdRes2.like_layout==vid){//点赞
                  // Without session user info, a like tap routes to the login screen instead of
                  // reporting the like. Logged-in taps go to elementLikeClickListener with the
                  // position captured at bind time.
                  if (UserSession.getUserInfo() == null) {        //如果是未登录状态,进行登录操作
                      Router.getInstance()
                              .build("/USER/LoginRegisterActivity")
                              .navigation(v.getContext());
                  } else {
                      if (elementLikeClickListener != null) {
                          elementLikeClickListener.onLikeClick(InfoZonePublishAdapter.this, v, position);
                      }
                  }

              }
              if(IdRes2.share_button==vid){//分享内容
                  try {
                      // The user's own items that are waiting for review ("0") or in second review
                      // ("1") cannot be shared, so the tap is ignored.
                      if(isOwnUser(item.getUserId())
                              && (auditWaitStatus.equals(item.getReviewStatus()) || auditAgainStatus.equals(item.getReviewStatus())))
                          return;
                      ShareParams shareParams = new ShareParams(item.getTitle(),item.getWebShareUrl(), item.getPreview(),
                              item.getImgUrl(), item.getWebShareUrl(), item.getId(), "1");
                      // mContext is cast to Activity inside the try block, so a non-Activity
                      // context only prints the exception and no dialog appears.
                      ShareLauncher.showInfoShareDialog((Activity) mContext, shareParams);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
              if(IdRes2.detail_button==vid){//直接打开详情就可以
                  try {
                      openDetail(item);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
              }

          }
      });
        infoListZoneItemView.setOnFaceClickListener(new FaceClickListener() {
            @Override
            public void onFaceClick(final int pos) {

                // Face clicks are handled only when an item callback is set. The URL list is built
                // from the item's HD detail pictures in an AsyncLoadTask run through RxJavaUtils
                // with its default error handler.
                if (dataCallback != null) {
                    RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<InfoNews, ArrayList<String>>(item) {
                        @Override
                        public ArrayList<String> load(InfoNews infoNews) {
                            List<InfoNewsImags> infoNewsImags = infoNews.getDetailPictureHds();
                            ArrayList<String> urls = new ArrayList<>();

                            for (InfoNewsImags imags: infoNewsImags){
                                urls.add(imags.getImgUrl());
                            }

                            return urls;
                        }

                        @Override
                        public void onLoaded(ArrayList<String> data) {

                            try {
                                // Picks the URL at the tapped index and passes the item, URL, the
                                // INFO_LIST source, the index and the full list to the callback.
                                // An index past the end of the list throws, the exception is
                                // printed, and the callback is not called.
                                String dataUrl=data.get(pos);
                                dataCallback.onResult(item, dataUrl, ClickSource.INFO_LIST, pos,data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        });


        // setData is called after every listener is attached.
        infoListZoneItemView.setData(data);

    }

    /**
     * Binds a video row. A typeid of 0 (view type 6) shows the user header with no top margin. Any
     * other value (view type 5) hides the header, and the user's own items get a dp_20 top margin,
     * which leaves space for the review badge.
     */
    private void bindVideoItem(int typeid,final BaseViewHolder holder,final InfoNews item, final int position) {
        InfoVideoListZoneItemView infoVideoListZoneItemView = (InfoVideoListZoneItemView) holder.getView(IdRes2.info_video_list_zone_item);
        InformationItemData data = item.toInformationItemData();

        //设置用户信息样式
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoVideoListZoneItemView.getLayoutParams();
        if (typeid==0){
            data.showUser=true;
            layoutParams.topMargin=0;
        }else {
            data.showUser=false;
            if (isOwnUser(item.getUserId())) {
                layoutParams.topMargin= (int) mContext.getResources().getDimension(DimenRes.dp_20);
            }else
                layoutParams.topMargin=0;
        }
        holder.getView(IdRes2.video_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(item);
            }
        });
        infoVideoListZoneItemView.setUserClickListener(new ViewClickCallback() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == IdRes2.user_avatar||id==IdRes2.user_name) {

                    //打开用户详细信息
                    if(!TextUtils.equals(currentUserId, item.getUserId())) {
                        PersonalHomeActivity.start(mContext, item.getUserId(), 0);
                    }
                }
            }
        });

        infoVideoListZoneItemView.setOnFunctionClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v) {
                int vid = v.getId();
                if(IdRes2.comment_button==vid){//评论
                    openDetail(item);
                }
                if(IdRes2.like_layout==vid){//点赞
                    if (UserSession.getUserInfo() == null) {        //如果是未登录状态,进行登录操作
                        Router.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(v.getContext());
                    }else {
                        // Unlike list rows, video rows report logged-in like taps through the base
                        // adapter's item-child click listener, not through
                        // elementLikeClickListener.
                        if (getOnItemChildClickListener() != null) {
                            getOnItemChildClickListener().onItemChildClick(InfoZonePublishAdapter.this, v, position);
                        }
                    }

                }
                if(IdRes2.share_button==vid){//分享内容
                    // The share dialog needs an Activity, so the click's own context is
                    // type-checked first. A non-Activity context skips sharing silently.
                    if (v.getContext() != null && (v.getContext() instanceof Activity)) {
                        if(isOwnUser(item.getUserId())
                                && (auditWaitStatus.equals(item.getReviewStatus()) || auditAgainStatus.equals(item.getReviewStatus())))
                            return;

                        ShareParams shareParams = new ShareParams(item.getTitle(), item.getWebShareUrl(),item.getPreview(), item.getImgUrl(),item.getWebShareUrl(), item.getId(), "1");
                        ShareLauncher.showInfoShareDialog((Activity) v.getContext(), shareParams);
                    }
                }

            }
        });
        // The play click is wired only when the view exposes a player container. It reports the
        // position captured at bind time.
        if(infoVideoListZoneItemView.getPlayerContainer()!=null){//打开播放
            infoVideoListZoneItemView.getPlayerContainer().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if(playItemChildClickListener!=null) {
                        playItemChildClickListener.onPlayClick(position);
                    }

                }
            });
        }
        infoVideoListZoneItemView.setData(data);

        // Tagging the item view with its holder lets code that holds only the view recover the
        // holder.
        holder.itemView.setTag(holder);

    }


    /**
     * TextUtils.isEmpty is true for both null and "", so either value becomes "". Any other string
     * is returned unchanged.
     */
    private String emptyIfNull(String value) {
        if (TextUtils.isEmpty(value)) return "";
        return value;
    }


     /**
      * Review status codes compared against getReviewStatus(): "0" is waiting, "1" is second
      * review, "2" is passed. Any other value hides the badge.
      */
     private static final String auditSuccessStatus = "2", auditWaitStatus="0",auditAgainStatus = "1";


     /**
      * Shows a review badge only on the user's own items. Other rows always have the badge hidden.
      */
     private void bindReviewStatus(BaseViewHolder h, InfoNews item, int position) {


         ImageView iv_content = h.getView(IdRes2.review_status_image);
         if(isOwnUser(item.getUserId())) {

             iv_content.setVisibility(View.VISIBLE);
             String status=item.getReviewStatus();

             if (auditWaitStatus.equals(status)) {//待审
                      iv_content.setImageResource(DrawableRes2.ic_review_wait);
             }else  if (auditAgainStatus.equals(status)) {//二审
                 iv_content.setImageResource(DrawableRes2.ic_review_again);
             } else if (auditSuccessStatus.equals(status)) {//过审
                 iv_content.setImageResource(DrawableRes2.ic_review_pass);
             } else {
                 iv_content.setVisibility(View.GONE);
             }

             // Only a waiting ("0") badge is clickable; it starts BAB with the session user id
             // when logged in. For every other status the listener is set to null, which clears
             // any listener left on a recycled view.
             DebouncedClickListener listener = !auditWaitStatus.equals(status)?null:new DebouncedClickListener() {
                            @Override
                            public void onDebouncedClick(View v) {
                               if(UserSession.isLoggedIn()){
                                   BAB.start(context,UserSession.getUserId()+"");
                               }

                }
              };
iv_content.setOnClickListener(listener);
         } else {
             iv_content.setVisibility(View.GONE);
         }

    }

    /**
     * Looks up like_layout and falls back to like_button for layouts that lack it. Rows with
     * neither view are left unchanged.
     */
    private void bindMoreButton(BaseViewHolder holder, InfoNews item, int position) {

        View moreButton = holder.getView(IdRes2.like_layout);
        if (moreButton == null ){
            moreButton = holder.getView(IdRes2.like_button);
        }
        if (moreButton != null) {
            // 本人发布的资讯隐藏点赞按钮
            if (isOwnUser(item.getUserId())) {
                // INVISIBLE rather than GONE keeps the button's space, so own and other rows stay
                // aligned.
                moreButton.setVisibility(View.INVISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the detail page with the item id, whether mediaType is 1 (video), and the review
     * status. Any exception is printed and swallowed.
     */
    private void openDetail(InfoNews item){
        try {
            LoginHelper.openInfoDetail(mContext, item.getId(), item.getMediaType() == 1,item.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //设置喜欢数据
    public void bindLikeState(View root, InfoNews item) {
        // Both views are looked up and null-checked, so this can be called with any row root. The
        // icon and text selected states both follow isLike().
        ImageView likeIcon = root.findViewById(IdRes2.like_icon);
        TextView likeText = root.findViewById(IdRes2.like_count_text);

        if (likeIcon != null) {
            likeIcon.setSelected(item.isLike());
        }
        if (likeText != null) {
            likeText.setText(String.valueOf(item.getLikeCount()));
            likeText.setSelected(item.isLike());
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int position) {
        // A null item produces no binding at all, including no badge and no margin changes.
        if(null==item)//不对空数据进行显示
            return;
        int viewtype =helper.getItemViewType();
        switch (viewtype) {

                // View types 2, 3 and 4 pass typeids 0, 1 and 2. Type 5 passes 1 and type 6 passes
                // 0, so type 6 is the one that shows the user header.
                case 2:
                    bindInfoItem(0,helper,item,position);
                    break;
                case 3:
                    bindInfoItem(1,helper,item,position);
                    break;
                case 4:
                    bindInfoItem(2,helper,item,position);
                    break;
                case 5:
                    bindVideoItem(1,helper,item,position);
                    break;
                case 6:
                    bindVideoItem(0,helper,item,position);
                    break;

            default:bindNormalItem(helper, item, position);
        }
        // These run after the type binder for every row, so badge and like visibility are applied
        // last.
        bindReviewStatus(helper,item,position);//显示审核状态

        bindMoreButton(helper, item, position);//本人资讯隐藏点赞按钮

        // The first row sits flush at the top and each later row is separated by 10 dp. Both
        // branches assign the margin, so recycled views never keep a stale value.
        androidx.recyclerview.widget.RecyclerView.LayoutParams p = (androidx.recyclerview.widget.RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (position == 0) {
            p.topMargin = 0;
        } else {
            p.topMargin= DisplayUtils.dpToPx(10.0F);
        }
        // The divider is hidden whenever the layout has one.
        View v=helper.getView(IdRes2.divider);
        if(v!=null) {
            v.setVisibility(View.GONE);
        }



    }
    //增加回调方法
    public void setOnElementLikeClickListener(OnElementLikeClickListener listener) {
        // Used only by list rows (types 2 to 4). Video rows report likes through the base
        // adapter's item-child listener.
        elementLikeClickListener = listener;
    }


    /**
     * Receives the row position when a video row's player container is clicked.
     */
    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener listener) {
        playItemChildClickListener = listener;
    }


    /**
     * Implemented by the owner of the list to start playback for the given row position.
     */
    public interface OnPlayItemChildClickListener{
        /**
        * 播放点击回调。

         */
        void onPlayClick(int position);
    }

    /**
     * Called only for logged-in like taps on list rows.
     */
    public interface OnElementLikeClickListener {
        /**
         * 点赞图标点击回调。
         *
         * @param adapter 当前适配器
         * @param view    被点击的图标视图
         * @param position 在列表中的位置
         */
        void onLikeClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Returns the context given to the constructor, not the base adapter's mContext.
     */
    public Context getAdapterContext() {
        return context;
    }
    /**
     * Setting null turns off picture handling for face clicks in list rows.
     */
    public void setItemCallback(DataCallback<InfoNews> dataCallback) {
        this.dataCallback = dataCallback;
    }

}
