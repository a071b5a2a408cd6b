package com.gyf.barlibrary;

/** Stand-in for ImmersionBar's OnKeyboardListener: the soft keyboard opened or closed. */
public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
