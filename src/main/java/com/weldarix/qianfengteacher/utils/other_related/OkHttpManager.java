/*
 * Sends HTTP requests through one shared OkHttpClient held by a singleton. The GET helpers add the
 * parameter map to the URL as a query string; they either block for the body as text, bytes or a
 * stream, or queue the call. The POST helper sends the map as a form body. Asynchronous results
 * reach the caller's Handler as a Message whose what is an OkHttpStatus code and whose obj is the
 * Response or the IOException.
 */
package com.weldarix.qianfengteacher.utils.other_related;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 利用OkHttp进行异步和同步网络请求的类 单例模式
 */

public class OkHttpManager {
    private String TAG = "OkHttpManager";
    private OkHttpClient client;
    private static final MediaType JSON
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private OkHttpManager() {
        client = new OkHttpClient();
    }

    /**
     * The nested holder class is initialized only on the first getInstance call, which creates the
     * single instance; JVM class initialization makes sure that happens once.
     */
    public static class OkHttpManagerInstance{
        private static final OkHttpManager instance = new OkHttpManager();
    }

    public static OkHttpManager getInstance(){
        return OkHttpManagerInstance.instance;
    }



    /*
    * 同步网络请求，并且返回string数据
    * */
    public String getSyncRequestString(String urlString, Map<String,String> params){
        String temp;
        // Unlike the other GET helpers, this one accepts a null or empty map, and then uses the
        // URL unchanged.
        if (params == null || params.size() == 0){//如果请求的没有参数就正常使用
            temp = urlString;
        } else {
            temp = concatURLString(urlString, params);
        }
        Request request = new Request.Builder().url(temp).method("GET",null).build();
        Call call = client.newCall(request);
        try {
            // execute blocks until the response arrives, so this must run off the main thread; on
            // an IOException the method returns null.
            Response response = call.execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
    * 同步网络请求，并且返回byte数组
    * */
    public byte[] getSyncRequestByteArray(String urlString, Map<String,String> params){
        // params must not be null here; an empty map leaves the URL unchanged.
        if (params.size() != 0){
            urlString = concatURLString(urlString, params);
        }
        Request request = new Request.Builder().url(urlString).build();
        Call call = client.newCall(request);
        try {
            return call.execute().body().bytes();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
                    * 同步网络请求，并且返回字节输入流
                    * */
    public InputStream getSyncRequestByteStream(String urlString, Map<String,String> params){
        if (params.size() != 0){
            urlString = concatURLString(urlString, params);
        }
        Request request = new Request.Builder().url(urlString).build();
        Call call = client.newCall(request);
        try {
            // The stream reads from the live response and stays open, so the caller must close it.
            return call.execute().body().byteStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


        /*
    * 异步网络请求，并且返回string数据
    * */
    public Response getAsynRequestString(String urlString,
                                         Map<String,String> params,
                                         final Handler handler){
        if (params.size() != 0){
            urlString = concatURLString(urlString, params);

        }
        Request request = new Request.Builder().url(urlString).build();
        Call call = client.newCall(request);
        try {
            // The callbacks run on an OkHttp worker thread, and sendMessage hands the result to
            // the Handler's thread. onResponse fires for any HTTP reply, so RESPONSE_SUCCESS does
            // not mean a 2xx code, and the Response body is left unread for the receiver to
            // consume.
            call.enqueue(new Callback() {
                Message msg;
                @Override
                public void onFailure(Call call, IOException e) {
                    msg = handler.obtainMessage();
                    msg.what = OkHttpStatus.RESPONSE_FAIL;
                    msg.obj = e;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    msg = handler.obtainMessage();
                    msg.what = OkHttpStatus.RESPONSE_SUCCESS;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always returns null; the outcome arrives only through the Handler.
        return null;
    }
    /*
    * 异步发送post请求，并且返回string数据
    *
    * @param urlString 发送请求的地址
    *
    * @param params 发送的请求参数
    *
    * @param handler 异步的回调接口
    *
    * */
    public void postRequestBackString(String urlString, Map<String,String> params, final Handler handler){
        //对请求进行包装
        FormBody.Builder builder = new FormBody.Builder();
        // A null map gives an empty form body.
        addMapParamsToFromBody(params, builder);
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(urlString)
                .post(body)
                .build();
        try {
            // Prints the encoded body's length and content type to standard output before sending.
            System.out.println(request.body().contentLength());
            System.out.println(request.body().contentType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Call call = client.newCall(request);

        try {
            // Uses the same Handler protocol as getAsynRequestString.
            call.enqueue(new Callback() {
                Message msg;
                @Override
                public void onFailure(Call call, IOException e) {
                    msg = handler.obtainMessage();
                    msg.what = OkHttpStatus.RESPONSE_FAIL;
                    msg.obj = e;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    msg = handler.obtainMessage();
                    msg.what = OkHttpStatus.RESPONSE_SUCCESS;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void addMapParamsToFromBody(Map<String, String> params, FormBody.Builder builder) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
    }

    /*
    * 拼接请求url地址
    * */
    private String concatURLString(String urlString, Map<String,String> params){
        // Keys and values are added as given, in the map's iteration order: {a=1, b=2} on "base"
        // gives "base?a=1&b=2".
        urlString = urlString + "?";
        boolean isFirst =true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (isFirst){
                urlString += entry.getKey() + "=" + entry.getValue();
                isFirst = false;
            }else {
                urlString += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        return urlString;
    }



}
