/*
 * Fills fields marked with IdReflect by looking up a view id from the annotation's name and
 * assigning the view found under that id. The Fragment overload searches the given root view and
 * the Activity overload searches the activity itself. Both look the name up in the app's resource
 * table first, then in the generated R$id class through getResourceIdByReflection. Names that
 * resolve to 0 are logged and skipped. Only fields declared directly on the runtime class are
 * scanned, not inherited ones, and an IllegalAccessException ends the whole pass.
 */
package com.example.base.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class ReflectIdAndView {

    /**
     * 反射Fragment的id
     *
     * @param fragment Fragment对象
     * @param view     View对象
     */
    public static void inject(Fragment fragment, View view) {
        if (fragment == null) return;
        if (view == null) return;
        // The activity is needed for its Resources and package name, so a fragment that is not
        // attached is left untouched.
        if (fragment.getActivity() == null) return;
        try {
            // 取得当前Fragment对象全部的Field
            Field[] fields = fragment.getClass().getDeclaredFields();
            // 遍历全部Field
            for (Field f : fields) {
                // 注解当前属性的所有member
                Annotation[] annotations = f.getDeclaredAnnotations();
                Resources resources = fragment.getActivity().getResources();
                final String pkgName = fragment.getActivity().getPackageName();
                for (Annotation annotation : annotations) {
                    if (annotation instanceof IdReflect) {
                        // getIdentifier returns 0 when no id with this name exists in the app
                        // package, which is what triggers the fallback below.
                        int id = resources.getIdentifier(((IdReflect) annotation).value(), "id", pkgName);
                        // 资源表中找不到时，通过R类反射查找
                        if (id == 0)
                            id = getResourceIdByReflection(fragment.getActivity(), ((IdReflect) annotation).value(), "id");
                        if (id == 0) {
                            LoggerHelper.w("ReflectIdAndView:", "Failed to find resource ID for: " + ((IdReflect) annotation).value());
                            continue;
                        }
                        f.setAccessible(true);
                        // The lookup runs inside the passed root view, so it must already be
                        // inflated; if no view carries the id, the field receives null.
                        f.set(fragment, view.findViewById(id));
                        // 重置访问标识为false，拒绝访问
                        f.setAccessible(false);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // Fields handled before the failure keep their views; fields after it stay unset.
            e.printStackTrace();
            LoggerHelper.e("ReflectIdAndView:", fragment.getActivity().getLocalClassName() + ":NoSuchFieldException");
        }
    }

    /**
     * 反射Activity的id
     */
    public static void inject(Activity activity) {
        if (activity == null) return;
        try {
            // 取得当前Activity对象全部的Field
            Field[] fields = activity.getClass().getDeclaredFields();
            // 遍历全部Field
            for (Field f : fields) {
                // 注解当前属性的所有member
                Annotation[] annotations = f.getDeclaredAnnotations();
                Resources resources = activity.getResources();
                final String pkgName = activity.getPackageName();
                for (Annotation annotation : annotations) {
                    if (annotation instanceof IdReflect) {
                        int id = resources.getIdentifier(((IdReflect) annotation).value(), "id", pkgName);
                        // 资源表中找不到时，通过R类反射查找
                        if (id == 0)
                            id = getResourceIdByReflection(activity, ((IdReflect) annotation).value(), "id");
                        if (id == 0) {
                            LoggerHelper.w("ReflectIdAndView:", "Failed to find resource ID for: " + ((IdReflect) annotation).value());
                            continue;
                        }
                        f.setAccessible(true);
                        // Views are found in the activity's content, so this call must come after
                        // the layout has been set.
                        f.set(activity, activity.findViewById(id));
                        // 重置访问标识为false，拒绝访问
                        f.setAccessible(false);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LoggerHelper.e("ReflectIdAndView:", activity.getLocalClassName() + ":NoSuchFieldException");
        }
    }

    /**
     * @param activity     用于取得包名的Activity
     * @param resourceName 资源名称
     * @param resourceType 资源类型，R类中的一级资源
     * @return 返回xml中的资源ID号，失败时返回0
     */
    private static int getResourceIdByReflection(Activity activity, String resourceName, String resourceType) {
        int resourceId = 0;
        try {
            // Builds the nested class name from the package, for example package com.foo and type
            // id give com.foo.R$id.
            Class<?> cls = Class.forName(activity.getPackageName() + ".R$" + resourceType);
            Field field = cls.getField(resourceName);

            // R fields are static, so no instance is passed to read the value.
            resourceId = field.getInt(null);
        } catch (Exception e) {
            LoggerHelper.w("ReflectIdAndView:", "Reflection failed for " + resourceName + " type: " + resourceType + e.toString());
        }
        return resourceId;
    }

}
