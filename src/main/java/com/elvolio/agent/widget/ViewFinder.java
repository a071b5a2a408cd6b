/*
 * Finds a child view by id and caches it in a SparseArray kept as the parent's tag; that tag must
 * be unused or already hold this cache.
 */
package com.elvolio.agent.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    public static <T extends View>T findCachedView(View parent,int id){
        SparseArray<View> cache=(SparseArray<View>)parent.getTag();
        if (cache==null){
            cache=new SparseArray<>();
            parent.setTag(cache);
        }
        View child=cache.get(id);
        if (child==null){
            child=parent.findViewById(id);
            cache.put(id,child);
        }
        return (T)child;
    }
}
