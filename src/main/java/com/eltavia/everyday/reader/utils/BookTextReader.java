/*
 * Serves one cached chapter file line by line in either direction. open checks that the chapter's
 * ".nb" file exists under AppConstants.BOOK_CACHE_DIR, records the book, chapter and starting
 * position, and loadText fills cacheMap. readNextLine and readPreviousLine then move the shared
 * position cursor through the char array from getText. All of this state lives in one lazily
 * created singleton, so every caller shares the same open chapter and cursor.
 */
package com.eltavia.everyday.reader.utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BookTextReader {
    private static volatile BookTextReader instance = null;
    private Map<String, CacheEntry> cacheMap = new HashMap<>();
    private String bookRootName;
    private String bookDirName;
    private String chapterName;
    private long textLength;
    private long position;

    public class CacheEntry {
        private long length;
        private WeakReference<char[]> cachedText;

        public WeakReference<char[]> getText() {
            return cachedText;
        }

        public void setText(WeakReference<char[]> cachedText) {
            this.cachedText = cachedText;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }
    }

    public static BookTextReader getInstance() {
        if (instance == null) {
            synchronized (BookTextReader.class) {
                if (instance == null) {
                    instance = new BookTextReader();
                }
            }
        }
        return instance;
    }

    public boolean open(String bookRootName, String bookDirName, String chapterName) {
        return open(bookRootName, bookDirName, chapterName, 0);
    }

    public boolean open(String bookRootName, String bookDirName, String chapterName, long position) {
        // Same path as exists2 and getTextFile; on false nothing is changed, so the previously
        // opened chapter and position stay in effect.
        if (!new File(AppConstants.BOOK_CACHE_DIR + bookRootName + File.separator + bookDirName + File.separator + chapterName + ".nb").exists()) {
            return false;
        }
        this.bookDirName = bookDirName;
        this.bookRootName = bookRootName;
        this.chapterName = chapterName;
        this.position = position;
        loadText();

        return true;

    }

    private void loadText() {
        // Entries are keyed by the chapter name alone, and a hit reuses the stored length without
        // reading the file.
        if (!cacheMap.containsKey(chapterName)) {
            CacheEntry cache = new CacheEntry();
            // The characters are kept only through a WeakReference, so getText may have to read
            // the file again after garbage collection.
            char[] cachedText = FileUtils.readFileText(getTextFile(bookRootName, bookDirName, chapterName)).toCharArray();
            WeakReference<char[]> weakChapterText = new WeakReference<>(cachedText);
            cache.setLength(cachedText.length);
            cache.setText(weakChapterText);

            cacheMap.put(chapterName, cache);
            textLength = cache.getLength();
        } else {
            textLength = cacheMap.get(chapterName).getLength();
        }

    }

    /**
     * 设置阅读位置
     *
     * @param position 阅读位置
     */
    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }


    /**
     * 一行一行的读
     */
    public String readPreviousLine() {
        if (position < 0) {
            return null;
        }
        int i;
        // position is the inclusive index of the line's last char: for "ab\ncd" at position 4 the
        // loop passes d and c, finds '\n' at 2, returns "cd" and leaves position at 2.
        final int end = (int) position;
        int start = 0;
        char[] cachedText = getText();
        for (i = end; i >= 0; i--) {
            char mychar = cachedText[i];
            String text = "" + mychar;
            // Skipping i == end lets the newline that ended the next line up become this line's
            // last char instead of stopping the scan at once.
            if (text.equals("\n") && i != end) {
                //截取到上一个换行符为止
                //这时候的i的值是上一行最后一个字的索引值
                //所以本行第一个字符索引就是i+1
                position = i;
                start = i + 1;
                break;
            }
        }

        //读到起点了
        if (i < 0) {
            // Continuing the example, position 2 scans back past index 0, returns "ab\n" and sets
            // position to -1, so the next call returns null.
            start = 0;
            position = -1;
        }
        return new String(cachedText, start, end + 1 - start);
    }

    public String readNextLine() {
        if (position >= textLength) {
            return null;
        }

        int i;
        // Forward reading includes the newline: "ab\ncd" at position 0 returns "ab\n" and sets
        // position 3; the next call returns "cd" with position 5, equal to textLength, so the call
        // after that returns null.
        final int start = (int) position;
        int end = (int) textLength;
        char[] cachedText = getText();
        for (i = start; i < textLength; i++) {
            char mychar = cachedText[i];
            String text = "" + mychar;
            // Because the char at start is never treated as a line end, a cursor sitting on a
            // newline keeps it at the front: position 2 returns "\ncd".
            if (text.equals("\n") && i != start) {
                end = i + 1;
                break;
            }
        }
        position = end;
        return new String(cachedText, start, end - start);
    }

    /**
     * 获取章节文本，被回收时重新从文件读取，使用WeakReference缓存
     */
    public char[] getText() {
        if (cacheMap.size() == 0) {
            // Before any open or after clear, a one-element array is returned instead of chapter
            // text.
            return new char[1];
        }
        WeakReference<char[]> weakText = cacheMap.get(chapterName).getText();
        char[] cachedText = weakText.get();
        if (cachedText == null) {
            // A reload replaces only the weak reference; the length stored on first load stays as
            // it was.
            cachedText = FileUtils.readFileText(getTextFile(bookRootName, bookDirName, chapterName)).toCharArray();
            weakText = new WeakReference<>(cachedText);
            cacheMap.get(chapterName).setText(weakText);
        }

        return cachedText;
    }

    public long getTextLength() {
        return textLength;
    }

    public void clear() {
        cacheMap.clear();
        position = 0;
        textLength = 0;
    }


    public static File getTextFile(String bookRootName, String bookDirName, String chapterName) {
        return FileUtils.getOrCreateFile(AppConstants.BOOK_CACHE_DIR + bookRootName + File.separator + bookDirName + File.separator + chapterName + ".nb");
    }


    public static long getFileLength(String bookRootName, String bookDirName) {
        return FileUtils.getFolderSize(FileUtils.createDirectory(AppConstants.BOOK_CACHE_DIR + bookRootName + File.separator + bookDirName));

    }

    /**
     *
     * @param bookRootName 根目录名
     * @param bookDirName 子目录名
     * @param chapterName 章节名字
     * @return  文件是否存在
     */
    public static boolean exists2(String bookRootName, String bookDirName, String chapterName) {
        return new File(AppConstants.BOOK_CACHE_DIR + bookRootName + File.separator + bookDirName + File.separator + chapterName + ".nb").exists();
    }
}
