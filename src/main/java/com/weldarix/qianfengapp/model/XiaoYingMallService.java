/*
 * Exposes the mall's HTTP endpoints as RxJava Observables through one lazily created singleton
 * that owns a Retrofit instance and the PersonalCenterApi proxy built from it. Read methods pass
 * their arguments straight to the proxy. Most write methods first copy required fields from a
 * JSONObject into a map, serialize it with Gson and send it as a UTF-8 JSON body. If a field is
 * missing or has the wrong type, they return Observable.error and send no request. Each request
 * Observable subscribes on Schedulers.io(), so the network call starts only on subscription and
 * runs off the caller's thread.
 */
package com.weldarix.qianfengapp.model;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.XiaoYingMallHeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.PersonalCenterApi;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressData;
import com.weldarix.qianfengapp.entity.xiaoyingmall.CreateOrderEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsCategoriesEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.HotsCitiesEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDataEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderProgressTrackEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.RefundDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.SubmitOrderRefundEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointLogsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointTimeoutDetailsEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class XiaoYingMallService {
	private static final String TAG = "XiaoYingMallService";
	/**
	 * The JVM initializes SingletonHolder, and so builds INSTANCE, on the first getInstance call.
	 * Class initialization makes that lazy creation thread-safe without explicit locking.
	 */
	private static class SingletonHolder {
		private static final XiaoYingMallService INSTANCE = new XiaoYingMallService();
	}
	/**
	 * Every endpoint method goes through this proxy. resetRetrofit replaces it together with
	 * mRetrofit.
	 */
	private PersonalCenterApi mService;
	private Retrofit mRetrofit;
	
	public static XiaoYingMallService getInstance(){
		return SingletonHolder.INSTANCE;
	}

	private XiaoYingMallService(){

		// Both timeouts are 300 seconds, so a stalled connect or read can hold an io thread for up
		// to five minutes before the error reaches onError. The header interceptor runs on every
		// request this client sends.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.addInterceptor(new XiaoYingMallHeaderInterceptor())
				.connectTimeout (300, TimeUnit.SECONDS)
				//设置读取超时时间
				.readTimeout(300, TimeUnit.SECONDS)
				.build();

		// The call adapter lets PersonalCenterApi methods return Observables. The converter
		// factory maps response bodies to the declared entity types.
		mRetrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.addConverterFactory(ServiceApiGsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.baseUrl(ServiceHost.of("https://mall.shop.example/"))
				.build();

		mService = mRetrofit.create(PersonalCenterApi.class);
	}

	/**
	 * 重新创建Retrofit实例
	 */
	private void resetRetrofit(){

		// Builds the same client and Retrofit as the constructor, then swaps in a fresh proxy.
		// Observables created before the swap still use the old client.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.addInterceptor(new XiaoYingMallHeaderInterceptor())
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
	 * 获取商品的分类列表
	 */
	public Observable<GoodsCategoriesEntity> getGoodsCategories(){
		Gson gson = new Gson();
		HashMap<String, Object> map = new HashMap<>();
		map.put("v", "1.16.408.0");
		map.put("ts", TimeUtils.formatDate());
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService.getGoodsCategoriesEntity()
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取商品列表
	 * @param categoryId
	 * @param page
	 */
	public Observable<GoodsSpuEntity> getGoodsSpuList(String categoryId, int page){
		Gson gson = new Gson();
		HashMap<String, Object> map = new HashMap<>();
		map.put("v", "1.16.408.0");
		map.put("ts", TimeUtils.formatDate());
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		// The page size is fixed at 10, and page is forwarded unchanged.
		return mService
				.getProductSpuList(categoryId, page, 10)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 查看相同类型的商品列表
	 * @param id 商品id
	 * @param categoryId 商品所属分类id
	 */
	public Observable<GoodsSpuEntity> getSameCategoryGoodsSpuList(String id, String categoryId){
		Gson gson = new Gson();
		HashMap<String, Object> map = new HashMap<>();
		map.put("v", "1.16.408.0");
		map.put("ts", TimeUtils.formatDate());
		String strEntity = gson.toJson(map);

		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		// Both ids are forwarded unchanged as request parameters.
		return mService
				.getSameCategoryProductSpuList(id, categoryId)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取商品详情
	 * @param productId 商品数据列表中的id字段
	 */
	public Observable<GoodsSpuDetailsEntity> getGoodsDetails(String productId){
		// productId is forwarded as given, with no null or empty check.
		return mService
				.getProductSpuDetails(productId)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 根据id获取订单详情
	 * @param orderId 订单id
	 */
	public Observable<OrderDetailsEntity> getOrderDetails(String orderId){
		return mService
				.getOrderDetails(orderId)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取订单的退款原因
	 * @param orderType
	 */
	public Observable<ResponseBody> getOrderRefundReasons(String orderType){
		// The result stays a raw ResponseBody, so the caller must parse the reason list itself.
		return mService
				.getOrderReasons(orderType)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 创建新的退款订单
	 * @param jsonData
	 */
	public Observable<SubmitOrderRefundEntity> createOrderRefund(JSONObject jsonData, List<String> list){
		Gson gson = new Gson();

		HashMap<String, Object> hashMap = new HashMap<>();
		// A missing orderId or reasonId makes getString throw, so every later put is skipped. The
		// request is then not sent, and the caller's Observable gets that error instead. The
		// description is optional: without one the key is left out (Gson drops null values).
		try {
			hashMap.put("orderId", jsonData.getString("orderId"));
			hashMap.put("reasonId", jsonData.getString("reasonId"));
			hashMap.put("description", jsonData.optString("description", null));
			// Gson writes list as a JSON array of strings. A null list is dropped in the same way
			// as a null description.
			hashMap.put("vouchers", list);
		} catch (JSONException e) {
			return Observable.error(e);
		}

		String strEntity = gson.toJson(hashMap);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		// The body is built only after every required field was read, so a partial payload is
		// never sent.
		return mService
				.createOrderRefund(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取用户的全部订单列表
	 * @param page
	 */
	public Observable<OrderDataEntity> getUserAllOrderList(int page){
		// The page size is 10, the same as the product list.
		return mService
				.getAllOrderList(page, 10)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 根据不同的订单状态来获取用户的 不同状态的订单列表
	 * @param page
	 * @param orderStatus
	 */
	public Observable<OrderDataEntity> getUserOrderListByStatus(int page, int orderStatus){
		// orderStatus is sent as an int exactly as given, and page size stays 10.
		return mService
				.getOrderListByOrderStatus(page, 10, orderStatus)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取订单物流轨迹
	 * @param orderId 订单id
	 * @param orderType 订单类型
	 */
	public Observable<OrderProgressTrackEntity> getOrderProgress(String orderId, String orderType){
		return mService
				.getOrderProgress(orderId, orderType)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取订单修改状态的数据记录
	 */
	public Observable<ResponseBody> getOrderStatusLogs(String orderId){
		return mService
				.getOrderStatusLogs(orderId)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取热门城市列表
	 */
	public Observable<HotsCitiesEntity> getHotsCities(){
		return mService
				.getHotsCities()
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取省份列表
	 */
	public Observable<ResponseBody> getAddressProvinces(){
		// Provinces, cities and districts all come back as raw ResponseBody for the caller to
		// parse.
		return mService
				.getAddressProvinces()
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取指定省份id的城市列表
	 * @param proviceId 省份id
	 */
	public Observable<ResponseBody> getAddressCities(String proviceId){
		return mService
				.getAddressCities(proviceId)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取指定城市id的县区列表
	 * @param cityId
	 */
	public Observable<ResponseBody> getAddressDistricts(String cityId){
		return mService
				.getAddressDistricts(cityId)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 创建新的的地址
	 * @param jsonObject
	 */
	public Observable<AddressData> createNewAddress(JSONObject jsonObject){
		Gson gson = new Gson();
		HashMap<String, Object> map = new HashMap<>();
		try {
			// All six text fields are required. The first missing one ends the method with its
			// JSONException.
			map.put("proviceName", jsonObject.getString("proviceName"));
			map.put("cityName", jsonObject.getString("cityName"));
			map.put("districtName", jsonObject.getString("districtName"));
			map.put("deliveryAddress", jsonObject.getString("deliveryAddress"));
			map.put("consignee", jsonObject.getString("consignee"));
			map.put("consigneeTel", jsonObject.getString("consigneeTel"));
			// addressTxt and lang are constants here. No value for them is read from jsonObject.
			map.put("addressTxt", "测试");
			// org.json getBoolean also accepts the strings "true" and "false". Any other value
			// throws, and nothing is sent.
			map.put("isDefault", jsonObject.getBoolean("isDefault"));
			map.put("lang", "en-US");
		} catch (JSONException e) {
			return Observable.error(e);
		}
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.createUserNewAddress(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 更改用户的地址信息
	 * @param jsonObject
	 */
	public Observable<ResponseBody> updateAddress(JSONObject jsonObject){
		Gson gson = new Gson();
		HashMap<String, Object> map = new HashMap<>();
		try {
			// The payload matches createNewAddress plus the address id. The id is read first, so a
			// missing id fails before any other field is checked.
			map.put("id", jsonObject.getString("id"));
			map.put("proviceName", jsonObject.getString("proviceName"));
			map.put("cityName", jsonObject.getString("cityName"));
			map.put("districtName", jsonObject.getString("districtName"));
			map.put("deliveryAddress", jsonObject.getString("deliveryAddress"));
			map.put("consignee", jsonObject.getString("consignee"));
			map.put("consigneeTel", jsonObject.getString("consigneeTel"));
			map.put("addressTxt", "测试");
			map.put("isDefault", jsonObject.getBoolean("isDefault"));
			map.put("lang", "en-US");
		} catch (JSONException e) {
			return Observable.error(e);
		}
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.updateUserAddress(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 删除指定id的地址
	 * @param jsonObject
	 */
	public Observable<ResponseBody> deleteAddress(JSONObject jsonObject){
		Gson gson = new Gson();
		HashMap<String, String> map = new HashMap<>();
		try {
			map.put("id", jsonObject.getString("id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.deleteAddress(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取用户的地址列表
	 */
	public Observable<ResponseBody> getUserAddressList(){
		return mService
				.getUserAddressList()
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 创建新的订单
	 * @param jsonObject
	 */
	public Observable<CreateOrderEntity> createNewOrder(JSONObject jsonObject){
		Gson gson = new Gson();
		HashMap<String, Object> hashMap = new HashMap<>();
		try {
			hashMap.put("skuId", jsonObject.getString("skuId"));
			// getInt also accepts a numeric string, so {"amount":"3"} sends 3 as a JSON number.
			hashMap.put("amount", jsonObject.getInt("amount"));
			hashMap.put("addressId", jsonObject.getString("addressId"));
			// message and rechargeAccount must be present keys, though empty strings are accepted
			// and sent as they are.
			hashMap.put("message", jsonObject.getString("message"));
			hashMap.put("rechargeAccount", jsonObject.getString("rechargeAccount"));
			hashMap.put("lang", "en-US");
		} catch (JSONException e) {
			return Observable.error(e);
		}
		String strEntity = gson.toJson(hashMap);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.createUserOrder(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 取消订单
	 * @param jsonObject
	 */
	public Observable<ResponseBody> cancelOrder(JSONObject jsonObject){
		Gson gson = new Gson();
		HashMap<String, Object> hashMap = new HashMap<>();
		try {
			// All three keys are required, and cancelType goes out as a JSON number.
			hashMap.put("id", jsonObject.getString("id"));
			hashMap.put("cancelType", jsonObject.getInt("cancelType"));
			hashMap.put("cancelReason", jsonObject.getString("cancelReason"));
		} catch (JSONException e) {
			return Observable.error(e);
		}

		String strEntity = gson.toJson(hashMap);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.cancelUserOrder(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 支付订单支付
	 * @param jsonObject
	 */
	public Observable<ResponseBody> payOrder(JSONObject jsonObject){
		Gson gson = new Gson();
		HashMap<String, Object> hashMap = new HashMap<>();
		try {
			hashMap.put("orderId", jsonObject.getString("orderId"));
			// Without paymentType the key is left out (Gson drops null values).
			String paymentType = jsonObject.optString("paymentType", null);
			// Only paymentType "2" or "3" adds ponitCount and tradeType, and both must be ints in
			// jsonObject. If either getInt throws, nothing is sent and the caller's Observable
			// gets that error.
			if ("2".equals(paymentType) || "3".equals(paymentType)){
				hashMap.put("ponitCount", jsonObject.getInt("ponitCount"));
				hashMap.put("tradeType", jsonObject.getInt("tradeType"));
			}
			// paymentType is put after the branch, so any value other than "2" or "3" sends only
			// orderId and paymentType. For example,
			// {"orderId":"a","paymentType":"2","ponitCount":100,"tradeType":1} sends all four
			// keys.
			hashMap.put("paymentType", paymentType);
		} catch (JSONException e) {
			return Observable.error(e);
		}

		String strEntity = gson.toJson(hashMap);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.payOrder(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取用户积分信息
	 */
	public Observable<UserPointEntity> getUserPointData(){
		return mService
				.getUserPointInfo()
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取用户积分记录
	 * @param page
	 */
	public Observable<UserPointLogsEntity> getUserPointLogsData(int page){
		// The page size here is 10.
		return mService
				.getUserPointLogsData(page, 10)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取用户积分过期数据
	 */
	public Observable<UserPointTimeoutDetailsEntity> getUserPointTimeoutData(int page){
		// Unlike the other paged calls, this one passes a page size of 1.
		return mService
				.getUserPointTimeoutData(page, 1)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取用户退款详情
	 */
	public Observable<RefundDetailsEntity> getOrderRefundDetails(String refundId){
		return mService
				.getOrderRefundDetails(refundId)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 获取物流公司数据列表
	 */
	public Observable<ResponseBody> getLogisticsCompanyData(){
		return mService
				.getLogisticsCompanyData()
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 提交退款物流单号
	 * @param jsonObject
	 */
	public Observable<ResponseBody> submitRefundLogisticsNumber(JSONObject jsonObject){
		Gson gson = new Gson();
		HashMap<String ,Object> hashMap = new HashMap<>();
		try {
			// refundId, logisticsCompanyNo and freightBill are all required, and lang is always
			// "en-US".
			hashMap.put("refundId", jsonObject.getString("refundId"));
			hashMap.put("logisticsCompanyNo", jsonObject.getString("logisticsCompanyNo"));
			hashMap.put("freightBill", jsonObject.getString("freightBill"));
			hashMap.put("lang", "en-US");
		} catch (JSONException e) {
			return Observable.error(e);
		}

		String strEntity = gson.toJson(hashMap);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.submitRefundLogisticsNumber(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 确认收货
	 * @param orderId
	 */
	public Observable<ResponseBody> confirmReceivingOrder(String orderId){
		Gson gson = new Gson();
		HashMap<String ,Object> hashMap = new HashMap<>();
		// orderId is not checked. Gson drops a null value, so a null orderId sends the empty
		// object {}.
		hashMap.put("orderId", orderId);

		String strEntity = gson.toJson(hashMap);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.confirmReceivingOrder(body)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * 删除订单
	 * @param orderId
	 */
	public Observable<ResponseBody> deleteOrder(String orderId){
		Gson gson = new Gson();
		HashMap<String, String > hashMap = new HashMap<>();
		// The body is {"orderId":"…"}, built the same way as in confirmReceivingOrder.
		hashMap.put("orderId", orderId);

		String strEntity = gson.toJson(hashMap);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		return mService
				.deleteOrder(body)
				.subscribeOn(Schedulers.io());
	}
}
