/*
 * Holds the parameters for one image load and the defaults each starts with: fade-in on, memory
 * cache on, CacheStrategy.AUTOMATIC, Priority.NORMAL, a 25 by 25 size and disk strategy
 * BorderPosition.ALL. The constructor is private, so instances come only from Builder. Builder
 * edits one instance, and getOptions returns that same object every time, so builder calls made
 * after getOptions change options already handed out. The public setters can also change an
 * instance after it is built. Fields that have no setter in this class never leave their initial
 * values.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import app.image2.BorderPosition;

public final class ImageOptions {

    private ImageOptions() {
    }

    // 占位图
    private Drawable placeholder;
    /**
     * 0 means no placeholder resource. Builder.placeholder resets it to 0 whenever it sets a
     * Drawable.
     */
    private int placeholderId;

    // 错误图
    private Drawable errorDrawable;
    private int errorId;


    // 是否启用淡入动画
    private boolean fadeIn = true;
    // 是否启用内存缓存
    private boolean useMemoryCache = true;
    // 缓存策略
    private CacheStrategy cacheStrategy = CacheStrategy.AUTOMATIC;

    public void setUseMemoryCache(boolean useMemoryCache) {
        this.useMemoryCache = useMemoryCache;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public void setPlaceholderId(int placeholderId) {
        this.placeholderId = placeholderId;
    }

    //URI
    private String cacheKey;
    private String cacheTag;

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    //边框描边
    private int borderColor;
    private int borderWidth;
    private Priority priority = Priority.NORMAL;

    //圆角
    private float cornerRadius;
    private boolean circleCrop;

    //缩略图尺寸
    private int sizeWidth = 25;
    private int sizeHeight = 25;

    //网络超时设置
    private int timeout;

    //跳过内存缓存
    private boolean skipMemory;

    //灰度处理
    private boolean grayscale;

    public int getSizeWidth() {


        return sizeWidth;
    }

    public int getSizeHeight() {
        return sizeHeight;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getErrorId() {
        return errorId;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public Priority getPriority() {
        return priority;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Typed as BorderPosition and kept apart from cacheStrategy. Both are returned unchanged from
     * their initial or set values.
     */
    public BorderPosition getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Transformation getTransformation() {
        return null;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isFadeIn() {
        return fadeIn;
    }

    public boolean isGrayscale() {
        return grayscale;
    }


    public boolean isSkipMemory() {
        return skipMemory;
    }

    public boolean isUseMemoryCache() {
        return useMemoryCache;
    }

    private BorderPosition diskCacheStrategy = BorderPosition.ALL;
    //居中裁剪
    private boolean centerCrop;

    public boolean isCenterCrop() {
        return centerCrop;
    }

    /**
     * Levels rise from LOW (1) to IMMEDIATE (4). getPriority exposes the number for ordering or
     * mapping.
     */
    public enum Priority {
        LOW(1), NORMAL(2), HIGH(3), IMMEDIATE(4);
        private final int priority;

        Priority(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * Each strategy carries a fixed code from 1 (NONE) to 5 (ALL), read back through getStrategy.
     */
    public enum CacheStrategy {
        NONE(1), AUTOMATIC(2), RESOURCE(3), DATA(4), ALL(5);
        private final int strategy;

        CacheStrategy(int strategy) {
            this.strategy = strategy;
        }

        public int getStrategy() {
            return strategy;
        }
    }

    /**
     * 预加载标记
     */
    private boolean preload;
    public static final class Transformation {
    }

    public boolean isPreload() {
        return preload;
    }

    public static final class Builder {
        /**
         * Created with the builder, and the only options object it ever returns.
         */
        private final ImageOptions options = new ImageOptions();

        public ImageOptions getOptions(){
            return options;
        }

        /**
         * 是否启用淡入动画
         *
         * @param fadeIn true-启用动画
         */
        public Builder fadeIn(boolean fadeIn) {
            options.setFadeIn(fadeIn);
            return this;
        }

        /**
         * 是否启用内存缓存
         *
         * @param enable true-启用缓存
         */
        public Builder useMemoryCache(boolean enable) {
            options.setUseMemoryCache(enable);
            return this;
        }

        /**
         * 设置缓存策略
         *
         * @param strategy 缓存策略
         */
        public Builder cacheStrategy(CacheStrategy strategy) {
            options.setCacheStrategy(strategy);
            return this;
        }

        /**
         * 设置占位图（Drawable），同时清除资源 id
         */
        public Builder placeholder(Drawable drawable) {
            // A null Drawable is ignored, which keeps any earlier placeholder and id. A non-null
            // one replaces the Drawable and sets placeholderId to 0.
            if (drawable != null) {
                options.setPlaceholder(drawable);
                options.setPlaceholderId(0);
            }
            return this;
        }

        /**
         * 设置优先级
         */
        public Builder priority(Priority priority) {
            options.setPriority(priority);
            return this;
        }
    }
}
