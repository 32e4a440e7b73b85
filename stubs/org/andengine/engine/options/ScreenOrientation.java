// Stand-in for AndEngine (org.andengine): the screen orientations the game asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
