// Stand-in for AndEngine (org.andengine): how a text is laid out; nothing is drawn here, so a plain holder.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
    public TextOptions(final HorizontalAlign pHorizontalAlign) {
    }
}
