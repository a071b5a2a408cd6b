package com.gyf.barlibrary;

/** Stand-in for ImmersionBar's BarParams: the values the last init applied. */
public class BarParams {
    /** Height of the title bar view, status bar included, in px (0 if it had no fixed height). */
    public int titleBarHeight;
}
