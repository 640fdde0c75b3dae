/*
 * Static helpers that load images into ImageViews through Glide; the many entry points differ only
 * in placeholder, options and fade. They take one of two routes. displayWhenLaidOut posts to the
 * view, then loadLaidOut asks ImageUrlBuilder for a URL resized to the view's measured width and
 * height; the other methods call loadInto at once with a raw or caller-resized URL, a resource id,
 * a Uri, a File or a SecureUrl. loadInto turns URLs with secret params into SecureUrl, sends GIFs
 * straight into the view, and otherwise adds options, placeholder, error image and an optional 300
 * ms cross-fade before loading into a custom target.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.SkinManager;
import app.image.ImageGo;
import app.image.SecureUrl;
import app.image.UrlParser;
import app.image2.FileUtils;
import app.resources2.DrawableArrays;
import app.resources2.DrawableIds;
import app.resources2.DrawableRes2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.fenlelia.vip.baselib.utils.FrameAnimator;
import skin.ColorUtils;
import callback.ImageLoadListener;
import callback.ImageTarget;
import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {

    /**
     * The placeholder doubles as the error image; no extra options are added and the fade stays
     * on.
     */
    public static void displayWithPlaceholder(Context context, String url, ImageView imageView,
                                              @DrawableRes int placeholderRes) {
        displayWhenLaidOut(context, url, imageView, placeholderRes, null, true);
    }

    // Waits for the view to be laid out so the URL can be resized to its measured size.
    public static void displayWhenLaidOut(Context context, String url, ImageView imageView,
                                          @DrawableRes int placeholderRes, RequestOptions options,
                                          boolean animate) {
        // This returns before posting, so nothing changes on the view when either argument is
        // null.
        if (context == null || imageView == null) {
            return;
        }
        // View.post runs the load after the current layout pass; if the view is not yet attached,
        // the task is held until it is.
        imageView.post(() -> loadLaidOut(url, imageView, context, placeholderRes, options, animate));
    }

    public static void displayUserAvatar(Context context, String url, ImageView imageView) {
        // Uses ic_user_default as both the placeholder and the error image.
        displayWithPlaceholder(context, url, imageView, DrawableIds.ic_user_default);
    }

    public static void displayUserAvatarResized(Context context, String url, ImageView imageView,
                                                int w, int h) {
        // Sizes the image by the given w and h instead of waiting for layout.
        displayResizedWithPlaceholder(context, url, imageView, DrawableIds.ic_user_default, w, h);
    }

    public static void displayRounded(Context context, String url, ImageView imageView, int radiusDp) {
        // radiusDp goes to BlurTransformation as its radius. With placeholder 0, the swap to a
        // ColorUtils placeholder in loadInto never applies.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(radiusDp));
        displayWhenLaidOut(context, url, imageView, 0, options, true);
    }

    public static void displayHorizontalIcon(Context context, String url, ImageView imageView) {
        displayWithPlaceholder(context, url, imageView, DrawableIds.icon_default_hor);
    }

    public static void displayPlaceholderByMode(Context context, String url, ImageView imageView) {
        SkinManager manager = SkinManager.getInstance();
        // The placeholder is picked from SkinManager's night mode flag on each call, so a mode
        // change affects only later loads.
        int placeholderRes = manager.isNightMode() ? DrawableIds.icon_default_placeholder : DrawableIds.lwn;
        displayWithPlaceholder(context, url, imageView, placeholderRes);
    }


    public static void displayModeIcon(Context context, String url, ImageView imageView) {
        SkinManager manager = SkinManager.getInstance();
        int placeholderRes = manager.isNightMode() ? DrawableIds.l_l : DrawableIds.icon_default_info_ball;
        displayWithPlaceholder(context, url, imageView, placeholderRes);
    }

    public static void displayMdp(Context context, String url, ImageView imageView) {
        displayWithPlaceholder(context, url, imageView, DrawableRes2.mdp);
    }


    public static void displayMdpResized(Context context, String url, ImageView imageView,
                                         int w, int h) {
        displayResizedWithPlaceholder(context, url, imageView, DrawableRes2.mdp, w, h);
    }

    public static void downloadImage(Context context, String url, ImageLoadListener listener) {
        // With a null context or an empty URL nothing is downloaded, and the listener is never
        // called.
        if (context != null && !TextUtils.isEmpty(url)) {
            ImageGo.download(context, url, FileUtils.getImageSaveDir(context), listener);
        }
    }


    public static void displayResized(Context context, String url, ImageView imageView,
                                      int w, int h) {
        // The URL is resized right away with the given w and h, so there is no layout wait; an
        // empty url becomes "" before it reaches Glide.
        String resizedUrl = ImageUrlBuilder.buildResizeUrl(url, w, h);
        loadInto(context, resizedUrl, imageView, 0, null, true);
    }

    public static void displayResizedWithPlaceholder(Context context, String url, ImageView imageView,
                                                     @DrawableRes int placeholderRes, int w, int h) {
        String resizedUrl = ImageUrlBuilder.buildResizeUrl(url, w, h);
        loadInto(context, resizedUrl, imageView, placeholderRes, null, true);
    }

    // Plain loads under the names the screens call: no placeholder, sized after layout.
    public static void load(Context context, String url, ImageView imageView) {
        displayWhenLaidOut(context, url, imageView, 0, null, true);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void display(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayUrl(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadCover(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadBackground(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        displayUserAvatar(context, url, imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, @DrawableRes int placeholderRes) {
        displayWithPlaceholder(context, url, imageView, placeholderRes);
    }

    public static void loadImageWithDefault(Context context, String url, ImageView imageView, @DrawableRes int placeholderRes) {
        displayWithPlaceholder(context, url, imageView, placeholderRes);
    }

    public static void loadTeamLogo(Context context, String url, ImageView imageView) {
        displayPlaceholderTeam(context, url, imageView);
    }

    public static void loadWithOptions(Context context, String url, ImageView imageView,
                                       @DrawableRes int placeholderRes, RequestOptions options, boolean animate) {
        displayWhenLaidOut(context, url, imageView, placeholderRes, options, animate);
    }

    public static void displayWithOptions(Context context, String url, ImageView imageView,
                                          @DrawableRes int placeholderRes, RequestOptions options) {
        displayWhenLaidOut(context, url, imageView, placeholderRes, options, true);
    }


    /**
     * Shared end of every path except loadCached and downloadImage. source may be a String URL, a
     * SecureUrl, an Integer resource id, a Uri or a File, and only a String can take the
     * secret-param and GIF branches. It returns silently, leaving the view untouched, on a null
     * context or view, a finishing Activity or a null builder.
     */
    @SuppressLint("CheckResult")
    private static void loadInto(Context context, Object source, ImageView imageView,
                                 @DrawableRes int placeholderRes, RequestOptions options,
                                 boolean enableFade) {
        if (context == null || imageView == null) {
            return;
        }

        // Glide.with on an Activity ties the request to that Activity's lifecycle, so an Activity
        // that is finishing is skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        try {
            RequestManager requestManager = Glide.with(context);
            RequestBuilder requestBuilder;

            if (source instanceof String) {
                String url = (String) source;
                // URLs that carry secret params are parsed into a SecureUrl, which Glide loads as
                // the model instead of the raw string.
                if (UrlParser.hasSecretParams(url)) {
                    SecureUrl secureUrl = UrlParser.parse(url);
                    requestBuilder = requestManager.load(secureUrl);
                } else {
                    requestBuilder = requestManager.load(source);
                }
            } else {
                requestBuilder = requestManager.load(source);
            }

            if (requestBuilder == null) {
                return;
            }

            // GIFs take a short path. Only placeholder and error are set, options and the fade are
            // dropped, and Glide loads straight into imageView, so the ColorUtils swap below does
            // not apply.
            if (isGif(source)) {
                RequestBuilder gifBuilder = (RequestBuilder) requestBuilder.placeholder(placeholderRes);
                RequestBuilder finalBuilder = (RequestBuilder) gifBuilder.error(placeholderRes);
                finalBuilder.into(imageView);
                return;
            }

            if (options != null) {
                // apply merges options into this builder, so the placeholder and error set just
                // below win over any set in options.
                requestBuilder.apply(options);
            }

            RequestBuilder finalRequest = requestBuilder;
            finalRequest = (RequestBuilder) finalRequest.placeholder(placeholderRes);
            finalRequest = (RequestBuilder) finalRequest.error(placeholderRes);
            if (enableFade) {
                // Cross-fades over 300 ms with setCrossFadeEnabled(true), so the old drawable
                // fades out while the new one fades in.
                finalRequest = finalRequest.transition(
                        DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())
                );
            }

            // This is captured before the request starts, and the callbacks compare against it by
            // identity (==), not by equals.
            final Drawable placeholderDrawable = finalRequest.getPlaceholderDrawable();

            // When Glide hands back its own placeholder, show the one resolved by ColorUtils instead.
            finalRequest.into(new CustomTarget<Drawable>() {
                // The no-argument CustomTarget asks Glide for the original image size, so decoding
                // is not bounded by the view unless options set an override. Clearing does nothing
                // here, so the view keeps its last drawable.
                @Override
                public void onLoadCleared(@Nullable Drawable placeHolder) {
                }

                @Override
                public void onLoadFailed(@Nullable Drawable error) {
                    // The swap needs a non-zero placeholderRes; otherwise the error drawable,
                    // which may be null, is set as is.
                    if (placeholderRes != 0 && error == placeholderDrawable) {
                        imageView.setImageDrawable(ColorUtils.getInstance().getPlaceholder(context, placeholderRes));
                    } else {
                        imageView.setImageDrawable(error);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (placeholderRes != 0 && resource == placeholderDrawable) {
                        imageView.setImageDrawable(ColorUtils.getInstance().getPlaceholder(context, placeholderRes));
                    } else {
                        imageView.setImageDrawable(resource);
                    }
                }
            });

        } catch (Exception e) {
            // Only failures while building the request land here; load failures arrive later
            // through onLoadFailed.
            e.printStackTrace();
        }
    }

    private static void loadLaidOut(String url, ImageView imageView, Context context,
                                    int placeholderRes, RequestOptions options, boolean animate) {
        // This runs after the post, when the view should have a size; a view still 0 by 0 gives a
        // URL ending in w_0,h_0.
        String finalUrl = ImageUrlBuilder.buildViewResizeUrl(url, imageView);
        loadInto(context, finalUrl, imageView, placeholderRes, options, animate);
    }


    public static FrameAnimator createRefreshHeader(Context context, ImageView imageView) {
        // Frame ids are read from the common_refresh array in the array's order.
        int[] frames = readResourceIds(context, DrawableArrays.common_refresh);
        return new FrameAnimator(imageView, frames, 60, 1);
    }

    private static int[] readResourceIds(Context context, int arrayResId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(arrayResId);
        int count = typedArray.length();
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            // Entries that are not resource references become -1.
            ids[i] = typedArray.getResourceId(i, -1);
        }
        // recycle returns the TypedArray to the system, so it must not be read after this line.
        typedArray.recycle();
        return ids;
    }


    private static boolean isGif(Object source) {
        // Only String sources can count as GIFs, so SecureUrl, Integer, Uri and File sources
        // always take the full path in loadInto.
        if (source instanceof String) {
            String url = (String) source;
            if (url.trim().length() == 0) {
                return false;
            }
            int paramStart = url.indexOf("?");
            if (paramStart != -1) {
                // With a query, the part before the ? only has to contain .gif, so "anim.GIF?v=2"
                // matches after lowercasing. Without a query, the URL must end with .gif.
                String cleanUrl = url.substring(0, paramStart);
                return cleanUrl.toLowerCase().contains(".gif");
            }
            return url.toLowerCase().endsWith(".gif");
        }
        return false;
    }


    /**
     * There is no layout wait and no resize URL. Every source is wrapped in a SecureUrl, so
     * loadInto never treats it as a GIF and always applies options, placeholder and fade.
     */
    public static void displayCustomSource(Context context, String source, ImageView imageView,
                                           @DrawableRes int placeholderRes, RequestOptions options,
                                           boolean animate) {
        if (context == null || imageView == null) {
            return;
        }
        Object glideSource;
        if (UrlParser.hasSecretParams(source)) {
            SecureUrl secureUrl = UrlParser.parse(source);
            // If a URL with secret params cannot be parsed, nothing is loaded and the view keeps
            // its current image.
            if (secureUrl == null) {
                return;
            }
            glideSource = secureUrl;
        } else {
            glideSource = new SecureUrl(source);
        }
        loadInto(context, glideSource, imageView, placeholderRes, options, animate);
    }

    public static void loadCached(String url, ImageView imageView, ImageTarget callback) {
        // Goes through ImageGo instead of Glide, without loadInto's null, Activity or placeholder
        // handling.
        ImageGo.display(url, imageView, callback);
    }

    public static void displayResourceNoFade(Context context, int resId, ImageView imageView) {
        // The int resource id is boxed into an Integer source; there is no placeholder and no
        // fade.
        loadInto(context, resId, imageView, 0, null, false);
    }


    public static void displayResourceWithPlaceholder(Context context, int resId, ImageView imageView,
                                                      int placeholderRes) {
        loadInto(context, resId, imageView, placeholderRes, null, true);
    }

    public static void displayUri(Context context, Uri uri, ImageView imageView, int placeholderRes) {
        loadInto(context, uri, imageView, placeholderRes, null, true);
    }

    public static void displayFile(Context context, File file, ImageView imageView, int placeholderRes) {
        loadInto(context, file, imageView, placeholderRes, null, true);
    }


    public static void displayUrlNoFade(Context context, String url, ImageView imageView) {
        // Loads the URL as given, with no resize parameters and no fade.
        loadInto(context, url, imageView, 0, null, false);
    }

    public static void displayUrlWithPlaceholder(Context context, String url, ImageView imageView,
                                                 int placeholderRes) {
        loadInto(context, url, imageView, placeholderRes, null, true);
    }


    public static void displayDefaultUrl(Context context, String url, ImageView imageView) {
        loadInto(context, url, imageView, DrawableRes2.mnj, null, true);
    }


    public static void displayPlaceholderM3e(Context context, String url, ImageView imageView) {
        // These wrappers load the raw URL without resizing or a layout wait; only the placeholder
        // id differs.
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.m3e);
    }

    public static void displayPlaceholderAvatar(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.common_placeholder_avatar1);
    }
    public static void displayPlaceholderM3r(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.m3r);
    }

    public static void displayPlaceholderHero(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.common_placeholder_hero);
    }

    public static void displayPlaceholderM3k(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.m3k);
    }

    public static void displayPlaceholderM30(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.m30);
    }

    public static void displayPlaceholderM38(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.m38);
    }

    public static void displayPlaceholderTeam(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, DrawableIds.common_placeholder_team);
    }


    public static void displayRoundedBanner(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Screen width minus three 12dp gaps, halved. At density 3 on a 1080px screen: 1080 - 108
        // = 972, so w = 486, and h is the same 486.
        int screenW = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(12.0F) * 3;
        int w = screenW / 2;
        int h = w;

        SkinManager manager = SkinManager.getInstance();
        RequestOptions options;
        int placeholderRes;
        // Both branches use the same blur, with radius 25 and sampling 2, and the same color
        // filter; night mode changes only the placeholder id.
        if (manager.isNightMode()) {
            options = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 2), new ColorFilterTransformation(687865856)));
            placeholderRes = DrawableIds.l_8;
        } else {
            options = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 2), new ColorFilterTransformation(687865856)));
            placeholderRes = DrawableIds.icon_default_hor;
        }
        options = options.placeholder(placeholderRes);
        options = options.error(placeholderRes);
        // override fixes the decode size at w by h, since the custom target in loadInto does not
        // take the view's size.
        options = options.override(w, h);

        displayWhenLaidOut(context, url, imageView, 0, options, true);
    }

    public static void displayCropped(Context context, String url, ImageView imageView,
                                      @DrawableRes int placeholderRes, int outSize, boolean animate) {
        // RoundedCorners takes its radius in pixels, so outSize is a pixel value.
        RoundedCorners transform = new RoundedCorners(outSize);
        RequestOptions options = RequestOptions.bitmapTransform(transform);

        // imageView must not be null, since it is read here before displayWhenLaidOut's null
        // check. Only CENTER_CROP views get the CenterCrop step ahead of transform.
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            // Cropping comes first and rounding second, so the corners are cut on the final
            // cropped bitmap; the reverse order would crop the rounded corners away.
            options = options.transform(new CenterCrop(), transform);
        }

        displayWhenLaidOut(context, url, imageView, placeholderRes, options, animate);
    }


    public static void displayNoPlaceholder(Context context, String url, ImageView imageView) {
        displayWhenLaidOut(context, url, imageView, 0, null, true);
    }
}
