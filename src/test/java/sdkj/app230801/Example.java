/*
 * Prints a walk-through of the plugin to standard output: it configures ConfigUtils from component
 * attributes and prints the resulting fields and licence info, fires three events through
 * TXLiveUtils, prints a few option mappings and a DynamicSticker, then opens both WeChat callback
 * screens. Nothing is asserted; the values to expect are the ones the other tests check.
 */
package sdkj.app230801;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import com.tormeria.uniplugin.utils.ConfigUtils;
import com.tormeria.uniplugin.utils.TXLiveUtils;
import com.tencent.live2.V2TXLiveDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.sticker.DynamicSticker;
import app.sticker.StickerData;
import io.dcloud.feature.uniapp.dom.AbsAttr;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the uni-app page's and the plugin component's part.
 * Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Routes Android log lines, including each fired event and TXLiveUtils' payload log, to
        // standard output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        AbsAttr attrs = new AbsAttr();
        attrs.put("appId", "1400123");
        attrs.put("pushDomain", "push.example.com");
        attrs.put("playDomain", "play.example.com");
        attrs.put("pushAppName", "live");
        attrs.put("mhKey", "mh-demo-key");
        // "abc" is not an int, so SDK_APPID falls to GenerateTestUserSig.SDK_APPID, which is 0.
        attrs.put("sdkAppId", "abc");
        ConfigUtils.setConfig(context, new AbsComponentData(attrs));
        System.out.println("APP_ID=" + ConfigUtils.APP_ID + " SDK_APPID=" + ConfigUtils.SDK_APPID
                + " BIZ_ID=" + ConfigUtils.BIZ_ID + " PUSH_DOMAIN=" + ConfigUtils.PUSH_DOMAIN
                + " PLAY_DOMAIN=" + ConfigUtils.PLAY_DOMAIN + " PUSH_APP_NAME=" + ConfigUtils.PUSH_APP_NAME
                + " PUSH_KEY='" + ConfigUtils.PUSH_KEY + "' TX_LIVE_LICENCEURL='" + ConfigUtils.TX_LIVE_LICENCEURL + "'");
        System.out.println(ConfigUtils.getLicenceInfo());

        UniComponent component = new UniComponent();
        TXLiveUtils.fireInitSDKEvent(component, "init ok");
        TXLiveUtils.firePushStatusEvent(component, "onConnecting", 1001, "connecting", null);
        TXLiveUtils.firePushResultEvent(component, 0, "push started");

        System.out.println("liveMode 1 -> " + TXLiveUtils.getLiveMode(1));
        System.out.println("pushStatus ConnectSuccess -> "
                + TXLiveUtils.getPushStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess));
        System.out.println("videoResolution 13 -> " + TXLiveUtils.getVideoResolution(13));
        // 18 has no case and prints the default 110; option 3 for the watermark prints 2003.
        System.out.println("videoResolution 18 (no case) -> " + TXLiveUtils.getVideoResolution(18));
        System.out.println("watermarkPos 3 -> " + TXLiveUtils.getWatermarkPos(3));

        DynamicSticker sticker = new DynamicSticker();
        sticker.unzipPath = "/sdcard/stickers/cat";
        sticker.dataList.add(new StickerData());
        sticker.dataList.add(new StickerData());
        System.out.println(sticker);

        // Each callback class is named under the app's own package id, so it is found through the
        // manifest as WeChat would find it.
        for (String name : new String[]{"sdkj.app230801.wxapi.WXEntryActivity", "sdkj.app230801.wxapi.WXPayEntryActivity"}) {
            Intent intent = new Intent().setComponent(new ComponentName(BuildConfig.APPLICATION_ID, name));
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            // setup runs the activity through its creation lifecycle, so whatever onCreate sets as
            // result and finish has happened before it is read.
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            // WXCallbackTest expects exported true, finished true and the result code equal to
            // RESULT_CANCELED.
            System.out.println(name + " exported=" + info.activityInfo.exported + " finished=" + activity.isFinishing()
                    + " resultCode=" + shadowOf(activity).getResultCode() + " (RESULT_CANCELED is " + Activity.RESULT_CANCELED + ")");
        }
    }
}
