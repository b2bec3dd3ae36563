package com.microsoft.baseframework.utils.other_related;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.microsoft.baseframework.application.BaseFrameworkApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: which of a set are still missing, and asking for them. Answers come back to
 * the activity's onRequestPermissionsResult with REQUEST_CODE.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1000;

    /** The permissions of the set that the app does not hold yet. */
    public static ArrayList<String> checkPermissionBoolean(String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseFrameworkApplication.getAppContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Asks for those of the permissions that are missing, if any. */
    public static void checkPermission(String explain, Activity activity, String[] permissions) {
        List<String> missing = checkPermissionBoolean(permissions);
        if (!missing.isEmpty()) {
            askPermission(explain, activity, missing.toArray(new String[0]));
        }
    }

    /**
     * Asks for the permissions; where the user has refused one before, the explanation is shown
     * first.
     */
    public static void askPermission(String explain, Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Toast.makeText(activity, explain, Toast.LENGTH_LONG).show();
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
