// Stand-in for the uni-app runtime, the host that loads this plugin: what it hands a component.
package io.dcloud.feature.uniapp.ui.action;

import io.dcloud.feature.uniapp.dom.AbsAttr;

public class AbsComponentData {
    private final AbsAttr attrs;

    public AbsComponentData(AbsAttr attrs) {
        this.attrs = attrs;
    }

    public AbsAttr getAttrs() {
        return attrs;
    }
}
