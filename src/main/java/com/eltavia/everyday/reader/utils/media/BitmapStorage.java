/*
 * Saves a Bitmap as a PNG file unless that path already exists, and reads the platform's external
 * storage state. The storage helpers query the platform on every call and the class keeps no
 * state.
 */
package com.eltavia.everyday.reader.utils.media;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapStorage {
	
    /**
     * 把图片以PNG格式保存到文件，文件已存在时不覆盖
     */
    public static void saveBitmap(String name, Bitmap bitmap) {
         File file = new File("", name);   //将要保存图片的路径
         // An existing file is left untouched and the method returns silently, so a second save
         // with the same name keeps the first image.
         if(fileExists(file.getPath())){
             return;
         }
         FileOutputStream fos = null;
         try {
             fos = new FileOutputStream(file);
             bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
             String dispalyFile = file.getPath();
             fos.flush();
             fos.close();
         } catch (FileNotFoundException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         } finally {
             if (fos != null) {
                 try {
                     fos.close();
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
         }

    }
    
    /**
     * Returns true only when the file exists; any exception while checking is printed and treated
     * as not existing.
     */
    private static boolean fileExists(String path){
        File file = null;
        try
        {
            file = new File(path);
            if (file.exists())
            {
                return true;
            }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }

        return false;
    }

 
    public static boolean isExternalStorageMounted() {
        String sDStateString = android.os.Environment.getExternalStorageState();
        return sDStateString .equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStoragePath() {
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            // Any state other than mounted yields null, so callers must check before building
            // paths.
            return null;
        }
    }
}
