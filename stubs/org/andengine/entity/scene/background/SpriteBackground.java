// Stand-in for AndEngine (org.andengine): a scene's background sprite.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
    private final Sprite mSprite;

    public SpriteBackground(final Sprite pSprite) {
        this.mSprite = pSprite;
    }
}
