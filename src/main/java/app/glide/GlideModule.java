/*
 * Adds builder setup to the registration hook: applyOptions is an empty default to override for
 * GlideBuilder options, and allowsManifestParsing returns true unless overridden.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideModule extends GlideComponent {
    // 0.该抽象类方法用于设置组件选项，子类重写以便给当前组件设置选项
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    // 1.该抽象类方法用于判断是否允许解析AndroidManifest.xml配置，默认允许解析，子类重写以便给当前组件设置是否允许解析
    public boolean allowsManifestParsing() {
        return true;
    }
}
