/*
 * Works out a display size for a bitmap. It clamps the longer side to at most 400 and tries to
 * raise the shorter side to 150 while keeping the aspect ratio. The dimensions come from decoding
 * only the bounds of a JPEG re-encoding of the bitmap.
 */
package com.weldarix.qianfengteacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {
    //计算图片的显示尺寸
    public static ImageSize getImageSize(Bitmap bitmap) {
        ImageSize imageSize = new ImageSize();
        // A null or recycled bitmap yields null instead of a size.
        if (bitmap != null && !bitmap.isRecycled()){
            //先压缩成byte[]再转为流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            //转成byte[]
            byte[] bytes = baos.toByteArray();
            try {
                //关闭
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //根据byte[]来解码,设置inJustDecodeBounds为true,只获取到Bitmap的宽和高
            BitmapFactory.Options options = new BitmapFactory.Options();
            //设置true解码器返回空(没有图像),但是可以将Bitmap的尺寸读取至Options当中
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight
            // are filled in.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            //获取图片的原始宽和高
            int outwidth = options.outWidth;
            int outheight = options.outHeight;

            //防止图片长宽过小,出现无法加载的情况,这里设置图片的尺寸最小150
            if (outwidth>outheight){
                if (outwidth>=400){//宽度大于等于400,压缩成400
                    imageSize.setWidth(400);
                    //对应的压缩好的高
                    imageSize.setHeight(outheight*400/outwidth);
                }else {//宽小于400,直接原来的宽和高
                    imageSize.setWidth(outwidth);
                    imageSize.setHeight(outheight);
                }
                // For 300×100, the first step gives 300×100. Then the height becomes 150 and the
                // width 300*150/100 = 450, capped to 400, giving 400×150.
                if (outheight<150){//原始高小于150,把高调成150
                    imageSize.setHeight(150);
                    //判断宽是否大于400,大于400,设置宽为400
                    int targetWidth=outwidth*150/outheight;
                    if (targetWidth>400){
                        imageSize.setWidth(400);
                    }else {
                        imageSize.setWidth(targetWidth);
                    }
                }
            }else{
                if (outheight>=400){//高大于等于400,压缩到400
                    imageSize.setHeight(400);
                    //压缩宽
                    imageSize.setWidth(outwidth*400/outheight);
                }else {
                    imageSize.setHeight(outheight);
                    imageSize.setWidth(outwidth);
                }
                if (outwidth<150){
                    imageSize.setWidth(150);
                    int targetHeight=outheight*150/outwidth;
                    if (targetHeight>400){
                        imageSize.setHeight(400);
                    }else {
                        imageSize.setHeight(targetHeight);
                    }
                }
            }
            return imageSize;
        }
        return null;
    }
}
