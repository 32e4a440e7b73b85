// Stand-in for AndEngine (org.andengine): the alignments a text is given.
package org.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER
}
