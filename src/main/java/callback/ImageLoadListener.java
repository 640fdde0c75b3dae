package callback;

/**
 * Progress of an image load or save: started, done (with the folder and file name), failed.
 */
public interface ImageLoadListener {
    default void onStart() {
    }

    void onSuccess(String dir, String fileName);

    void onFailure(String error);
}
