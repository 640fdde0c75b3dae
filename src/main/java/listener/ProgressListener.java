package listener;

import com.fenlelia.vip.common.glide.progress.ProgressInfo;

/** Hears the progress of one upload or download, and its failure. */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
