// Stand-in for the uni-app runtime, the host that loads this plugin: a component's attributes, by name.
package io.dcloud.feature.uniapp.dom;

import java.util.HashMap;

/**
 * The attributes the page gives a component; the host fills it.
 */
public class AbsAttr extends HashMap<String, Object> {
}
