/*
 * Receives chosen dates, with a 1-based month, and a signal that a time was set.
 */
package com.elvolio.agent.util;

public abstract class PickerCallback {
	public abstract void onDateSelected(int year, int month, int day);
	public abstract void onTimeSelected();
}
