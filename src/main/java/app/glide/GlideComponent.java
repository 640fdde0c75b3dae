/*
 * Base hook whose registerComponents does nothing unless a subclass overrides it to add entries
 * such as decoders to Glide's Registry.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideComponent {
    // 该抽象类方法用于注册Glide的组件，如编码器、解码器，子类重写以便给当前组件注册
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }

}
