/*
 * Builds WeChat Open SDK share requests and hands them to the shared API object from WxApiUtils.
 * There are two share paths, one for a web page link and one for a bitmap image. Each path wraps
 * the content in a media object, attaches a thumbnail, stamps a prefixed timestamp as the
 * transaction id, and sets the target scene. The timeline and friend helpers only fix that scene.
 * The image path recycles the caller's bitmap whenever it has to make a scaled thumbnail, so
 * callers must not use that bitmap after sharing.
 */
package com.weldarix.qianfengapp.wxapi;

import android.graphics.Bitmap;

import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WxShareUtils {

    /*
     * 缩略图最大字节数
     */
    public static final int THUMBNAIL_MAX_BYTE_SIZE = 32 * 1024;

    /**
     * 生成带时间戳的 transaction
     *
     * @param type 前缀，可为 null
     * @return transaction 字符串
     */
    public static String buildTransaction(final String type) {
        // Without a prefix the id is just the current millisecond count; with "webpage" it becomes
        // "webpage" followed by that count. Two calls with the same prefix in the same millisecond
        // give equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * @param url           网页链接url
     * @param title         网页标题
     * @param description   网页描述
     * @param thumb         略缩图
     * @param wxSceneSession 0表示聊天，1表示朋友圈，2表示收藏
     */

    public static void shareWeChat(String url, String title, String description, Bitmap thumb, int wxSceneSession) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象。
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        //压缩后的缩略图
        msg.thumbData = BitmapUtils.bitmapToByteArrayWithCompress(thumb, THUMBNAIL_MAX_BYTE_SIZE);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = wxSceneSession;

        // The request goes out through the single API instance kept by WxApiUtils, so that
        // instance must be set up before any share.
        WxApiUtils.getWxApiInstance().sendReq(req);
    }


    /**
     * 分享网页到朋友圈
     */
    public static void shareWeChatTimeline(String url, String title, String description, Bitmap thumb) {
        shareWeChat(url, title, description, thumb, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享网页到好友
     */
    public static void shareWeChatFriend(String url, String title, String description, Bitmap thumb) {
        shareWeChat(url, title, description, thumb, SendMessageToWX.Req.WXSceneSession);
    }


    /**
     * @param bmp           要分享的图片
     * @param wxSceneSession 0表示聊天，1表示朋友圈，2表示收藏
     */
    public static void shareWeChat(Bitmap bmp, int wxSceneSession) {

        WXImageObject imgObj = new WXImageObject(bmp);


        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //缩略图
        int THUMB_SIZE = 120;
        // The thumbnail is 120 px wide, and its height keeps the aspect ratio through integer
        // math. For example, 1080x1920 gives 120 x 213, because 120*1920/1080 = 213.3 truncates. A
        // zero-width bitmap throws ArithmeticException, and bmp must be non-null.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE * bmp.getHeight() / bmp.getWidth(), true);
        // createScaledBitmap can return the same instance when no scaling is needed, so the source
        // is recycled only when a distinct thumbnail exists. Otherwise the thumbnail itself would
        // be freed before it is encoded.
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        msg.thumbData = BitmapUtils.bitmapToByteArray(thumbBmp, true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = wxSceneSession;

        //微信分享
        WxApiUtils.getWxApiInstance().sendReq(req);
    }

    /**
     * 分享单张图片到朋友圈
     *
     * @param bmp 要分享的图片
     */

    public static void shareWeChatTimeline(Bitmap bmp) {
        shareWeChat(bmp, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享单张图片到好友
     *
     * @param bmp 要分享的图片
     */

    public static void shareWeChatFriend(Bitmap bmp) {
        shareWeChat(bmp, SendMessageToWX.Req.WXSceneSession);
    }



}
