/*
 * Wraps the writing, smart-chat and login request observables in one process-wide object, so
 * screens can fire a request and get the answer through a Callback. Each method subscribes to an
 * Observable from WritingService, SmartChatService or WritingLoginService and adds the resulting
 * Disposable to the shared mDisposable, so cancel() stops every request still running for all
 * callers at once. Most methods move delivery to the main thread with observeOn. The two streaming
 * chat methods instead read the response body line by line and post each line to the main thread
 * through mHandler. Results reach the caller as onSuccess with the emitted object, or as onFailure
 * with the throwable and its message.
 */
package com.weldarix.qianfengapp.model;

import android.os.Handler;
import android.os.Looper;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.data.service.SmartChatService;
import com.weldarix.qianfengapp.data.service.WritingService;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.OcrReadImageData;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONObject;

public class WritingLoginModel {

    private static final String TAG = WritingLoginModel.class.getSimpleName();

    /**
     * Holds the Disposable of every request started through this instance; entries stay here until
     * cancel() clears them, and clear() leaves the container usable for later requests.
     */
    private CompositeDisposable mDisposable;
    /**
     * Volatile so a thread reading it outside the lock in getInstance() sees a fully constructed
     * object.
     */
    private static volatile WritingLoginModel instance = null;

    /**
     * Bound to the main looper, so every Runnable posted to it runs on the main thread in the
     * order it was posted; the streaming methods use it in place of observeOn.
     */
    private Handler mHandler;

