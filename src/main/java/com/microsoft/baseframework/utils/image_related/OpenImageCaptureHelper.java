package com.microsoft.baseframework.utils.image_related;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;

/**
 * Prepares taking a photo with the camera app: "path" is the file the photo will be written to,
 * "intent" the intent to start for a result. The file is handed to the camera through the
 * app's FileProvider (authority AUTHORITY).
 */
public class OpenImageCaptureHelper {
    public static final String AUTHORITY = "image.fileProvider";

    public static HashMap<String, Object> openImageCapture(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        HashMap<String, Object> result = new HashMap<>();
        result.put("path", file.getAbsolutePath());
        result.put("intent", intent);
        return result;
    }
}
