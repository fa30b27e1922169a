/*
 * Translates small integer option codes into live-streaming SDK values (V2TXLiveDef, TRTCCloudDef,
 * TXDeviceManager) and sends status events back to the uni-app page. Each mapper starts from a
 * default and then checks the code, so an unknown or out-of-range value yields that default
 * instead of failing. Each fire method builds a map of the form {"detail": {"event": ..., ...}}
 * and fires it on the given component under one of the event-name constants. It then serializes
 * the same map with fastjson and passes the text to L.e with TAG. The class holds no state, and
 * all its methods are static.
 */
package com.tormeria.uniplugin.utils;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.tormeria.uniplugin.log.L;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.trtc.TRTCCloudDef;

import io.dcloud.feature.uniapp.ui.component.UniComponent;

import java.util.HashMap;
import java.util.Map;

public class TXLiveUtils {
    private static final String TAG = TXLiveUtils.class.getName();

    /**
     * Each constant is both the name passed to fireEvent and, except in firePushStatusEvent, the
     * "event" value inside detail, so the page receives the same string twice.
     */
    public static final String INIT_SDK = "onInitSDK";
    public static final String PUSH_URL = "onPushUrl";
    public static final String PLAY_URL = "onPlayUrl";
    public static final String PUSH_STATUS = "onPushStatus";
    public static final String PUSH_RESULT = "onPushResult";
    public static final String PLAY_STATUS = "onPlayStatus";
    public static final String PLAY_RESULT = "onPlayResult";
    public static final String SNAP_SHOT = "onSnapShot";



    /**
     * 0 selects the speakerphone; every other value, including negatives, selects the earpiece.
     */
    public static TXDeviceManager.TXAudioRoute getAudioRoute(int audioRoute) {
        TXDeviceManager.TXAudioRoute txAudioRoute = TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone;
        if(audioRoute == 0) {
            txAudioRoute = TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone;
        }else {
            txAudioRoute = TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece;
        }
        return txAudioRoute;
    }

    /**
     * 1 gives RTMP. 2, 0 and any other value give RTC, because RTC is also the starting value.
     */
    public static V2TXLiveDef.V2TXLiveMode getLiveMode(int liveMode) {
        V2TXLiveDef.V2TXLiveMode v2TXLiveMode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC;
        if(liveMode == 1) {
            v2TXLiveMode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP;
        }else if(liveMode == 2) {
            v2TXLiveMode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC;
        }
        return v2TXLiveMode;
    }

    /**
     * Returns a fixed label per push status. Null, or any status not listed, falls through to the
     * text "UnKown", spelled exactly as shown, which page code comparing labels must match.
     */
    public  static String getPushStatus(V2TXLiveDef.V2TXLivePushStatus pushStatus){
        if(pushStatus == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
            return "Disconnected";
        }else if(pushStatus == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting) {
            return "Connecting";
        }else if(pushStatus == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess) {
            return "ConnectSuccess";
        }else if(pushStatus == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting) {
            return "Reconnecting";
        }else{
            return "UnKown";
        }
    }

    /**
     * The detail carries only event and msg. For example, msg "ok" yields a map equivalent to
     * {"detail":{"event":"onInitSDK","msg":"ok"}}, and the same map is fired and then logged.
     */
    public static void fireInitSDKEvent(UniComponent componentInfo, String msg) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", INIT_SDK);
        detail.put("msg",msg);
        info.put("detail",detail);
        componentInfo.fireEvent(INIT_SDK, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }


    /**
     * Same shape as the init event, with onPushUrl as both the fired name and the detail event.
     * msg is passed through unchanged.
     */
    public static void firePushUrlEvent(UniComponent componentInfo, String msg) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", PUSH_URL);
        detail.put("msg",msg);
        info.put("detail",detail);
        componentInfo.fireEvent(PUSH_URL, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }

    /**
     * Same shape as the init event, with onPlayUrl as both the fired name and the detail event.
     */
    public static void firePlayUrlEvent(UniComponent componentInfo, String msg) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", PLAY_URL);
        detail.put("msg",msg);
        info.put("detail",detail);
        componentInfo.fireEvent(PLAY_URL, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }

    /**
     * Unlike the other fire methods, the detail "event" is the caller's argument, while the fired
     * event name is always onPushStatus. The code is sent as a string, so 1001 becomes "1001".
     */
    public static void firePushStatusEvent(UniComponent componentInfo, String event, int code, String msg, Bundle bundle) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", event);
        detail.put("code", String.valueOf(code));
        detail.put("msg", msg);
        info.put("detail",detail);
        componentInfo.fireEvent(PUSH_STATUS, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }

    /**
     * status carries the numeric code as an int, not as a string as in firePushStatusEvent, so the
     * page receives a number under "status" rather than "code".
     */
    public static void firePushResultEvent(UniComponent componentInfo, int code, String msg) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", PUSH_RESULT);
        detail.put("status", code);
        detail.put("msg", msg);
        info.put("detail",detail);
        componentInfo.fireEvent(PUSH_RESULT, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }


