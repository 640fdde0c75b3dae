package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.j_2;

/**
 * Same two methods as GlideModule, but every implementer must supply both.
 */
@Deprecated
public interface LegacyGlideModule {
    void applyOptions(@NonNull Context context, @NonNull d_2 builder);

    void registerComponents(@NonNull Context context, @NonNull c_2 glide, @NonNull j_2 registry);
}
