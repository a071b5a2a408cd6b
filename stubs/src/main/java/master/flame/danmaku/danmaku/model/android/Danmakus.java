/*
 * Keeps comments in insertion order, while DanmakuFlameMaster's default Danmakus sorts them by
 * time.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DanmakuFlameMaster's Danmakus: comments kept in a list. */
public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }
}
