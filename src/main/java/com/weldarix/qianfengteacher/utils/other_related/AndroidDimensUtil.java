/*
 * A desktop tool, run through main, that writes one screen-scaled dimen entry into a series of
 * resolution-specific values folders under the project's res directory. getResPath first walks
 * down from the working directory and stores the res path in FILE_PATH, which every writer reads,
 * so it must run before any file is written. getMyAdaptiveValue then calls createDimens once for
 * each fixed resolution, and after those, createCommonDimens for the plain values folder. Each
 * call either creates a fresh dimens file or rewrites an existing one: any earlier entry with the
 * same name is removed, and the new value goes in just before the closing tag.
 */
package com.weldarix.qianfengteacher.utils.other_related;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Scanner;
import java.util.regex.Pattern;

public class AndroidDimensUtil {

    /**
     * 定义要转换的类型：宽度，高度
     */
    enum Type_Name {
        /**
         * Width scales a value by resWidth/1080, and Height scales it by resHeight/1920.
         */
        Width, Height
    }

    /**
     * 1920x1080 is the reference screen, so on it, and in the plain values folder, a value comes
     * out unchanged. For example, 50 is written as 50.0.
     */
    private final static int baseHeight = 1920;
    private final static int baseWidth = 1080;

    /**
     * {0} is filled with the dimen name, {1} with the scaled number and {2} with the unit, using
     * plain String.replace. Example: a tab, then <dimen
     * name="edit_input_height_size">33.33dp</dimen>, then a newline.
     */
    private final static String Template = "\t<dimen name=\"{0}\">{1}{2}</dimen>\n";

    /**
     * Only getResPath assigns this field, and it stays unset until that method finds a matching
     * directory.
     */
    private static String FILE_PATH;

    /**
     * Each call below reads and rewrites one file. The arguments come in (height, width) order, so
     * 1280, 720 writes to values-1280x720.
     */
    public static void getMyAdaptiveValue(String fileName, int dimenValue, String unit, String dimenName, Type_Name type) {
        createDimens(fileName, dimenValue, unit, dimenName, 480, 320, type);
        createDimens(fileName, dimenValue, unit, dimenName, 800, 480, type);
        createDimens(fileName, dimenValue, unit, dimenName, 800, 600, type);
        createDimens(fileName, dimenValue, unit, dimenName, 854, 480, type);
        createDimens(fileName, dimenValue, unit, dimenName, 854, 540, type);
        createDimens(fileName, dimenValue, unit, dimenName, 960, 540, type);
        createDimens(fileName, dimenValue, unit, dimenName, 960, 640, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1024, 600, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1024, 768, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1184,
                720, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1196,
                720, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1208,
                720, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1280,
                720, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1280,
                768, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1280,
                800, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1334,
                750, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1440,
                900, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1700, 1080, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1776,
                1080, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1794,
                1080, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1800,
                1080, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1812,
                1080, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1920,
                1080, type);
        createDimens(fileName, dimenValue, unit, dimenName, 1920,
                1200, type);
        createDimens(fileName, dimenValue, unit, dimenName, 2160,
                1080, type);
        createDimens(fileName, dimenValue, unit, dimenName, 2560,
                1440, type);
        createDimens(fileName, dimenValue, unit, dimenName, 2560,
                1600, type);
        createCommonDimens(fileName, dimenValue, unit, dimenName);

    }

    public static void main(String[] args) {

        // 第一步：获取res路径
        String rootPath = new File("").getAbsolutePath();
        // The search starts from the JVM's working directory, so the tool must be run from inside
        // the project tree.
        getResPath(rootPath);

        // Tracing the Width scaling for 50dp: values-1280x720 gets 720/1080*50 = 33.333, which is
        // truncated to 33.33dp. values-480x320 gets 14.81dp. values-1920x1080 and values both get
        // 50.0dp.
        getMyAdaptiveValue("dimens.xml", 50, "dp", "edit_input_height_size", Type_Name.Width);
   }

