package storage;

import android.os.Environment;

import static app.log.Logger.errorTagged;

import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileStorage<T> {

    public static void deleteFile(String path) {
        File sdDir = Environment.getExternalStorageDirectory();//获取/sdcard
        File file = new File(sdDir + "/" + path);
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
            ObjectInputStream ois =new ObjectInputStream(fis);
            Object obj = ois.readObject();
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
        return null;
    }

    /**
     * 以序列化对象的方式写入文件
     */
    public static void writeObject(String path, PublishVideoDataBean data) {
        File sdDir = Environment.getExternalStorageDirectory();//获取/sdcard
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(sdDir+"/"+path);
            ObjectOutputStream ops = new ObjectOutputStream(fos);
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
