package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's DanmakuTimer: the play clock (not kept here). */
public class DanmakuTimer {
}
