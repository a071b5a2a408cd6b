package kankan.wheel.widget;

/** Stand-in for kankan WheelView's OnWheelChangedListener: the current item changed. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
