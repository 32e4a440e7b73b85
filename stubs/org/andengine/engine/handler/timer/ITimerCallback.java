// Stand-in for AndEngine (org.andengine): what a TimerHandler calls when its time is up.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
