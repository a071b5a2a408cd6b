package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's BaseDanmaku: one comment and its text. */
public class BaseDanmaku {
    public CharSequence text;
}
