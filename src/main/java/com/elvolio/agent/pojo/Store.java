/*
 * Store record, read-only except for a local selected flag, that can travel between Android
 * components as a Parcelable; the four strings go through the parcel and the flag does not.
 */
package com.elvolio.agent.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Store implements Parcelable {
	private String id;
	private String name;
	private String zone;
	private String address;
	/**
	 * selected is left out of the parcel, so a Store rebuilt through CREATOR always starts
	 * unselected.
	 */
	private boolean selected;

	/**
	 * Written out because declaring the Parcel constructor removes Java's default one.
	 */
	public Store() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getZone() {
		return zone;
	}

	public String getAddress() {
		return address;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Reads id, name, zone and address in exactly the order writeToParcel writes them; Parcel
	 * keeps no field names, so reordering one side swaps values between fields.
	 */
	protected Store(Parcel in) {
		id = in.readString();
		name = in.readString();
		zone = in.readString();
		address = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(zone);
		dest.writeString(address);
	}

	public static final Creator<Store> CREATOR = new Creator<Store>() {
		@Override
		public Store createFromParcel(Parcel in) {
			return new Store(in);
		}

		@Override
		public Store[] newArray(int size) {
			return new Store[size];
		}
	};
}
