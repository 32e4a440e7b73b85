// Stand-in for AndEngine (org.andengine): nothing is drawn here, so a plain holder.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
