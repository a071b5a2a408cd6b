package com.tencent.rtmp;

/** Stand-in for the Tencent LiteAV player's TXLivePlayConfig: accepts the cache settings. */
public class TXLivePlayConfig {

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
    }

    public void setCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }
}
