/*
 * Grabs a frame from a local or http video on a background AsyncTask and writes it as a JPEG into
 * an image folder under the public Pictures directory. The callback then gets the file, or null on
 * any failure, on the main thread. createMediaFile builds the timestamped name and also records it
 * in lastFile.
 */
package app.support;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class FrameSaver {

    /**
     * Last file created by createMediaFile, set even when writing to it later fails.
     */
    public static File lastFile;

    /**
     * 异步保存帧图片到本地文件
     */
    public static void grabFrame(String videoPath, FrameCallback callback) {
        new FrameTask(callback).execute(videoPath);
    }

    /**
     * 保存帧到本地的异步任务
     */
    public static class FrameTask extends AsyncTask<String, Integer, File> {
        private FrameCallback callback;

        public FrameTask(FrameCallback callback) {
            this.callback = callback;
        }

        @Override
        protected File doInBackground(String... voids) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                String path = voids[0];
                // Remote URLs use the overload that takes a header map, here empty; any other
                // string is treated as a file path.
                if (path.startsWith("http")) {
                    retriever.setDataSource(path, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(path);
                }
                Bitmap frame = retriever.getFrameAtTime();
                File saveFile = createMediaFile(1);
                // Names have one-second resolution, so two grabs in the same second reuse a name
                // and the older file is replaced. A null file makes the stream constructor throw,
                // and the outer catch returns null.
                if (saveFile != null && saveFile.exists()) {
                    saveFile.delete();
                }
                try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                } catch (IOException exception) {
                    exception.printStackTrace();
                    return null;
                }
                return saveFile;
                } finally {
                    // Runs on every path, including the early return and any exception.
                    retriever.release();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File saveFile) {
            super.onPostExecute(saveFile);
            if (callback != null) {
                callback.onFrameSaved(saveFile);
            }
        }
    }

    /**
     * 按类型创建图片（1）或视频（2）文件
     */
    private static File createMediaFile(int type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "image");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        // Type 1 gives IMG_yyyyMMdd_HHmmss.jpg and type 2 a VID_ .mp4 name; any other type, or a
        // directory that cannot be created, gives null.
        if (type == 1) {
            mediaFile = new File(dir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(dir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        lastFile = mediaFile;
        return mediaFile;
    }

    public interface FrameCallback {
        void onFrameSaved(File frameFile);
    }
}
