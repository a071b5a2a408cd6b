package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for kankan WheelView's WheelViewAdapter: the items of a wheel. */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
