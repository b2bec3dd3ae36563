/*
 * Uploads one file as a multipart/form-data POST over HttpURLConnection, blocking the calling
 * thread until the response code arrives and reporting the outcome to a Callback.
 */
package com.weldarix.qianfengapp.model;

import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;

public class UploadImageHelper  {


    public static void uploadImageNew(String filePath, String url, Callback callback) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
    }

    public static void uploadImage(String filePath, String url, Callback callback) throws Exception {
        File file = new File(filePath);
        HttpURLConnection conn = (HttpURLConnection) new URL(ServiceHost.of(url)).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        // This boundary must equal the boundary variable below, or the server cannot find the
        // part.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=exampleboundary");

        try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
            String fileName = "image.jpg";
            String fieldName = "file";
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            String boundary = "exampleboundary";

            // The part header always names the field file and the filename image.jpg, whatever the
            // file's real name.
            out.writeBytes(twoHyphens + boundary + lineEnd + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + lineEnd + lineEnd);

            try (FileInputStream fileInputStream = new FileInputStream(file)) {
            int bytesRead;
            byte[] buffer = new byte[1024];
            // Copies the file in chunks of up to 1024 bytes; a 2500-byte file is written as 1024,
            // 1024 and 452 bytes before read returns -1.
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            }

            out.writeBytes(lineEnd + twoHyphens + boundary + twoHyphens + lineEnd);
            out.flush();
            int responseCode = conn.getResponseCode();
            // Only status 200 counts as success; any other code goes to onFailure with the code
            // appended, while I/O errors propagate to the caller after disconnect.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                callback.onSuccess("上传成功");
            }else {
                callback.onFailure(null, "上传失败"+responseCode);
            }
        } finally {
            conn.disconnect();
        }

        }

}
