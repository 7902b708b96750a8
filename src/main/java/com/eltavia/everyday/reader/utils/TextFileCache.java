/*
 * Keeps the indented text of .nb files from the comics cache folder in memory and walks the
 * current file line by line. loadFile or loadFileAt must succeed before reading: it records which
 * file is current and sets its cursor, then fills a shared map entry. readNextLine moves the
 * cursor forward and readPreviousLine moves it back. Both read through getCharBuffer, which
 * rereads the file if its weakly held text was collected. The single instance holds one current
 * file and cursor for all callers.
 */
package com.eltavia.everyday.reader.utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TextFileCache {
    /**
     * volatile is what lets the double-checked getInstance publish a fully built instance.
     */
    private static volatile TextFileCache INSTANCE = null;
    private Map<String, CacheEntry> cacheMap = new HashMap<>();
    private String categoryName;
    private String folderName;
    private String fileName;
    private long position;
    private long totalLength;

    /**
     * length is stored separately, so totalLength stays known even after the garbage collector
     * clears the weakly held characters.
     */
    public class CacheEntry {
        private WeakReference<char[]> buffer;
        private long length;

        public WeakReference<char[]> getBuffer() {
            return this.buffer;
        }

        public void setBuffer(WeakReference<char[]> weakReference) {
            this.buffer = weakReference;
        }

        public long getLength() {
            return this.length;
        }

        public void setLength(long length) {
            this.length = length;
        }
    }

    public static TextFileCache getInstance() {
        if (INSTANCE == null) {
            synchronized (TextFileCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TextFileCache();
                }
            }
        }
        return INSTANCE;
    }

    public boolean loadFile(String categoryName, String folderName, String fileName) {
        return loadFileAt(categoryName, folderName, fileName, 0);
    }

    /**
     * Returns false and changes nothing when the .nb file is missing, so the previous file stays
     * current. position is a char index into the text as FileUtils.readFileText returns it, with
     * blank lines dropped and four spaces before each line.
     */
    public boolean loadFileAt(String categoryName, String folderName, String fileName, long position) {
        if (!new File(AppConstants.COMICS_CACHE_DIR + categoryName + File.separator + folderName + File.separator + fileName + FileUtils.EXT_NB).exists()) {
            return false;
        }
        this.folderName = folderName;
        this.categoryName = categoryName;
        this.fileName = fileName;
        this.position = position;
        initCache();
        return true;
    }

    /**
     * Entries are keyed by category, folder and file name, so a file with the same name in
     * another category or folder gets its own entry.
     */
    private void initCache() {
        // A file is read only the first time its key is seen, and later loads reuse the stored
        // length. Only clear removes entries.
        if (!this.cacheMap.containsKey(cacheKey())) {
            CacheEntry cacheEntry = new CacheEntry();
            char[] toCharArray = FileUtils.readFileText(getCacheFile(this.categoryName, this.folderName, this.fileName)).toCharArray();
            WeakReference weakReference = new WeakReference(toCharArray);
            cacheEntry.setLength(toCharArray.length);
            cacheEntry.setBuffer(weakReference);
            this.cacheMap.put(cacheKey(), cacheEntry);
            this.totalLength = cacheEntry.getLength();
        } else {
            this.totalLength = this.cacheMap.get(cacheKey()).getLength();
        }
    }

    private String cacheKey() {
        return this.categoryName + File.separator + this.folderName + File.separator + this.fileName;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return this.position;
    }

    /**
     * Returns the line that ends at the cursor and moves the cursor back to the newline before it,
     * or to -1 at the start. With "    a\n    b\n" and position 11, it returns "    b\n" and sets
     * 5. The next call returns "    a\n" and sets -1, and after that it returns null.
     */
    public String readPreviousLine() {
        if (this.position < 0) {
            return null;
        }
        int i;
        // Clamping lets a cursor left at totalLength by readNextLine start on a valid index.
        int position = (int) Math.min(getPosition(), this.totalLength - 1);
        char[] charBuffer = getCharBuffer();
        for (i = position; i >= 0; i--) {
            // A newline at the cursor itself is skipped, because it ends the line being returned.
            if ((charBuffer[i] + "").equals("\n") && i != position) {
                setPosition(i);
                i++;
                break;
            }
        }
        // Reached the start of the text: nothing is left before this line
        if (i < 0) {
            i = 0;
            setPosition(-1);
        }
        return new String(charBuffer, i, (position + 1) - i);
    }

    /**
     * Returns from the cursor up to and including the next newline, and moves the cursor just past
     * it. With "    a\n    b\n" and position 0, it returns "    a\n" and sets 6. A last line
     * without a newline runs to totalLength, and after that it returns null.
     */
    public String readNextLine() {
        if (this.position >= this.totalLength) {
            return null;
        }
        int i;
        int position = (int) this.position;
        char[] charBuffer = getCharBuffer();
        for (i = position; i < this.totalLength; i++) {
            if ((charBuffer[i] + "").equals("\n") && position != i) {
                i++;
                break;
            }
        }
        setPosition(i);
        return new String(charBuffer, position, i - position);
    }

    /**
     * Before any file is loaded, the map is empty and a one-char array is returned.
     */
    public char[] getCharBuffer() {
        if (this.cacheMap.size() == 0) {
            return new char[1];
        }
        char[] text = this.cacheMap.get(cacheKey()).getBuffer().get();
        if (text != null) {
            return text;
        }
        text = FileUtils.readFileText(getCacheFile(this.categoryName, this.folderName, this.fileName)).toCharArray();
        this.cacheMap.get(cacheKey()).setBuffer(new WeakReference(text));
        return text;
    }

    public long getLength() {
        return this.totalLength;
    }

    public void clear() {
        this.cacheMap.clear();
        this.totalLength = 0;
        this.position = 0;
    }

    /**
     * Unlike cacheExists, which only checks, this creates an empty file and its folders when none
     * exists.
     */
    public static File getCacheFile(String categoryName, String folderName, String fileName) {
        return FileUtils.getOrCreateFile(AppConstants.COMICS_CACHE_DIR + categoryName + File.separator + folderName + File.separator + fileName + FileUtils.EXT_NB);
    }

    /**
     * Creates the folder if it is missing, then sums its size.
     */
    public static long getFolderSize(String categoryName, String folderName) {
        return FileUtils.getFolderSize(FileUtils.createDirectory(AppConstants.COMICS_CACHE_DIR + categoryName + File.separator + folderName));
    }

    public static boolean cacheExists(String categoryName, String folderName, String fileName) {
        return new File(AppConstants.COMICS_CACHE_DIR + categoryName + File.separator + folderName + File.separator + fileName + FileUtils.EXT_NB).exists();
    }
}
