/*
 * Shares text or a bitmap to a WeChat chat through the WeChat open SDK. A single IWXAPI lives in a
 * static field. regToWx creates and registers it, and send calls regToWx when the field is still
 * null, so sharing works without registering first. Both share methods wrap their content in a
 * WXMediaMessage and go through send, which reports whether the SDK accepted the request.
 */
package com.example.administrator.kcjsedu.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享到微信（文字、图片）。
 */
public class WXShareTools {
    /** The school's WeChat app id; none is in the project, so this is a placeholder. */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Shared by all calls; each regToWx call replaces it.
     */
    private static IWXAPI api;

    public static void regToWx(Context context) {
        // The application context keeps the static field from holding on to an Activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static boolean shareText(Context context, String text) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.description = text;
        return send(context, msg, "text");
    }

    public static boolean shareBitmap(Context context, Bitmap bitmap) {
        return send(context, new WXMediaMessage(new WXImageObject(bitmap)), "img");
    }

    /** Hands the message to WeChat; when WeChat doesn't take it, the teacher is told so. */
    private static boolean send(Context context, WXMediaMessage msg, String type) {
        if (api == null) {
            regToWx(context);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A tag such as "text" or "img" followed by the millisecond clock, so each request's
        // transaction differs.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession targets a chat with a contact.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        boolean sent = api.sendReq(req);
        // false means the request was not handed to WeChat; the toast tells the user and the
        // caller still gets false.
        if (!sent) {
            ToastUtils.showShort(context, "未能发送到微信");
        }
        return sent;
    }
}
