/*
 * Saves a PublishVideoDataBean by Java serialization to a file under the external storage
 * directory, reads it back through an ObjectInputStream limited to four classes, and deletes that
 * file. Each method builds its path as the storage directory, "/" and the given relative path, so
 * all three must get the same path string. Failures are printed or logged and never thrown, and
 * readObject signals them only by returning null.
 */
package storage;

import android.os.Environment;

import static app.log.Logger.errorTagged;

import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishCategoryBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStorage<T> {

    // the classes a draft written by writeObject is made of; readObject resolves no other
    private static final List<String> DRAFT_CLASSES = Arrays.asList(PublishVideoDataBean.class.getName(),
            ArrayList.class.getName(), IndexLableLetterBean.class.getName(), InfoPublishCategoryBean.class.getName());

    public static void deleteFile(String path) {
        File sdDir = Environment.getExternalStorageDirectory();//获取/sdcard
        File file = new File(sdDir + "/" + path);
        // A missing file is skipped with no log; only an existing file reports whether the delete
        // succeeded.
        if (file.exists()) {
            boolean isSuccess = file.delete();
            if (isSuccess) {
                errorTagged("===z", "删除成功");
            } else {
                errorTagged("===z", "删除失败");
            }
        }
    }

    /**
     * 读取文件
     */
    public static Object readObject(String path) {
        File sdDir = Environment.getExternalStorageDirectory();//获取/sdcard
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(sdDir+"/"+path);
            // resolveClass runs for every class descriptor in the stream, so a class outside
            // DRAFT_CLASSES raises InvalidClassException, which the IOException branch catches,
            // and the method returns null. A field type added to PublishVideoDataBean has to join
            // the list too, or saved drafts stop loading.
            ObjectInputStream ois =new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!DRAFT_CLASSES.contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "not a draft class");
                    }
                    return super.resolveClass(desc);
                }
            };
            Object obj = ois.readObject();
            // fis is closed again in finally, and closing a FileInputStream a second time does
            // nothing.
            fis.close();
            ois.close();
            return obj;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached after any exception, so a missing file and a rejected class both give null and
        // cannot be told apart.
        return null;
    }

    /**
     * 以序列化对象的方式写入文件
     */
    public static void writeObject(String path, PublishVideoDataBean data) {
        File sdDir = Environment.getExternalStorageDirectory();//获取/sdcard
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing file, so each write replaces the previous
            // draft at that path.
            fos = new FileOutputStream(sdDir+"/"+path);
            ObjectOutputStream ops = new ObjectOutputStream(fos);
            // Every object reachable from data must be Serializable, or NotSerializableException,
            // an IOException, is printed, the success log is skipped and the file is left partly
            // written.
            ops.writeObject(data);
            ops.close();
            fos.close();
            errorTagged("===z", "文件写入成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
