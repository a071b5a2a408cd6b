/*
 * Holds one activity entry as read from JSON by Gson and passes it between Android components as a
 * Parcelable. Nine string fields and four boolean flags are written by writeToParcel and read back
 * by the protected Parcel constructor in the same fixed order, and CREATOR calls that constructor.
 * dataCount and keywords are not part of that stream, so they arrive as null on the receiving
 * side. The selection and first-item flags are plain state set through their setters.
 */
package com.elvolio.agent.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Activity implements Parcelable {
    private String id;
    private String list_img;
    private String title;
    private String begin_time;
    private String cities;
    private String signs;
    private String type;
    private String related_brand;
    private boolean selected;
    private boolean preSelected;
    private boolean isFutureFirst;
    private boolean isPastFirst;

    /**
     * The JSON key share_image fills shareImg, while the other fields keep Gson's default mapping
     * by field name.
     */
    @SerializedName("share_image")
    private String shareImg;
    private String dataCount;
    private String[] keywords;

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public String getDataCount() {
        return dataCount;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPreSelected() {
        return preSelected;
    }

    public void setPreSelected(boolean preSelected) {
        this.preSelected = preSelected;
    }

    public boolean isFutureFirst() {
        return isFutureFirst;
    }

    public void setFutureFirst(boolean futureFirst) {
        isFutureFirst = futureFirst;
    }

    public boolean isPastFirst() {
        return isPastFirst;
    }

    public void setPastFirst(boolean pastFirst) {
        isPastFirst = pastFirst;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getSigns() {
        return signs;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelated_brand() {
        return related_brand;
    }

    public void setRelated_brand(String related_brand) {
        this.related_brand = related_brand;
    }




    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * The write order here is the contract with the Parcel constructor: the strings id, list_img,
     * shareImg, title, begin_time, cities, signs, type and related_brand, then the flags
     * isFutureFirst, isPastFirst, selected and preSelected. Adding, removing or reordering a field
     * on one side only shifts every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.list_img);
        dest.writeString(this.shareImg);
        dest.writeString(this.title);
        dest.writeString(this.begin_time);
        dest.writeString(this.cities);
        dest.writeString(this.signs);
        dest.writeString(this.type);
        dest.writeString(this.related_brand);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.isFutureFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPastFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets Gson and callers create an empty entry, with every field starting as null or false.
     */
    public Activity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; keywords and dataCount are
     * not read and stay null.
     */
    protected Activity(Parcel in) {
        this.id = in.readString();
        this.list_img = in.readString();
        this.shareImg = in.readString();
        this.title = in.readString();
        this.begin_time = in.readString();
        this.cities = in.readString();
        this.signs = in.readString();
        this.type = in.readString();
        this.related_brand = in.readString();
        this.isFutureFirst = in.readByte() != 0;
        this.isPastFirst = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.preSelected = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild entries from a parcel, one at a time through the Parcel
     * constructor, or to allocate an empty typed array of the requested size.
     */
    public static final Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel source) {
            return new Activity(source);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
}
