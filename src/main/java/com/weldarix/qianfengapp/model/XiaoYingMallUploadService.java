/*
 * Keeps a separate lazily created singleton Retrofit client for multipart uploads, built with the
 * same timeouts, converter, adapter and base URL as the JSON service but with an upload header
 * interceptor. uploadRefundImage wraps a local file as a form part and returns the server's reply
 * as an Observable on the io scheduler.
 */
package com.weldarix.qianfengapp.model;

import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.XiaoYingMallUploadHeaderInterceptor;
import com.weldarix.qianfengapp.data.api.PersonalCenterApi;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UploadRefundImageEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class XiaoYingMallUploadService {
	private static final String TAG = "XiaoYingMallUploadService";
	private static class SingletonHolder {
		private static final XiaoYingMallUploadService INSTANCE = new XiaoYingMallUploadService();
	}
	private PersonalCenterApi mService;
	private Retrofit mRetrofit;
	
	public static XiaoYingMallUploadService getInstance(){
		return SingletonHolder.INSTANCE;
	}
	private XiaoYingMallUploadService(){
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.addInterceptor(new XiaoYingMallUploadHeaderInterceptor())
				.connectTimeout (300, TimeUnit.SECONDS)
				//设置读取超时时间
				.readTimeout(300, TimeUnit.SECONDS)
				.build();

		mRetrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.addConverterFactory(ServiceApiGsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.baseUrl(ServiceHost.of("https://mall.shop.example/"))
				.build();

		mService = mRetrofit.create(PersonalCenterApi.class);
	}

	/**
	 * 上传图片
	 */
	public Observable<UploadRefundImageEntity> uploadRefundImage(String key, String path){

		// OkHttp reads the file only when the request body is written at send time. A bad path
		// therefore surfaces as an error on the returned Observable after subscription, not here.
		// The part type is text/plain whatever the file holds.
		RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), new File(path));
		// The part is named "formFile", and key becomes the filename the server sees.
		MultipartBody body = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("formFile", key, requestBody)
				.build();

		return mService
				.uploadRefundImage(body)
				.subscribeOn(Schedulers.io());
	}
}