    /**
     * Private so getInstance() is the only way to obtain the model.
     */
    private WritingLoginModel() {
        mDisposable = new CompositeDisposable();
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Double-checked lazy creation: the first null test skips the lock once the instance exists,
     * and the second test, inside the lock, stops two threads that both saw null from building two
     * models.
     */
    public static WritingLoginModel getInstance() {
        if (instance == null){
            synchronized (WritingLoginModel.class){
                if (instance == null){
                    instance = new WritingLoginModel();
                }
            }
            return instance;
        }
        return instance;
    }

    /**
     * 获取作文登录所需的信息
     * @param uniqueId
     * @param userName
     * @param callback
     */
    public void getWritingLoginInfo(String uniqueId, String userName, final Callback callback){
        // Unlike most methods here this goes through WritingLoginService, not WritingService;
        // observeOn moves both callbacks to the main thread, so callers may touch views in
        // onSuccess and onFailure.
        mDisposable.add(WritingLoginService.getInstance().getWritingLoginData(uniqueId, userName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            // The ResponseBody is handed over unread; parsing and closing it are
                            // left to the caller.
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            // The second argument may be null, since getMessage() returns null for
                            // a throwable created without a message.
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 获取作文综合能力情况
     * @param callback
     */
    public void getWritingReportData(final Callback callback){
        // Takes no request data from the caller; everything the request needs is supplied inside
        // WritingService.
        mDisposable.add(WritingService.getInstance().getWritingReportData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * textBookUnit is forwarded unchanged to WritingService; any rule on its content is enforced
     * there, not here.
     */
    public void getUnitWritingDirectoryData(String textBookUnit,final Callback callback){
        mDisposable.add(WritingService.getInstance().getUnitWritingDirectoryData(textBookUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    public void getTextBooksData(final Callback callback){
        mDisposable.add(WritingService.getInstance().getTextBooksData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 保存作文草稿
     */
    public void saveWritingDraft(JSONObject requestBody,final Callback callback){
        // requestBody is passed through exactly as the caller built it; this model neither reads
        // nor modifies it.
        mDisposable.add(WritingService.getInstance().saveWritingDraft(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 开始阅卷-英语写作
     * @param requestBody
     * @param callback
     */
    public void beginMarkArticleEnglish(JSONObject requestBody,final Callback callback){
        // English and Chinese marking differ only in the WritingService method called; the
        // callback handling is the same in both.
        mDisposable.add(WritingService.getInstance().writingMarkArticleEnglish(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 开始阅卷-中文写作
     * @param requestBody
     * @param callback
     */
    public void beginMarkArticleChinese(JSONObject requestBody,final Callback callback){
        mDisposable.add(WritingService.getInstance().writingMarkArticleChinese(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 开始重写-英语写作
     * @param requestBody
     * @param callback
     */
    public void getRewriteArticleEnglish(JSONObject requestBody,final Callback callback){
        // Like the marking pair, the English and Chinese rewrite methods differ only in the
        // service call they make.
        mDisposable.add(WritingService.getInstance().getRewriteArticleEnglish(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }


    /**
     * 开始重写-中文写作
     * @param requestBody
     * @param callback
     */
    public void getRewriteArticleChinese(JSONObject requestBody,final Callback callback){
        mDisposable.add(WritingService.getInstance().getRewriteArticleChinese(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }


    /**
     * 从作文列表点进报告-英语写作
     * @param requestBody
     * @param callback
     */
    public void getEnglishCommentsById(JSONObject requestBody,final Callback callback){
        // Calls WritingService.getEnglishWritingById; the Chinese counterpart below differs only
        // in calling getChineseWritingById.
        mDisposable.add(WritingService.getInstance().getEnglishWritingById(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 从作文列表点进报告-中文写作
     * @param requestBody
     * @param callback
     */
    public void getChineseCommentsById(JSONObject requestBody,final Callback callback){
        mDisposable.add(WritingService.getInstance().getChineseWritingById(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 上传图片
     * @param requestBody
     * @param callback
     */
    public void uploadWritingPicture(JSONObject requestBody,final Callback callback){
        // Sends its body to uploadWritingData, while scanWritingPictureText below sends the same
        // kind of body to scanWritingText.
        mDisposable.add(WritingService.getInstance().uploadWritingData(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }


    /**
     * 用于 “拍照作答” 扫描作答图片上传
     * @param requestBody 请求参数体
     * @param callback 请求回调
     */
    public void scanWritingPictureText(JSONObject requestBody,final Callback callback){
        mDisposable.add(WritingService.getInstance().scanWritingText(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 查看所有的作文记录
     */
    public void getAllWritingRecords(final Callback callback){
        // Like getWritingReportData, this takes no request data and returns the whole record list
        // through onSuccess.
        mDisposable.add(WritingService.getInstance().getAllWritingRecordsData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 删除作文
     * @param requestBody
     * @param callback
     */
    public void deleteRecordById(JSONObject requestBody,final Callback callback){
        // The record to delete is identified inside requestBody; the model does not check that it
        // is present.
        mDisposable.add(WritingService.getInstance().deleteWritingById(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 与AI进行流式对话
     * @param requestBody 请求参数
     * @param callback 请求结果回调
     */
    public void streamChatWithAI(JSONObject requestBody,final Callback callback){
        // A one-element array lets the lambdas read the Disposable that subscribe() returns only
        // afterwards, since a plain local assigned later could not be captured.
        final Disposable[] request = new Disposable[1];
        // No observeOn here: the body is read inside the success lambda on whatever thread the
        // Observable delivers it, and results reach the main thread only through mHandler posts.
        request[0] = SmartChatService.getInstance().getSmartStreamingChatData(requestBody)
                .subscribe(
                responseBody -> {
                    try {
                        InputStream stream = responseBody.byteStream();
                        // InputStreamReader is built without a charset, so bytes are decoded with
                        // the platform default charset.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                        String tempLine = null;
                        // Each line, an empty one included, becomes its own onSuccess call
                        // carrying a String rather than a ResponseBody; the loop ends when
                        // readLine returns null at end of stream, and only a log entry marks the
                        // end, with no completion call to the callback.
                        while ((tempLine = reader.readLine()) != null){
                            LoggerHelper.i("StreamData", tempLine);
                            // Copied because tempLine is reassigned on every pass and a lambda may
                            // only capture an effectively final local.
                            String finalTempLine = tempLine;
                            // Posting keeps the lines in arrival order on the main thread while
                            // the read loop continues without waiting for the callback to run.
                            mHandler.post(()->{
                                callback.onSuccess(finalTempLine);
                            });
                        }
                        LoggerHelper.i("StreamData", "end");
                    } catch (Exception e) {
                        // A failure while reading is caught here, printed and reported through
                        // onFailure on the main thread, and lines already posted stay delivered.
                        // A read cut off by cancel() is not reported.
                        e.printStackTrace();
                        // request[0] is still null when the body is delivered before subscribe()
                        // has returned; in that case the failure is always reported.
                        if (request[0] == null || !request[0].isDisposed()) {
                            mHandler.post(()->{
                                callback.onFailure(e, e.getMessage());
                            });
                        }
                    } finally {
                        // Closing in finally releases the body whether the loop finished or threw.
                        responseBody.close();
                    }
                },
                        throwable -> {
                    // Request-level errors are posted as well, because nothing moved this
                    // subscription onto the main thread.
                    mHandler.post(()->{
                        callback.onFailure(throwable, throwable.getMessage());
                    });
                }
                );
        // Added once subscribe() returns; from then on cancel() can dispose the stream, and the
        // disposed check above then keeps the resulting read error from reaching the callback.
        mDisposable.add(request[0]);
    }

    /**
     * 发送带图片的消息与AI进行流式对话
     * @param requestBody
     * @param imageUrls
     * @param callback
     */
    public void streamChatSendImageWithAI(JSONObject requestBody, List<String> imageUrls, final Callback callback){
        // Same streaming flow as streamChatWithAI, with imageUrls passed to the service alongside
        // the JSON body; each line reaches onSuccess as a String on the main thread.
        final Disposable[] request = new Disposable[1];
        request[0] = SmartChatService.getInstance().sendImageStreamingChatData(requestBody,imageUrls)
                .subscribe(
                        responseBody -> {
                            try {
                                InputStream stream = responseBody.byteStream();
                                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                                String tempLine = null;
                                while ((tempLine = reader.readLine()) != null){
                                    LoggerHelper.i("StreamData", tempLine);
                                    String finalTempLine = tempLine;
                                    mHandler.post(()->{
                                        callback.onSuccess(finalTempLine);
                                    });
                                }
                                LoggerHelper.i("StreamData", "end");
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A null request[0] means the body arrived before subscribe()
                                // returned, so the failure is still reported; a disposed one means
                                // cancel() ended the read.
                                if (request[0] == null || !request[0].isDisposed()) {
                                    mHandler.post(()->{
                                        callback.onFailure(e, e.getMessage());
                                    });
                                }
                            } finally {
                                // Closed here after a complete read and after an error alike.
                                responseBody.close();
                            }
                        },
                        throwable -> {
                            mHandler.post(()->{
                                callback.onFailure(throwable, throwable.getMessage());
                            });
                        }
                );
        mDisposable.add(request[0]);
    }


    /**
     * 智能作文上传图片并提用户写的文本内容写入EditText
     * @param requestBody
     */
    public void smartWritingOCRScanText(JSONObject requestBody,List<String> imagesUrls,final Callback callback){
        // Although it also sends image URLs, this returns one result through observeOn like the
        // non-streaming methods, not line by line.
        mDisposable.add(SmartChatService.getInstance().smartWritingScanText(requestBody,imagesUrls)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 用于上传图片
     * @param requestBody
     */
    public void smartUploadImage(JSONObject requestBody,final Callback callback){
        mDisposable.add(SmartChatService.getInstance().smartUploadImage(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 智能作文文本转为语音
     * @param text 文本内容
     * @param callback callback
     */
    public void smartTextToSpeech(String text,final Callback callback){
        // Only the text is sent; the callback receives whatever object the smartTTS Observable
        // emits, on the main thread.
        mDisposable.add(SmartChatService.getInstance().smartTTS(text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * errorName and errorMsg are passed to the service next to requestBody; the model adds nothing
     * of its own.
     */
    public void setWritingError(JSONObject requestBody,String errorName,String errorMsg,final Callback callback){
        mDisposable.add(WritingService.getInstance().setWritingServicesError(requestBody,errorName,errorMsg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 将请求的文本内容翻译成中文
     * @param requestBody
     * @param callback
     */
    public void textTranslateToChinese(String requestBody,final Callback callback){
        // Takes a plain String rather than a JSONObject and forwards it unchanged.
        mDisposable.add(SmartChatService.getInstance().translateToChinese(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 上传一个出错的日志
     * @param content 日志内容
     * @param callback
     */
    public void addLog(String content,final Callback callback){
        mDisposable.add(SmartChatService.getInstance().addLog(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }


    /**
     * 获取智能作文的access Token
     */
    public void getSmartChatLoginInfo(String uniqueId, String userName, final Callback callback){
        // Goes to WritingLoginService like getWritingLoginInfo, but to its smart-chat login call,
        // which uses a different HTTP client and host.
        mDisposable.add(WritingLoginService.getInstance().getSmartChatLoginData(uniqueId,userName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }


    /**
     * 将需要检索的图片ID获取
     * @param url 需要检索的图片地址
     * @param callback
     */
    public void ocrReadImage(String url, String callback,final Callback callbackUp){
        // The String parameter named callback is request data forwarded to the service, not a
        // listener; results are delivered to callbackUp.
        mDisposable.add(SmartChatService.getInstance().ocrReadImage(url,callback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callbackUp.onSuccess(responseBody);
                        },
                        throwable -> {
                            callbackUp.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }

    /**
     * 检查OCR返回的数据
     */
    public void checkFromOcr(List<OcrReadImageData.DataBean.AnalyzeResultBean.ReadResultsBean> readResults, String callback,final Callback callbackUp){
        // readResults is handed to the service as the same list object, together with the same
        // kind of String callback value; callbackUp receives the outcome.
        mDisposable.add(SmartChatService.getInstance().checkFromOcr(readResults,callback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            callbackUp.onSuccess(responseBody);
                        },
                        throwable -> {
                            callbackUp.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }


    /**
     * clear() disposes every request held, streaming or not and started by any caller of this
     * singleton, then empties the container; later calls can still add new requests.
     */
    public void cancel(){
        mDisposable.clear();
    }

}
