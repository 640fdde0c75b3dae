package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;

/**
 * Empty default, so a subclass overrides only what it registers.
 */
public abstract class GlideComponent {
    // 该抽象类方法用于注册Glide的组件，如编码器、解码器，子类重写以便给当前组件注册
    public void registerComponents(@NonNull Context context, @NonNull c_2 glide, @NonNull j_2 registry) {
    }

}
