/*
 * Checks that WeChat is installed, then wraps the bitmap in an image message with a title,
 * description and thumbnail. It sends the message through the SDK to Moments for type 2; every
 * other type goes to a chat.
 */
package util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares a picture to WeChat: type 1 a chat, type 2 Moments. */
public class ShareHelper {

    private static final int THUMB_SIZE = 150;

    public static void shareImage(int type, Bitmap bitmap, String title, String description, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            ActivityStack.getInstance().showToast("当前手机未安装微信");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.title = title;
        message.description = description;
        // The thumbnail is 150 px wide with the aspect kept: a 600x400 bitmap gives 150x100.
        // Math.max(1, width) guards against a zero width.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time makes the transaction tag differ between sends.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
