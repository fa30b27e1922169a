// Stand-in for the uni-app runtime's WeChat sign-in module, which is not rebuilt here.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat opens after a sign-in: answers at once that nobody was signed in, and closes.
 */
public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
