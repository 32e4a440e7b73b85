// Stand-in for AndEngine (org.andengine): fonts live nowhere here, so a plain holder.
package org.andengine.opengl.font;

public class FontManager {
}
