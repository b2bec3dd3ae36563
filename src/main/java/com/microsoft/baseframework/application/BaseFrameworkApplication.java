package com.microsoft.baseframework.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The program's Application: holds the state that screens share for the whole process, loads the
 * icon fonts and sets up ARouter's route tables.
 */
public class BaseFrameworkApplication extends Application {
    private static final String TAG = "BaseFrameworkApplication";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    public static BaseFrameworkApplication MyApp;
    private static Handler sMainHandler;

    /** Error messages already shown once, so that the same one is not shown again. */
    public static List<String> errorMesage = new ArrayList<>();
    /** The brightness the user chose on the eye-care screen, 0..1; the window takes the lower. */
    public static float screenBrightness = 1f;
    public static boolean openYellowProtect = false;
    public static boolean isHandChooseCourse = false;
    public static boolean isCourseChoose = false;
    public static boolean isDailyFirstLogin = true;
    public static boolean hasTeacherAddClass = false;
    public static String btnRoleClick = "";
    public static String applicationClassId;
    public static String applicationStudentId;

    @Override
    public void onCreate() {
        super.onCreate();
        MyApp = this;
        sMainHandler = new Handler(Looper.getMainLooper());
        IconFontConfig.iconfont = Typeface.createFromAsset(getAssets(), IconFontConfig.ICONFONT_FILE);
        IconFontConfig.iconfont3 = Typeface.createFromAsset(getAssets(), IconFontConfig.ICONFONT3_FILE);
        registerRoutes();
        ARouter.init(this);
    }

    public static Context getAppContext() {
        return MyApp.getApplicationContext();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    /**
     * Hands ARouter the generated route, provider and interceptor tables found on the class path.
     * ARouter reads them from its cache while the app's version is unchanged; otherwise it can
     * only find them by scanning dex files, and there are none when the program runs on the JVM.
     */
    private void registerRoutes() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(listRouteClasses()))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (Exception e) {
            LoggerHelper.e(TAG, "ARouter route tables not registered: " + e);
        }
    }

    private List<String> listRouteClasses() throws Exception {
        String path = ROUTES_PACKAGE.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    names.add(file);
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.substring(path.length() + 1));
                    }
                }
            }
        }
        List<String> classes = new ArrayList<>();
        for (String name : names) {
            // Groups are loaded on demand through the roots; roots, providers and interceptors
            // are what the tables start from.
            if (name.endsWith(".class") && !name.contains("$$Group$$")) {
                classes.add(ROUTES_PACKAGE + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
        return classes;
    }
}
