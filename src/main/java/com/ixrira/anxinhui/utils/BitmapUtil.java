/*
 * Writes a Bitmap to external storage as an image file, in one of two ways: as a PNG under a
 * directory and name the caller gives, or as a full-quality JPEG in a new timestamp-named folder
 * at the storage root. Both methods create the target directory if it is absent, open a file
 * stream, compress the bitmap into it and close the stream in finally. On an I/O failure they
 * return null in place of the result.
 */
package com.ixrira.anxinhui.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Returns the written file's path, or null when external storage isn't mounted, the bitmap is
     * null, compress reports failure, or opening or writing throws; for path "/sdcard/pics" and
     * fileName "a" the file is /sdcard/pics/a.png.
     */
    public static String savePhoto(Bitmap bt, String path,
                                   String fileName) {
        // Stays null unless compress succeeds, so every early exit and error path hands the caller
        // null.
        String photoPath = null;
        // 判断是否挂载了SD卡
        String sdProperty = Environment.getExternalStorageState();
        if (!sdProperty.equals(Environment.MEDIA_MOUNTED)) {
            return photoPath;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();  //创建照片的存储目录
        }
        FileOutputStream fos = null;
        File photoFile = new File(path, fileName + ".png"); //给新照的照片文件命名
        try {
            fos = new FileOutputStream(photoFile);
            if (bt != null) {
                // PNG is lossless, so the quality value 100 has no effect; the path is recorded
                // only when compress returns true.
                if (bt.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    photoPath = photoFile.getPath();
                    fos.flush();
                }
            }
        } catch (FileNotFoundException e) {
            // Deletes whatever may exist at the target and clears the path, so the caller sees the
            // save as failed.
            photoFile.delete();
            photoPath = null;
            e.printStackTrace();
        } catch (IOException e) {
            photoFile.delete();
            photoPath = null;
            e.printStackTrace();
        } finally {
            //关闭创建的流对象
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return photoPath;
    }

    /**
     * 将Bitmap写入SD卡中的一个文件中,并返回写入的文件,写入失败返回null
     */
    public static File saveBitmapFile(Bitmap bm) {
        // Each call makes a folder named by the current time in milliseconds, giving <storage
        // root>/<millis>/anxinhui_icon.jpg, so calls made at different times write to different
        // folders.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis();
        File dirFile = new File(filePath);  //目录转化成文件夹
        if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
            // mkdir creates only one level, which is enough here because the parent is the storage
            // root itself.
            dirFile.mkdir();
        }                                                                                //文件夹有啦，就可以保存图片啦
        String fileName = "anxinhui_icon.jpg";
        File file = new File(dirFile, fileName);//新建文件
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            // On an I/O error the method returns null rather than the partly written file.
            file = null;
            e.printStackTrace();
        } finally {
            //关闭创建的流对象
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
