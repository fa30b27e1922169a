/*
 * Tests TXLiveUtils' helpers that turn the page's option numbers into SDK enums, ints or booleans,
 * with unlisted options falling to a default, and its fire*Event helpers. Each fire helper hands
 * one event to the UniComponent and logs the same payload as JSON under TXLiveUtils' class name,
 * so the test reads both logs back in call order and checks names, message and selected fields.
 */
package com.tormeria.uniplugin.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.device.TXDeviceManager.TXAudioRoute;
import com.tencent.live2.V2TXLiveDef.V2TXLiveMode;
import com.tencent.live2.V2TXLiveDef.V2TXLivePushStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import io.dcloud.feature.uniapp.ui.component.UniComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TXLiveUtilsTest {

    @Test
    public void mapsOptionsToSdkValues() {
        assertEquals(TXAudioRoute.TXAudioRouteSpeakerphone, TXLiveUtils.getAudioRoute(0));
        assertEquals(TXAudioRoute.TXAudioRouteEarpiece, TXLiveUtils.getAudioRoute(1));
        assertEquals(V2TXLiveMode.TXLiveMode_RTMP, TXLiveUtils.getLiveMode(1));
        assertEquals("Reconnecting", TXLiveUtils.getPushStatus(V2TXLivePushStatus.V2TXLivePushStatusReconnecting));
        assertEquals(1, TXLiveUtils.getRenderMirror(2));
        assertEquals(3, TXLiveUtils.getRenderOrientation(4));
        assertEquals(50, TXLiveUtils.getVideoResolution(5));
        assertEquals(114, TXLiveUtils.getVideoResolution(20));
        assertEquals(0, TXLiveUtils.getVideoResolutionMode(1));
        assertEquals(2003, TXLiveUtils.getWatermarkPos(3));
        assertEquals(0, TXLiveUtils.getHardwareAcceleration(1));
        assertTrue(TXLiveUtils.getEncoderMirror(2));
        assertTrue(TXLiveUtils.getEnableAEC(1));
        assertFalse(TXLiveUtils.getMute(2));
    }

    @Test
    public void unlistedOptionsFallToDefaults() {
        assertEquals(V2TXLiveMode.TXLiveMode_RTC, TXLiveUtils.getLiveMode(9));
        // A null status gives the fallback text, spelled "UnKown" exactly as returned.
        assertEquals("UnKown", TXLiveUtils.getPushStatus(null));
        // Mirror option 0 falls to 2, whereas option 2 maps to 1.
        assertEquals(2, TXLiveUtils.getRenderMirror(0));
        assertEquals(0, TXLiveUtils.getRenderOrientation(9));
        // Option 18 has no mapping and falls to 110.
        assertEquals(110, TXLiveUtils.getVideoResolution(18));
        assertEquals(1, TXLiveUtils.getVideoResolutionMode(0));
        assertEquals(2000, TXLiveUtils.getWatermarkPos(9));
        assertEquals(1, TXLiveUtils.getHardwareAcceleration(0));
        assertFalse(TXLiveUtils.getEncoderMirror(9));
        assertFalse(TXLiveUtils.getEnableAEC(0));
        assertTrue(TXLiveUtils.getMute(0));
    }

    @Test
    public void firesEachEventToThePageAndLogsItsPayload() {
        UniComponent page = new UniComponent();
        TXLiveUtils.fireInitSDKEvent(page, "m");
        TXLiveUtils.firePushUrlEvent(page, "m");
        TXLiveUtils.firePlayUrlEvent(page, "m");
        TXLiveUtils.firePushStatusEvent(page, "onConnecting", 1001, "m", null);
        TXLiveUtils.firePushResultEvent(page, -1, "m");
        TXLiveUtils.firePlayStatusEvent(page, "playing", "m", null);
        TXLiveUtils.firePlayResultEvent(page, 0, "m");
        TXLiveUtils.fireSnapshotEvent(page, 0, "m");

        String[] names = {"onInitSDK", "onPushUrl", "onPlayUrl", "onPushStatus",
                "onPushResult", "onPlayStatus", "onPlayResult", "onSnapShot"};
        // UniComponent.fireEvent logs each event under the tag "UniComponent"; TXLiveUtils logs
        // each payload under its class name, one line per call.
        List<ShadowLog.LogItem> fired = ShadowLog.getLogsForTag("UniComponent");
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag(TXLiveUtils.class.getName());
        assertEquals(names.length, fired.size());
        assertEquals(names.length, logged.size());
        for (int i = 0; i < names.length; i++) {
            // A fired line is the event name, a space, then the params map's text, which begins
            // with its detail entry.
            assertTrue(fired.get(i).msg, fired.get(i).msg.startsWith(names[i] + " {detail="));
            // Each logged payload parses as JSON whose detail object carries the msg argument,
            // here "m".
            assertEquals("m", JSON.parseObject(logged.get(i).msg).getJSONObject("detail").get("msg"));
        }

        // Index 3 is the push-status call: its code 1001 comes back as the string "1001", while
        // the push result at index 4 keeps status as the int -1 and fixes its event to
        // onPushResult.
        JSONObject pushStatus = JSON.parseObject(logged.get(3).msg).getJSONObject("detail");
        assertEquals("onConnecting", pushStatus.get("event"));
        assertEquals("1001", pushStatus.get("code"));
        JSONObject pushResult = JSON.parseObject(logged.get(4).msg).getJSONObject("detail");
        assertEquals("onPushResult", pushResult.get("event"));
        assertEquals(-1, pushResult.get("status"));
        assertEquals(0, JSON.parseObject(logged.get(6).msg).getJSONObject("detail").get("status"));
    }
}
