// Stand-in for AndEngine (org.andengine): textures live nowhere here, so a plain holder.
package org.andengine.opengl.texture;

public class TextureManager {
}
