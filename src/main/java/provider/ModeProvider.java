package provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The match settings service: applies a display mode.
 */
public interface ModeProvider extends IProvider {
    void setMode(int mode);
}
