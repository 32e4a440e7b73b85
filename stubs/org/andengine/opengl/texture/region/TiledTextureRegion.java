// Stand-in for AndEngine (org.andengine): an image cut into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
    private final int mTileCount;

    public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
        super(pWidth / pTileColumns, pHeight / pTileRows);
        this.mTileCount = pTileColumns * pTileRows;
    }

    public int getTileCount() {
        return this.mTileCount;
    }
}