    private static void createDimens(String fileName, int dimenValue, String unit, String dimenName, int resHeight, int resWidth, Type_Name type) {

        // For example, a height of 854 and a width of 480 give the folder values-854x480. mkdirs
        // has no effect if the folder already exists.
        File f_sub = new File(FILE_PATH + File.separator + "values-" + resHeight + "x" + resWidth);
        f_sub.mkdirs();
        System.out.println("指定分辨率:" + resHeight + "x" + resWidth);

        File f_child_dimens_xml = new File(f_sub.getAbsolutePath(), fileName);

        StringBuilder info = new StringBuilder();
        /*文件已存在，则在文件中添加*/ /*文件不存在，直接创建*/
        if (f_child_dimens_xml.exists() && f_child_dimens_xml.length() != 0) {
            StringBuilder dimens = new StringBuilder();
            Scanner sc;
            try {
                sc = new Scanner(f_child_dimens_xml);
                while (sc.hasNextLine())
                    dimens.append(sc.nextLine() + "\n");
                sc.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (type.equals(Type_Name.Height)) {
                // With Height, the value for a 1184-pixel-tall screen and 50dp is 1184/1920*50 =
                // 30.833, which is written as 30.83.
                info.append(Template.replace("{0}", dimenName).replace("{1}", "" + leftTwoDecimal((resHeight * 1.0f) / baseHeight * dimenValue)).replace("{2}", unit));
            } else {
                info.append(Template.replace("{0}", dimenName).replace("{1}", "" + leftTwoDecimal((resWidth * 1.0f) / baseWidth * dimenValue)).replace("{2}", unit));
            }
            // Each line read above gets "\n" appended, so a closing tag on a line of its own
            // matches "</resources>\n". The entry is inserted there, followed by a blank line. If
            // no such line exists, the file is written back without the new entry.
            String values_dimens = withoutDimen(dimens.toString(), dimenName).replace("</resources>\n",
                    info.toString() + "\n" + "</resources>");
            PrintWriter pw = null;
            try {
                // FileOutputStream truncates the file, so the whole text is rewritten. Auto-flush
                // is off, and close() performs the flush.
                pw = new PrintWriter(new FileOutputStream(f_child_dimens_xml), false);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 将新内容写入dimens文件
            pw.print(values_dimens);
            pw.close();
        } else {
            if (type.equals(Type_Name.Height)) {
                // A new file consists of the XML declaration, the resources root and this single
                // entry.
                info.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + "<resources>\n");
                info.append(Template.replace("{0}", dimenName).replace("{1}", "" + leftTwoDecimal((resHeight * 1.0f) / baseHeight * dimenValue)).replace("{2}", unit));
                info.append("</resources>");
            } else {
                info.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + "<resources>\n");
                info.append(Template.replace("{0}", dimenName).replace("{1}", "" + leftTwoDecimal((resWidth * 1.0f) / baseWidth * dimenValue)).replace("{2}", unit));
                info.append("</resources>");
            }
            PrintWriter pw = null;
            try {
                pw = new PrintWriter(
                        new FileOutputStream(f_child_dimens_xml));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            pw.print(info.toString());// 将新内容写入dimens文件
            pw.close();
        }
    }


    private static void createCommonDimens(String fileName, int dimenValue, String unit, String dimenName) {
        // The unqualified values folder is the fallback that Android uses on screens that match
        // none of the resolution folders.
        File f_sub = new File(FILE_PATH + File.separator + "values");
        f_sub.mkdirs();
        System.out.println("未指定的通用分辨率（values中）");

        File f_child_dimens_xml = new File(f_sub.getAbsolutePath(), fileName);

        StringBuilder info = new StringBuilder();
        /*文件已存在，则在文件中添加*/ /*文件不存在，直接创建*/
        if (f_child_dimens_xml.exists() && f_child_dimens_xml.length() != 0) {
            StringBuilder dimens = new StringBuilder();
            Scanner sc;
            try {
                sc = new Scanner(f_child_dimens_xml);
                while (sc.hasNextLine())
                    dimens.append(sc.nextLine() + "\n");
                sc.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            info.append(Template.replace("{0}", dimenName)
                    .replace("{1}", "" + leftTwoDecimal(1f * dimenValue)).replace("{2}", unit));
            // No extra "\n" is added here, unlike in createDimens, so no blank line is left before
            // </resources>.
            String values_dimens = withoutDimen(dimens.toString(), dimenName).replace("</resources>\n",
                    info.toString() + "</resources>");
            PrintWriter pw = null;
            try {
                pw = new PrintWriter(new FileOutputStream(f_child_dimens_xml), false);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 将新内容写入dimens文件
            pw.print(values_dimens);
            pw.close();
        } else {
            StringBuilder dimens = new StringBuilder();
            dimens.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<resources>\n");
            dimens.append(Template.replace("{0}", dimenName)
                    .replace("{1}", "" + leftTwoDecimal(1f * dimenValue)).replace("{2}", unit)).append("</resources>");
            PrintWriter pw = null;
            try {
                pw = new PrintWriter(
                        new FileOutputStream(f_child_dimens_xml));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            pw.print(dimens.toString());// 将新内容写入dimens文件
            pw.close();
        }
    }

    /**
     * 获取res目录的路径
     *
     * @param path 路径
     */
    private static void getResPath(String path) {
        File f = new File(path);
        // Directories are searched depth-first. Plain files are skipped.
        File[] fList = f.listFiles();
        for (File file : fList) {
            if (file.isDirectory()) {
                // This is a substring test on the whole absolute path, so /proj/app/src/main/res
                // matches. A directory that matches is not searched further. The return ends only
                // the current level's loop, so when a later sibling branch also matches, it
                // overwrites FILE_PATH.
                if (file.getAbsolutePath().contains("src") && file.getAbsolutePath().contains("res")) {
                    System.out.println("res路径：" + file.getAbsolutePath());
                    FILE_PATH = file.getAbsolutePath();
                    return;
                } else {
                    getResPath(file.getAbsolutePath());
                }
            }
        }
    }

    // Drops an earlier entry named dimenName, with its line breaks, so a rerun replaces it.
    private static String withoutDimen(String dimens, String dimenName) {
        // Pattern.quote makes the name match literally. [^<]* takes the entry's value, and \n+
        // removes the blank lines that follow it.
        return dimens.replaceAll("[ \\t]*<dimen name=\"" + Pattern.quote(dimenName) + "\">[^<]*</dimen>\n+", "");
    }

    // 截断保留两位小数
    private static float leftTwoDecimal(float data) {
        // The cast truncates toward zero rather than rounding: 33.3333 becomes 3333, which gives
        // 33.33, and 14.8148 gives 14.81.
        return ((int) (data * 100)) / 100.0f;
    }

}
