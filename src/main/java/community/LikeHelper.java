/*
 * Handles a user liking a community post with an optimistic update. The post's like flag and
 * count, the like icon and its count label all change at once, and a like animation plays. The
 * like is sent through the shared repository only when that animation ends, and a failed request
 * undoes the local change. The views are linked by tags: the passed view's tag holds the icon, and
 * the icon's tag holds the count TextView.
 */
package community;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.callback2.CommunityRepository;
import app.resources.AnimatorResIds;
import resources.StringIds;
import app.util.NetworkUtils;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.data.CommunityPost;

import toast.ToastUtils;

/**
 * 点亮爱心，点赞
 */

public class LikeHelper {

    /**
     * One repository instance, shared by every likePost call.
     */
    static CommunityRepository likeApi = new CommunityRepository();

    public static void likePost(String voteType, View view, CommunityPost post, LifecycleOwner owner) {
        // A missing argument or an empty vote type makes the call do nothing.
        if (view == null || post == null || owner == null || TextUtils.isEmpty(voteType)) return;
        Object likeIconObj = view.getTag();
        // If no View is tagged on the passed view there is nothing to animate, so nothing happens.
        if (likeIconObj == null || !(likeIconObj instanceof View)) return;
        final View likeIcon = (View) likeIconObj;
        if (post.isLike()) return;
        // When offline, only a toast is shown and no state changes.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showRes(StringIds.mb);
            return;
        }

        try {
            // The model changes before any request is sent, and onFailed reverses exactly these
            // two changes.
            post.setLike(true);
            post.setLikeCount(post.getLikeCount() + 1);

            // The count label is optional; without a TextView tag, only the model and the icon
            // change.
            Object likeCountTag = likeIcon.getTag();
            if (likeCountTag != null && likeCountTag instanceof TextView) {
                ((TextView) likeCountTag).setText("" + post.getLikeCount());
                ((TextView) likeCountTag).setSelected(post.isLike());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The icon is marked selected at once, before the server answers.
        likeIcon.setSelected(true);
        Animation animation = AnimationUtils.loadAnimation(ResourceUtils.getContext(), AnimatorResIds.anim_dianzan);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (likeIcon == null || post == null || owner == null) {
                    return;
                }
                // The request is sent only from onAnimationEnd, so it starts after the animation
                // rather than with the tap.
                likeApi.likePost(voteType, new OwnerResultCallback<String>(owner) {
                    @Override
                    public void onSuccess(String json) {

                    }

                    @Override
                    public void onFailed(int status, String str) {
                        // A message from the server is shown when it has one; otherwise a fixed
                        // network-error text is shown.
                        ToastUtils.showText(TextUtils.isEmpty(str) ? "网络异常，请稍后再试" : str);
                        if (likeIcon != null) {
                            likeIcon.setSelected(false);
                        }
                        try {
                            // On rollback the like flag is cleared and the count goes back down,
                            // for example 11 back to 10, and the label is refreshed to match.
                            post.setLike(false);
                            post.setLikeCount(post.getLikeCount() - 1);
                            Object likeCountTag = likeIcon.getTag();
                            if (likeCountTag != null && likeCountTag instanceof TextView) {
                                ((TextView) likeCountTag).setText("" + post.getLikeCount());
                                ((TextView) likeCountTag).setSelected(post.isLike());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        likeIcon.startAnimation(animation);
    }
}
