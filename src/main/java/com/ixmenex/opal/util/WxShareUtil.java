/*
 * Shares a web link to WeChat through its open SDK, to a single chat or to the timeline. shareWeb
 * shows a toast and stops if the app is not installed. Otherwise it builds a page message with
 * title and description and attaches a JPEG thumbnail that bmpToByteArray makes from a 100x100
 * scaled copy of the thumb. It then sends the request.
 */
package com.ixmenex.opal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Toast;

import com.ixmenex.opal.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtil {
    public static void shareWeb(Context context, String url,
                                String title, String description, Bitmap thumb,
                                boolean isShareToWxFriendsCircle) {
        IWXAPI api;


        api = WXAPIFactory.createWXAPI(context, Constant.WECHAT_APPID); // WXAPIFactory
        // api注册


        if (!api.isWXAppInstalled()) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.you_have_not_installed_wechat),
                    Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();

            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            try {
                // Any exception while scaling or encoding is caught and the thumbnail left null,
                // so the link is still sent without a picture.
                Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                msg.thumbData = bmpToByteArray(bitmap, true);
            } catch (Exception e) {
                e.printStackTrace();
                msg.thumbData = null;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();

            req.transaction = "webpage";
            req.message = msg;
            // true sends to the timeline, false to a single chat.
            req.scene = isShareToWxFriendsCircle ? SendMessageToWX.Req.WXSceneTimeline
                    : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    private static byte[] bmpToByteArray(final Bitmap bmp,
                                         final boolean needRecycle) {
        int width;
        int height;
        // The square's side is the shorter edge; the 100x100 bitmap from shareWeb gives 100 for
        // both.
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            // Using the same rect as source and destination copies the top-left square unscaled
            // onto an RGB_565 canvas, which has no alpha.
            localCanvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);

            // The bitmap passed in is freed only after it has been drawn; shareWeb passes true.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }
}
