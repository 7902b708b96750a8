/*
 * Gathers file helpers for the reader's storage. They make folders and files, pick the cache root,
 * measure and format folder sizes, read a text file into indented lines, delete folder trees, find
 * .txt files under external storage, guess a file's encoding and copy files. Most I/O errors are
 * printed and swallowed, so callers get an empty string, false or a default value instead of an
 * exception. AppConstants and TextFileCache build their cache paths on these methods.
 */
package com.eltavia.everyday.reader.utils;

import android.os.Environment;
import android.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.eltavia.everyday.reader.app.DayDayApp;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static final String EXT_NB = ".nb";
    public static final String EXT_TXT = ".txt";
    public static final String EXT_EPUB = ".epub";
    public static final String EXT_PDF = ".pdf";

    /**
     * The File is returned whether or not mkdirs succeeded, because its result is ignored.
     */
    public static File createDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Synchronizing on the class stops two threads from racing between the exists check and
     * createNewFile, and it also excludes deleteRecursively. Parent folders are created first
     * because createNewFile fails when they are missing. An IOException is printed and the File is
     * still returned.
     */
    public static synchronized File getOrCreateFile(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                createDirectory(parentFile.getPath());
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
    /**
     * Prefers the app's external cache folder when external storage is mounted and falls back to
     * the internal cache folder. Both come from the application context.
     */
    public static String getCacheDirectory() {
        if(isExternalStorageMounted()) {
            return DayDayApp.getContext().getExternalCacheDir().getAbsolutePath();
        }else {
            return DayDayApp.getContext().getCacheDir().getAbsolutePath();
        }
    }
    /**
     * Adds file lengths recursively. A plain file returns its own length, and a missing path gives
     * 0.
     */
    public static long getFolderSize(File f) {
        long size = 0;
        if (f.exists()) {
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (File each : files) {
                    size+=getFolderSize(each);
                }
            } else {
                return f.length();
            }
        }
        return size;
    }
    /**
     * Picks the unit from the base-1024 logarithm of the size. For 1536 that is about 1.058,
     * truncated to 1, so the result is 1536/1024 formatted as "1.5 kb". For 500 the group is 0 and
     * the result is "500 b". A size of zero or less returns "0" with no unit.
     */
    public static String formatFileSize(long size) {
        if(size<=0) {
            return "0";
        }
        String[] units = new String[] {"b", "kb", "M", "G", "T"};
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
    /**
     * Returns the whole file as one string. Every non-empty line gets four leading spaces and a
     * trailing "\n", and blank lines are dropped. A missing or unreadable file yields whatever was
     * read so far, possibly "".
     */
    public static String readFileText(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        Closeable closeable = null;
        String line;
        try {
            FileReader fileReader = new FileReader(file);
            closeable = fileReader;
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            while (true) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                } else if (!line.equals("")) {
                    line = "    " + line + "\n";
                    stringBuilder.append(line);
                }
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } finally {
            IoUtils.close(closeable);
        }
        return stringBuilder.toString();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Children are deleted before their folder, because File.delete fails on a non-empty folder.
     * The method lock and the inner block use the same class monitor, which is reentrant, so the
     * recursive calls do not block each other.
     */
    public static synchronized void deleteRecursively(String path) {
        synchronized (FileUtils.class) {

            File file = new File(path);
            if(file.exists()) {
                if(file.isDirectory()) {
                    for (File f : file.listFiles()) {
                        deleteRecursively(f.getPath());
                    }
                }
                file.delete();
            }
        }
    }

    /**
     * level counts how deep the scan is below the starting folder. A call at level 3 returns at
     * once, so .txt files are found in the start folder and up to two folders below it.
     */
    public static List<File> listTextFiles(String path, int level) {
        List<File> textFiles = new ArrayList<>();
        File dir = new File(path);
        if(level==3) {
            return textFiles;
        }
        // Collects .txt files and keeps only visible directories for further scanning
        File[] children = dir.listFiles(
                file -> {
                    if (file.isDirectory() && !file.getName().startsWith(".")) {
                        return true;
                    }
                    if (file.getName().endsWith(EXT_TXT)) {
                        textFiles.add(file);
                    }
                    return false;
                });
        // listFiles returns null when the path is not a readable folder.
        if (children == null) {
            return textFiles;
        }
        for (File child : children) {
            List<File> sub = listTextFiles(child.getPath(), level + 1);
            textFiles.addAll(sub);
        }
        return textFiles;
    }
    /**
     * The storage root is read when this method is called. The scan itself runs only when the
     * Single is subscribed, on the subscriber's thread.
     */
    public static Single<List<File>> scanTextFilesObservable() {
        String storagePath = Environment.getExternalStorageDirectory().getPath();
        return Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                emitter.onSuccess(listTextFiles(storagePath, 0));
            }
        });
    }

    /**
     * Guesses between GBK and UTF-8. GBK is the default, and a matching three-byte header picks
     * UTF-8 at once. Otherwise the bytes are scanned until the first one that settles the
     * question. An exception returns whatever was decided so far.
     */
    public static Charset detectFileEncoding(String filePath) {
        Charset encoding = Charset.GBK;
        int count = 3;
        byte[] buf = new byte[count];
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(filePath));
            bis.mark(count);
            // An empty file returns GBK. A file shorter than three bytes leaves the rest of buf as
            // zeros, so the header test fails and the scan runs.
            int read = bis.read(buf, 0, buf.length);
            if (read == -1) {
                return encoding;
            }
            boolean isUTF8 = false;
            if (buf[0] == -17 && buf[1] == -69 && buf[2] == -65) {
                isUTF8 = true;
                encoding = Charset.UTF8;
            }
            // Without a BOM the stream is reset, so the scan starts at the first byte.
            if (!isUTF8) {
                bis.reset();
            }
            bis.mark(0);
            if (!isUTF8) {
                // UTF8 doesn't require BOM
                while ((read = bis.read()) != -1) {
                    // A lead byte of 240 or more ends the scan and keeps GBK.
                    if (read >= 240) {
                        break;
                    }

                    // A continuation byte with no lead byte before it ends the scan as GBK.
                    if (  128 <=  read && read <= 191) {
                        break;
                    }

                    // A two-byte lead followed by a continuation byte is accepted, and scanning
                    // goes on. Only a missing continuation ends the loop, still as GBK.
                    if (192 <=  read && read <= 223) {
                        read = bis.read();
                        if (!(128 <=  read && read <= 191)) {
                            break;
                        }
                    } else if (224 <=  read && read <= 239) {
                        read = bis.read();
                        if (128 <=  read && read <= 191) {
                            read = bis.read();
                            if (128 <=  read && read <= 191) {
                                encoding = Charset.UTF8;
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(bis);
        }
        return encoding;
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Returns false without copying when the source is missing, not a regular file or not
        // readable, and logs the reason. The copy overwrites newPath and needs its parent folder
        // to exist. Any exception gives false.
        try {
            int byteread = 0;
            {
                File oldFile = new File(oldPath);
                if (!oldFile.exists()) {
                    Log.e("--Method--", "copyFile:  oldFile not exist.");
                    return false;
                } else if (!oldFile.isFile()) {
                    Log.e("--Method--", "copyFile:  oldFile not file.");
                    return false;
                } else if (!oldFile.canRead()) {
                    Log.e("--Method--", "copyFile:  oldFile cannot read.");
                    return false;
                }
            }
            try (FileInputStream inStream = new FileInputStream(oldPath);
                 FileOutputStream fs = new FileOutputStream(newPath)) {
                // Copies in 1 KB chunks, writing only as many bytes as each read returned.
                // Try-with-resources closes both streams even when a write fails.
                byte[] buffer = new byte[1024];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
