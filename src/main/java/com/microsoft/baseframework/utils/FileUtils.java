package com.microsoft.baseframework.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Deletes the files directly in the folder that the filter accepts.
     *
     * @return false when the folder is missing or a file could not be deleted
     */
    public static boolean deleteFilesInDirWithFilter(String dirPath, FileFilter filter) {
        File[] files = new File(dirPath).listFiles(filter);
        if (files == null) {
            return false;
        }
        boolean deleted = true;
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                deleted = false;
            }
        }
        return deleted;
    }
}
