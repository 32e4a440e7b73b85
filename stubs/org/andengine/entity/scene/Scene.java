// Stand-in for AndEngine (org.andengine): the root of the entity tree; a touch goes to the registered areas under
// it, the last registered first, until one takes it.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private SpriteBackground mBackground;

    public void registerTouchArea(final ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    public SpriteBackground getBackground() {
        return this.mBackground;
    }

    public void setBackground(final SpriteBackground pBackground) {
        this.mBackground = pBackground;
    }

    /**
     * Only each area's own onAreaTouched is asked here; AndEngine also offers a scene-wide area
     * touch listener and a scene touch listener, which this stub does not have.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = touchAreas.get(i);
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(),
                        pSceneTouchEvent.getY());
                if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }
}
