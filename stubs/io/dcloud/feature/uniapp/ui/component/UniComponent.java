// Stand-in for the uni-app runtime, the host that loads this plugin: a component on the page.
package io.dcloud.feature.uniapp.ui.component;

import android.util.Log;

import java.util.Map;

public class UniComponent {

    /**
     * Hands the event to the page; here the page is the log: one line with the event's name and its data.
     */
    public void fireEvent(String type, Map<String, Object> params) {
        Log.i("UniComponent", type + " " + params);
    }
}
