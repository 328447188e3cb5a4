/*
 * Base for an ad unit whose subclasses only load, show and report availability; the key, listener,
 * state and start time live here for them. reload replays loadAd with the stored key and listener,
 * so it relies on an earlier loadAd or the setters having stored them.
 */
package event;

import base.AdState;

/**
 * 各广告单元的基类：保存 key、监听、状态与请求开始时间。
 */
public abstract class AdBinder {
    private String key;
    private AdEventListener listener;
    private AdState state;
    private long startTime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public AdState getState() {
        return state;
    }

    public void setState(AdState state) {
        this.state = state;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** 清除上一次的加载结果 */
    public void resetPending() {
        state = null;
    }

    /**
     * No-op by default; a subclass with a timer overrides it.
     */
    public void stopTimer() {
    }

    /** 毫秒转为秒 */
    public static Float durationOf(long ms) {
        // Float division, so 1500 ms gives 1.5f; the result is boxed as a Float.
        return ms / 1000f;
    }

    public abstract void loadAd(String key, AdEventListener listener);

    public abstract void showAd(String placement);

    public abstract boolean isAdAvailable();

    public void reload() {
        // If nothing was stored, both arguments are null and are passed to loadAd as they are.
        loadAd(key, listener);
    }

    /**
     * No-op by default; subclasses holding resources override it.
     */
    public void release() {
    }
}
