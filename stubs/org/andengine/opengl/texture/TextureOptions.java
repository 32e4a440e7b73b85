// Stand-in for AndEngine (org.andengine): how a texture is filtered; nothing is drawn here, so a plain holder.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
}
