/*
 * Declares Retrofit calls for class transfer and mail, each returning an RxJava Observable. Class
 * lookup and the transfer go to one services path and the mail calls to another; on both, a query
 * parameter named after the operation carries the key argument and the body is a prepared
 * RequestBody.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetClassData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetMailListData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailData;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description:转班API
 * @Package: com.weldarix.qianfengteacher.data.api
 */
public interface TransferClassApi {
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<GetClassData> doGetClass(@Query("get-class") String key,
                                        @Body RequestBody body);
    @POST("services/9047EB7E-F57E-4B15-98D6-D74EE312E35F")
    Observable<SendMailData> doSendMail(@Query("send-mail") String key,
                                        @Body RequestBody body);
    @POST("services/9047EB7E-F57E-4B15-98D6-D74EE312E35F")
    Observable<BaseResult> doSetExtraInfo(@Query("set-extra-info") String key,
                                           @Body RequestBody body);
    @POST("services/9047EB7E-F57E-4B15-98D6-D74EE312E35F")
    Observable<GetMailListData> doGetMailList(@Query("get-mail-list") String key,
                                              @Body RequestBody body);
    /**
     * The operation name is set-mail-readed exactly as written, and the reply is returned raw for
     * the caller to read.
     */
    @POST("services/9047EB7E-F57E-4B15-98D6-D74EE312E35F")
    Observable<ResponseBody> doSetMailRead(@Query("set-mail-readed") String key,
                                           @Body RequestBody body);
    /**
     * The transfer goes to the class service path, not the mail one, and returns only BaseResult.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> doTransferClass(@Query("transfer-class") String key,
                                           @Body RequestBody body);
}
