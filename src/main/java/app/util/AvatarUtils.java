/*
 * Builds a round group-avatar bitmap from a list of items. loadCompositeAsync runs the work on the
 * background pool: loadAvatars turns each item into a bitmap, either a letter drawn by
 * createLetterAvatar or an image fetched by fetchBitmap with a white ring added. composeBitmap
 * then hands the list to drawAvatarGroup and drawAvatarLayout, which place up to five circles by
 * count (one, a pair, a triangle, a diamond or a pentagon). Each circle is clipped by clipCircle,
 * which can cut a crescent where a neighbour overlaps it. The only shared state is the static
 * weak-value bitmap cache that fetchBitmap fills and loadAvatar reads.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import density.DensityUtils;
import app.resources2.DrawableIds;
import app.state.AppGlobals;
import app.threads.BackgroundThreadPool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvatarUtils {

    /**
     * Rotation in degrees for each avatar's crescent cutout, indexed by count-1 and then by avatar
     * index; 360 means no cutout, so the four-avatar layout has none. In the three and five
     * layouts each angle turns the cutout toward the next avatar in the ring (for three, 120
     * points the top one down-left, 0 points the lower-left one right, -120 points the lower-right
     * one up-left).
     */
    private static final float[][] angles = new float[][]{
            {360.0F}, {45.0F, 360.0F}, {120.0F, 0.0F, -120.0F},
            {360.0F, 360.0F, 360.0F, 360.0F},
            {144.0F, 72.0F, 0.0F, -72.0F, -144.0F}
    };

    /**
     * Per count-1: [0] scales each avatar against the canvas size, and [1] multiplies that avatar
     * size to give the spacing radius the offset methods use; with count 3 and a 100px canvas,
     * avatars are 45px and the radius is 36px.
     */
    private static final float[][] ratios = new float[][]{
            {0.9F, 0.9F},
            {0.5F, 0.65F},
            {0.45F, 0.8F},
            {0.45F, 0.91F},
            {0.38F, 0.8F}
    };

    /**
     * Maps an image URL to the raw Glide bitmap before its ring border is added; values are weak,
     * so an entry returns null once the bitmap has been collected.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache
            = new HashMap<>();

    /**
     * 把Bitmap切成圆形
     */
    public static final Bitmap clipCircle(Bitmap bitmap, int imageWidth, int imageHeight, int angle, float crossLength) {
        // 定义一个空的Bitmap，将其作为目标图片使用 画布
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // 定义目标图片的画布
        Canvas canvas = new Canvas(outBitmap);
        // 创建画笔，并对它进行初始化
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        // 先绘制一个白色的圆作为遮罩
        float radius = Math.round(imageWidth / 2f);
        // The white disc is the mask: SRC_IN below keeps only the source pixels that land on it,
        // which turns the square bitmap into a circle of radius imageWidth/2.
        canvas.drawCircle(radius, radius, radius, paint);
        // 取两张重叠图的相交部分显示后，取上层绘制层的圆
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 绘制原图片到画布
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The cutout is a circle of the same radius centred at 1.5-crossLength widths, so with
        // crossLength 0.15 and width 100 it sits at (135,50) and erases the band from x=85 to
        // x=100 on the right edge; the rotation then swings that crescent around the centre.
        if (angle != 360) {
            // 按角度挖掉与相邻头像交叉的部分
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, imageWidth / 2, imageHeight / 2);
            canvas.setMatrix(matrix);
            // CLEAR sets the covered pixels to transparent instead of painting, so the
            // neighbouring avatar drawn later shows through the gap.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(imageWidth * (1.5f - crossLength), radius, radius, paint);
        }
        return outBitmap;
    }

    // 加边框
    private static Bitmap withRingBorder(Bitmap b, int size) {
        int imageWidth = b.getWidth();
        int imageHeight = b.getHeight();
        int ringWidth = DensityUtils.dpToPx(4);
        // The output is the smaller side plus one ring width so the ring can sit around the image;
        // for example, if 4dp is 8px, a 60px image gets a 68px canvas and is drawn at (4,4).
        int circleSize = Math.min(imageWidth, imageHeight) + ringWidth;
        // 定义一个空的Bitmap，将其作为目标图片使用 画布
        Bitmap outBitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888);
        // 定义目标图片的画布
        Canvas canvas = new Canvas(outBitmap);
        canvas.drawBitmap(b, (circleSize - imageWidth) / 2, (circleSize - imageHeight) / 2, null);
        Paint borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ringWidth);
        borderPaint.setColor(Color.WHITE);
        // A stroke is centred on its path, so at radius circleSize/2 half of the ring falls
        // outside the canvas; in the 68px case the visible white runs from radius 30 to 34 and
        // covers the image's outer edge.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, circleSize / 2, borderPaint);
        return outBitmap;
    }

    /**
     * 字母
     */
    public static Bitmap createLetterAvatar(String letter, int size) {
        // size is the number of avatars in the group: a lone avatar gets a 50dp bitmap with 25dp
        // text, and any other count gets 20dp with 10dp text.
        int imageSize = 20;
        int ringWidth = 2;
        if (size == 1) {
            imageSize = 50;
        }
        Bitmap bitmap = Bitmap.createBitmap(DensityUtils.dpToPx(imageSize),
                DensityUtils.dpToPx(imageSize), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        int letterSize = DensityUtils.dpToPx(10);
        // In a group the coloured disc is inset 2dp inside a white disc, which gives the same
        // white rim that withRingBorder adds to fetched images.
        if (size > 1) {
            // 多个头像时外圈加白边
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                    bitmap.getWidth() / 2, paint);
            paint.setColor(Color.parseColor("#e3ac72"));
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                    bitmap.getWidth() / 2 - DensityUtils.dpToPx(ringWidth), paint);
            paint.setTextSize(letterSize);
        } else {
            paint.setColor(Color.parseColor("#e3ac72"));
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                    bitmap.getWidth() / 2, paint);
            letterSize = DensityUtils.dpToPx(25);
            paint.setTextSize(letterSize);
        }
        paint.setColor(Color.parseColor("#ffffff"));
        // The x and y shifts roughly centre one glyph: half the text size to the left of centre,
        // and the baseline a third of the text size below it.
        canvas.drawText(letter, bitmap.getWidth() / 2 - letterSize / 2,
                bitmap.getHeight() / 2 + letterSize / 3, paint);
        return bitmap;
    }

    private static int getPlaceholder(int size) {
        // Groups of two to five use the single-user placeholder; every other value, including 1,
        // uses the team placeholder.
        if (size > 1 && size < 6) {
            return DrawableIds.ic_user_default;
        }
        return DrawableIds.common_placeholder_team;
    }

    /**
     * The callback is called from the runnable, so it runs on the pool thread that executes it. It
     * is skipped entirely if no bitmap loads or the composite is null.
     */
    public static void loadCompositeAsync(final List<SuspensionItem> list, final int width, final int
            height, final Utils.DateCallback<Bitmap> callback) {
        // Checked on the caller's thread, so an empty or null list throws at once instead of
        // failing inside the pool.
        if (list == null || list.size() <= 0) {
            throw new IllegalArgumentException("url不能为空");
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ArrayList<Bitmap> bitmaps = loadAvatars(list, list.size());
                if (bitmaps != null && bitmaps.size() > 0 && callback != null) {
                    Bitmap composite = composeBitmap(bitmaps, width, height);
                    if (composite != null) {
                        callback.onCall(composite);
                    }
                }
            }
        };
        BackgroundThreadPool.getInstance().execute(runnable);
    }

    public static final void drawAvatarGroup(Canvas canvas, int size, List<Bitmap> avatars) {
        if (avatars == null) {
            return;
        }
        // Only the first five bitmaps are drawn, because the angle and ratio tables have five
        // rows.
        int count = Math.min(avatars.size(), 5);
        float[] ratios = getRatios(count);
        drawAvatarLayer(canvas, size, avatars, count, ratios);
    }

    public static final void drawAvatarLayer(Canvas canvas, int size, List<Bitmap> avatars, int count, float[] ratios) {
        float crossLength = 0.15f;
        drawAvatarLayout(canvas, size, avatars, count, ratios, crossLength);
    }

    // ratios 头像缩放比例及图片圆心到最外层布局旋转圆的比值
    // angleList 交叉圆的旋转角度
    // crossLength 叠加长度的比例，为自身width的百分比
    public final static void drawAvatarLayout(Canvas canvas, int size, List<Bitmap> avatars, int count, float[] ratios,
                                       float crossLength) {
        if (avatars == null) {
            return;
        }
        float[] angleList = getAngles(count);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Matrix matrixScale = new Matrix();
        // Every avatar is first scaled to size x size and then by ratios[0], so all circles in a
        // group share one diameter.
        float ratio = ratios[0];
        matrixScale.postScale(ratio, ratio);
        canvas.save(); // 如果不保存,可能会影响到头像的平移
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = avatars.get(i);
            Matrix matrix = new Matrix();
            matrix.postScale(size / (bitmap.getWidth() * 1.0f),
                    size / (bitmap.getHeight() * 1.0f));
            // Saving before each translate and restoring after it makes every offset count from
            // the canvas's top-left corner rather than from the previous avatar.
            canvas.save();
            matrix.postConcat(matrixScale);
            float[] offset = computeOffset(count, i, size, ratios);
            // 每一张相对于左上角最小正方形的位置
            canvas.translate(offset[0], offset[1]);
            // This makes a new bitmap at the final drawn size, so clipCircle's mask and cutout are
            // measured in the same pixels that end up on the canvas.
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (count == 4) {
                temp = clipCircle(temp, temp.getWidth(), temp.getHeight(), (int) angleList[i], crossLength);
            } else {
                temp = clipCircle(temp, temp.getWidth(), temp.getHeight(), (int) angleList[i], crossLength);
            }
            canvas.drawBitmap(temp, 0, 0, paint);
            canvas.restore();
        }
        canvas.restore();
    }

    private static Bitmap loadAvatar(SuspensionItem suspensionItem, int width, int height, int count) {
        String avatarUrl = suspensionItem.getImageUrl();
        Bitmap bitmap = getCachedBitmap(avatarUrl);
        // Cached entries hold the bitmap without its ring, so a cache hit gets a new ring border
        // here, as a fresh fetch does inside fetchBitmap.
        if (bitmap != null) {
            return withRingBorder(bitmap, width);
        }
        try {
            // A one-character value that does not start with "http" is treated as a letter to
            // draw, not a URL; letter avatars are not cached.
            if ((avatarUrl != null && !avatarUrl.startsWith("http") && avatarUrl.length() == 1)) {
                bitmap = createLetterAvatar(avatarUrl, count);
            } else {
                int imageSize = DensityUtils.dpToPx(20);
                // A lone avatar is fetched at 40dp and avatars in a group at 20dp; any exception
                // is printed and leaves bitmap null.
                if (count == 1) {
                    imageSize = DensityUtils.dpToPx(40);
                }
                bitmap = fetchBitmap(avatarUrl, imageSize, imageSize, suspensionItem.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static ArrayList<Bitmap> loadAvatars(List<SuspensionItem> itemList, int size) {
        ArrayList<Bitmap> bitmapList = new ArrayList();
        for (SuspensionItem suspensionItem : itemList) {
            // The full list size is passed as the count, so every item is sized for the same group
            // even if some later fail to load.
            Bitmap bitmap = loadAvatar(suspensionItem,
                    DensityUtils.dpToPx(50), DensityUtils.dpToPx(50), itemList.size());
            // Failed items are dropped, so the returned list can be shorter than the input, which
            // changes the layout count used by drawAvatarGroup.
            if (bitmap != null) {
                bitmapList.add(bitmap);
            }
        }
        return bitmapList;
    }

    private static Bitmap getCachedBitmap(String imageUrl) {
        WeakReference<Bitmap> weakReference = bitmapCache.get(imageUrl);
        // A missing key and a collected bitmap both return null, and both make loadAvatar fetch
        // again.
        if (weakReference != null) return weakReference.get();
        return null;
    }

    /**
     * 这个方法属于耗时方法，不能再主线线程中进行
     */
    private static Bitmap fetchBitmap(String imageUrl, int width, int height, int count) {
        Bitmap bitmap = null;
        try {
            // submit(width, height).get() blocks until Glide decodes the centre-cropped bitmap or
            // throws; on failure Glide may use the placeholder as its error drawable.
            bitmap = Glide.with(AppGlobals.getContext()).asBitmap()
                    .load(imageUrl).error(getPlaceholder(count)).centerCrop().submit(width, height).get();
            if (bitmap != null) {
                // The bitmap is cached before the ring is added; that order is why loadAvatar adds
                // a ring on a cache hit.
                bitmapCache.put(imageUrl, new WeakReference<Bitmap>(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The placeholder is used only when it is a BitmapDrawable; otherwise bitmap stays
            // null, withRingBorder throws on it, the catch prints it and null is returned.
            if (bitmap == null || TextUtils.isEmpty(imageUrl)) {
                Drawable oldDrawable = AppGlobals.getContext().getResources().getDrawable(getPlaceholder(count));
                if (oldDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) oldDrawable).getBitmap();
                }
            }
            bitmap = AvatarUtils.withRingBorder(bitmap, width);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap composeBitmap(ArrayList<Bitmap> bitmaps, int width, int height) {
        if (bitmaps.size() < 1 && bitmaps.size() > 9) {
            return null;
        }
        Bitmap oneBitmap = bitmaps.get(0);
        if (oneBitmap == null) {
            return null;
        }
        int parentWidth = DisplayUtils.dpToPx(50);
        int parentHeight = DisplayUtils.dpToPx(50);
        // 定义一个空的Bitmap，将其作为目标图片使用 画布
        Bitmap parentBitmap = Bitmap.createBitmap(parentWidth, parentHeight, Bitmap.Config.ARGB_8888);
        // 创建画布
        Canvas canvas = new Canvas(parentBitmap);
        // The group is laid out in a square 50dp canvas, using the shorter side as the layout
        // size.
        int size = Math.min(parentWidth, parentHeight);
        drawAvatarGroup(canvas, size, bitmaps);
        return parentBitmap;
    }

    public static float[] getAngles(int count) {
        // count is one-based, so count 1 reads row 0; zero, negative values or anything above five
        // give null.
        if (count > 0 && count <= angles.length) {
            return angles[count - 1];
        }
        return null;
    }

    public static float[] getRatios(int count) {
        if (count > 0 && count <= ratios.length) {
            return ratios[count - 1];
        }
        return null;
    }

    public static float[] computeOffset(int count, int idx, float width, float[] ratios) {
        switch (count) {
            case 1:
                return offsetForOne(idx, width, ratios);
            case 2:
                return offsetForTwo(idx, width, ratios);
            case 3:
                return offsetForThree(idx, width, ratios);
            case 4:
                return offsetForFour(idx, width, ratios);
            case 5:
                return offsetForFive(idx, width, ratios);
        }
        // Counts outside 1 to 5 put every avatar at the origin.
        return new float[]{0.0f, 0.0f};
    }

    private static float[] offsetForOne(int idx, float width, float[] ratios) {
        // Centres the single avatar: width 100 with ratio 0.9 gives a 90px circle at (5,5).
        float offset = (width - ratios[0] * width) / 2;
        return new float[]{offset, offset};
    }

    private static float[] offsetForTwo(int idx, float width, float[] ratios) {
        float r1 = ratios[0] * width;
        float r2 = ratios[1] * r1;
        float x1 = 0.0f;
        float y1 = r2;
        Log.d("offset2", "x1:" + x1 + "/y1:" + y1);
        float x2 = r2;
        float y2 = r2;
        Log.d("offset2", "x2:" + x2 + "/y2:" + y2);
        // x3 centres the pair's total span r1+r2 horizontally; with width 100, r1 is 50, r2 is
        // 32.5 and x3 is 8.75, giving (8.75,23.75) and (41.25,23.75), so the two circles overlap
        // by 17.5px on one row.
        float x3 = (width - r1 - r2) / 2;
        switch (idx) {
            case 0:
                return new float[]{x1 + x3, y1 - x3};
            case 1:
                return new float[]{x2 + x3, y2 - x3};
            default:
                return new float[]{0.0f, 0.0f};
        }
    }

    private static float[] offsetForThree(int idx, float width, float[] ratios) {
        float r1 = ratios[0] * width;
        float r2 = ratios[1] * r1;

        float crossLength = 1.0f;
        float height = crossLength * r2;
        // 1.73205 is the square root of three, so sinValue is the half spacing of the bottom pair
        // for a row drop of r2; interval and xOffset place the pair on either side of the top
        // circle.
        float sinValue = height / 1.73205f;
        float interval = r2 - sinValue;
        float xOffset = (r2) * 2 - interval;
        float offset = (width - r1 - height) / 2;
        float x0 = (width - r1) / 2f - r2;
        // With width 100: r1 is 45, r2 is 36, offset is 9.5 and x0 is -8.5, giving a top circle at
        // (27.5,9.5) and a bottom pair at (6.72,45.5) and (48.28,45.5), both 20.78px from the
        // centred x.
        switch (idx) {
            case 0:
                return new float[]{r2 + x0, offset};
            case 1:
                return new float[]{interval + x0, height + offset};
            case 2:
                return new float[]{xOffset + x0, height + offset};
            default:
                return new float[]{0.0f, 0.0f};
        }
    }

    private static float[] offsetForFour(int idx, float width, float[] ratios) {
        float r1 = ratios[0] * width;
        float r2 = ratios[1] * r1;
        float x1 = 0.0f;
        float y1 = r2;
        Log.d("offset4_2", "x1:" + x1 + "/y1:" + y1);
        float x2 = r2;
        float y2 = r2;
        Log.d("offset4_2", "x2:" + x2 + "/y2:" + y2);
        float xOffset = (width - r1 - r2) / 2;
        // (width-r1)/2 centres one circle horizontally; offset is that minus r2, so r2+offset
        // returns to the centred x.
        float offset = (width - r1) / 2 - r2;
        switch (idx) {
            case 0:
                return new float[]{x1 + xOffset, y1 - xOffset};
            case 1:
                // Indices form a diamond of left, top, right, bottom: with width 100 they come out
                // at (7.03,33.93), (31.5,14.05), (47.98,33.93) and (31.5,55); the top and bottom
                // circles sit 4 pixels (not dp) right of the centred x 27.5.
                return new float[]{x2 + offset + 4.0f, xOffset * 2};
            case 2:
                return new float[]{x2 + xOffset, y2 - xOffset};
            case 3:
                return new float[]{x2 + offset + 4.0f, y2 + xOffset * 2};
            default:
                return new float[]{0, 0.0f};
        }
    }

    private static float[] offsetForFive(int idx, float width, float[] ratios) {
        float r1 = ratios[0] * width;
        // r2 is negative so the first circle lands above the centre and the sign flips in the trig
        // terms below.
        float r2 = -r1 * ratios[1];
        // 角度分别为 19°、18°、54° 的弧度
        float x1 = (float) ((r2) * Math.cos(0.3316125578789226));
        float y1 = (float) ((r2) * Math.sin(0.3141592653589793));

        float x2 = (float) ((r2) * Math.cos(0.9424777960769379));
        float y2 = (float) (-(r2) * Math.sin(0.9424777960769379));
        float x3 = (float) (-(r2) * Math.cos(0.9424777960769379));
        float y3 = (float) (-(r2) * Math.sin(0.9424777960769379));
        float x4 = (float) (-(r2) * Math.cos(0.3316125578789226));
        float y4 = (float) ((r2) * Math.sin(0.3141592653589793));

        // y2 - r2 is the vertical spread from the top circle to the bottom pair, so topOffset
        // centres the whole pentagon vertically.
        float topOffset = (width - r1 - y2 - r2) / 2;
        float leftOffset = (width - r1) / 2;
        // With width 100 (r1 38, r2 -30.4) the five circles land at about (31,3.5), (2.3,24.5),
        // (13.1,58.5), (48.9,58.5) and (59.7,24.5), going top, left, bottom-left, bottom-right,
        // right, with a 3.5px margin above and below.
        switch (idx) {
            case 0:
                return new float[]{0.0f + leftOffset, r2 + topOffset};
            case 1:
                return new float[]{x1 + leftOffset, y1 + topOffset};
            case 2:
                return new float[]{x2 + leftOffset, y2 + topOffset};
            case 3:
                return new float[]{x3 + leftOffset, y3 + topOffset};
            case 4:
                return new float[]{x4 + leftOffset, y4 + topOffset};
            default:
                return new float[]{0.0f, 0.0f};
        }
    }

}
