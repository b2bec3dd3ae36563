/*
 * Builds WeChat share requests for a web page or an image and sends them through the shared IWXAPI
 * from WxApiUtils. The scene argument picks a chat or the timeline, and each of the four
 * convenience methods only fixes that scene.
 */
package com.weldarix.qianfengteacher.wxapi;

import android.graphics.Bitmap;

import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WxShareUtils {
    public static final int THUMBNAIL_MAX_BYTE_SIZE = 32 * 1024;

    public static String buildTransaction(final String type) {
        // A type prefix plus the current time in milliseconds, e.g. "img" at 1234 ms gives
        // "img1234"; a null type gives just the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void shareWeChat(String url, String title, String description, Bitmap icon,
                                   int shareType) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        // The icon is compressed against the 32 KB limit in THUMBNAIL_MAX_BYTE_SIZE.
        msg.thumbData = BitmapUtils.bitmapToByteArrayWithCompress(icon, THUMBNAIL_MAX_BYTE_SIZE);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareType;
        WxApiUtils.getWxApiInstance().sendReq(req);
    }

    public static void shareWeChat(Bitmap bitmap, int shareType) {
        // 初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);
        // 初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is 120 wide, with the height scaled to keep the ratio: 1080x1920 gives
        // 120*1920/1080 = 213 after integer division. Multiplying first keeps that precision.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true);
        //回收bitmap
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        // 设置缩略图
        msg.thumbData = BitmapUtils.bitmapToByteArray(thumbBmp, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareType;
        WxApiUtils.getWxApiInstance().sendReq(req);
    }

    public static void shareWeChatTimeline(Bitmap bitmap) {
        // Timeline scene; the Friend variants below use the chat scene WXSceneSession.
        shareWeChat(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareWeChatTimeline(String url, String title, String description, Bitmap icon) {
        shareWeChat(url, title, description, icon, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareWeChatFriend(Bitmap bitmap) {
        shareWeChat(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWeChatFriend(String url, String title, String description, Bitmap icon) {
        shareWeChat(url, title, description, icon, SendMessageToWX.Req.WXSceneSession);
    }
}