    /**
     * status here is the caller's string, sent as given under onPlayStatus. The page therefore
     * gets text in "status", whereas the result events send a number.
     */
    public static void firePlayStatusEvent(UniComponent componentInfo,  String status, String msg, Bundle bundle) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", PLAY_STATUS);
        detail.put("status", status);
        detail.put("msg", msg);
        info.put("detail", detail);
        componentInfo.fireEvent(PLAY_STATUS, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }

    /**
     * Same int-status shape as the push result, fired under onPlayResult.
     */
    public static void firePlayResultEvent(UniComponent componentInfo, int code, String msg) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", PLAY_RESULT);
        detail.put("status", code);
        detail.put("msg", msg);
        info.put("detail", detail);
        componentInfo.fireEvent(PLAY_RESULT, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }

    /**
     * Same int-status shape as the result events, fired under onSnapShot. msg is passed through as
     * given.
     */
    public static void fireSnapshotEvent(UniComponent componentInfo, int code, String msg) {
        Map<String, Object> info = new HashMap<>();
        Map<String,Object>detail = new HashMap<>();
        detail.put("event", SNAP_SHOT);
        detail.put("status", code);
        detail.put("msg", msg);
        info.put("detail", detail);

        componentInfo.fireEvent(SNAP_SHOT, info);
        String message = JSON.toJSONString(info);
        L.e(TAG,message);
    }


    /**
     * 1 gives AUTO and 2 gives ENABLE; 0 and every other value keep DISABLE.
     */
    public static int getRenderMirror(int renderMirror) {
        int mirror = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
        if(renderMirror == 1) {
            mirror = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
        }else if(renderMirror == 2) {
            mirror = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
        }
        return mirror;
    }

    /**
     * Codes are one-based: 1 to 4 select 0, 90, 180 and 270 degrees, so 3 gives 180. 0 and
     * anything else stay at 0 degrees.
     */
    public static int getRenderOrientation(int renderRotation) {
        int orientation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
        if(renderRotation == 1) {
            orientation  = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
        }else if(renderRotation == 2) {
            orientation  = TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
        }else if(renderRotation == 3) {
            orientation  = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
        }else  if(renderRotation == 4) {
            orientation  = TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
        }
        return orientation;
    }


    /**
     * Codes 1 to 20 pick a fixed resolution constant; for example, 11 gives 640x480 and 20 gives
     * 1920x1080. 18 has no case, so it and any value outside 1 to 20 keep the 960x540 default.
     */
    public static int getVideoResolution(int config) {
        int resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        switch (config) {
            case 1:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120;
                break;
            case 2:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160;
                break;
            case 3:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270;
                break;
            case 4:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
                break;
            case 5:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120;
                break;
            case 6:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180;
                break;
            case 7:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210;
                break;
            case 8:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
                break;
            case 9:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300;
                break;
            case 10:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360;
                break;
            case 11:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
                break;
            case 12:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720;
                break;
            case 13:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
                break;
            case 14:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144;
                break;
            case 15:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180;
                break;
            case 16:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
                break;
            case 17:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
                break;
            case 19:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
                break;
            case 20:
                resolutionType = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
                break;
            default:
                break;
        }
        return resolutionType;
    }

    /**
     * Only 1 means landscape; every other code, including 0 and negatives, gives portrait.
     */
    public static int getVideoResolutionMode(int videoResolutionMode) {
        int videoResolutionModeCurrent = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        if (videoResolutionMode == 1) {
            videoResolutionModeCurrent = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        } else {
            videoResolutionModeCurrent = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        }
        return videoResolutionModeCurrent;
    }

    /**
     * Codes 0 to 4 map to 2000 plus the code, so 3 gives 2003. Any other code falls back to 2000.
     */
    public static int getWatermarkPos(int type) {
        int watermarkPos = 2000;
        switch (type) {
            case 0:
                watermarkPos = 2000;
                break;
            case 1:
                watermarkPos = 2001;
                break;
            case 2:
                watermarkPos = 2002;
                break;
            case 3:
                watermarkPos = 2003;
                break;
            case 4:
                watermarkPos = 2004;
                break;
            default:
                break;
        }
        return watermarkPos;
    }

    /**
     * Inverts the flag: 1 returns 0, and every other value, including 0, returns 1.
     */
    public static int getHardwareAcceleration(int enableHardwareAcceleration) {
        return enableHardwareAcceleration == 1 ? 0 : 1;
    }

    /**
     * Only 2 turns encoder mirroring on; 1, 0 and any other code leave it off.
     */
    public static boolean getEncoderMirror(int type) {
        boolean encoderMirror = false;
        if (type == 1) {
            encoderMirror = false;
        } else if (type == 2) {
            encoderMirror = true;
        }
        return encoderMirror;
    }

    /**
     * Returns true only for 1; every other code returns false.
     */
    public static boolean getEnableAEC(int type) {
        boolean enableAEC = false;
        if (type == 1) {
            enableAEC = true;
        } else {
            enableAEC = false;
        }
        return enableAEC;
    }

    /**
     * Muted is the default: only 2 returns false, while 1, 0 and any other code return true.
     */
    public static boolean getMute(int type) {
        boolean mute = true;
        if (type == 1) {
            mute = true;
        } else if (type == 2) {
            mute = false;
        }
        return mute;
    }
}
