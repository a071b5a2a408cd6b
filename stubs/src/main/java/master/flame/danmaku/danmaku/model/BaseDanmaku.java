package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's BaseDanmaku: one comment, its text and the time it shows at. */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public boolean isLive;
    private long time;

    public void setTime(long time) {
        this.time = time;
    }
}
