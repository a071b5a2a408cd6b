package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's IDanmakus: a collection of comments. */
public interface IDanmakus {
    int size();

    BaseDanmaku last();

    boolean addItem(BaseDanmaku item);
}
