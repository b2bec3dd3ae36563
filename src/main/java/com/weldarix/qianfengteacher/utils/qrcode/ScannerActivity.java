/*
 * Lets the user pick a picture from the album and reads a barcode from it. onCreate shows the
 * album button only when the caller passes the extra as true, and a tap opens the system content
 * picker for images. onActivityResult hands the chosen uri to decode, which samples the picture
 * down, turns its pixels into luminance and runs the ZXing readers over it. A decoded code goes
 * back with RESULT_OK and the screen closes. When no code is found a toast is shown and the user
 * can pick again.
 */
package com.weldarix.qianfengteacher.utils.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.weldarix.qianfengteacher.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * QR code scanner. The camera is a device this program does not drive, so the preview stays
 * empty; with "is_enable_scan_from_pic" a picture chosen from the album is decoded instead. The
 * result goes back as "result_code_type" (the barcode format) and "result_content".
 */
public class ScannerActivity extends AppCompatActivity {

    public static final String EXTRA_ENABLE_SCAN_FROM_PIC = "is_enable_scan_from_pic";
    public static final String RESULT_CODE_TYPE = "result_code_type";
    public static final String RESULT_CONTENT = "result_content";
    /**
     * onActivityResult matches this request code to tell the picker's answer from any other
     * result.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_scanner);
        boolean fromPicture = getIntent().getBooleanExtra(EXTRA_ENABLE_SCAN_FROM_PIC, false);
        findViewById(R.id.open_xiangce).setVisibility(fromPicture ? android.view.View.VISIBLE : android.view.View.GONE);
        findViewById(R.id.open_xiangce).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an answer without a uri is ignored, and the screen stays open with
        // no result set.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Result result = decode(data.getData());
            if (result == null) {
                Toast.makeText(this, R.string.teacher_scan_no_code, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // The format is the ZXing enum name, for example QR_CODE.
            intent.putExtra(RESULT_CODE_TYPE, result.getBarcodeFormat().name());
            intent.putExtra(RESULT_CONTENT, result.getText());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private Result decode(Uri uri) {
        // Two streams are opened on the same uri: the bounds pass below uses up the other one, and
        // this one is read only for the pixels.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The size is read first, so a camera photo is decoded at a power-of-two fraction
            // whose long side is at most about 2048 px instead of at full size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream bounds = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(bounds, null, options);
            }
            options.inSampleSize = 1;
            // For a 4000x3000 photo, 4000 > 2048 raises the sample size to 2, then 2000 <= 2048
            // stops the loop. If the bounds pass could not read the picture, both sizes are -1 and
            // the size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                return null;
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (IOException | NotFoundException e) {
            // An unreadable uri and a picture with no code both end as null, which
            // onActivityResult reports with the toast.
            return null;
        }
    }
}
