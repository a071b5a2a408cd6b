/*
 * Bundles per-platform share content (image, title, text, link) for WeChat, WeChat Moments and
 * Weibo, and makes it Parcelable so it can be passed between Android components. getItem maps a
 * ShareDialog.SharePlatform value to one of the three ShareItem fields. At both the outer and the
 * item level, writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.elvolio.agent.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvolio.agent.util.ShareDialog;

public class ShareInfo implements Parcelable {
    private ShareItem wechat;
    private ShareItem wechatMoments;
    private ShareItem weibo;

    /**
     * Platforms other than the three named fall to the default branch and get the WeChat item. A
     * null platform throws NullPointerException at the switch, and any of the returned items may
     * itself be null.
     */
    public ShareItem getItem(ShareDialog.SharePlatform platform) {
        switch (platform) {
            case WECHAT:
                return wechat;
            case WECHAT_MOMENTS:
                return wechatMoments;
            case WEIBO:
                return weibo;
            default:
                return wechat;
        }
    }

    public ShareItem getWechat() {
        return wechat;
    }

    public void setWechat(ShareItem wechat) {
        this.wechat = wechat;
    }

    public ShareItem getWechatMoments() {
        return wechatMoments;
    }

    public void setWechatMoments(ShareItem wechatMoments) {
        this.wechatMoments = wechatMoments;
    }

    public ShareItem getWeibo() {
        return weibo;
    }

    public void setWeibo(ShareItem weibo) {
        this.weibo = weibo;
    }

    /**
     * Static nested class, so it can be created and unparceled without an outer ShareInfo.
     */
    public static class ShareItem implements Parcelable {

        private String image;
        private String title;
        private String content;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order image, title, content, url must match the reads in
            // ShareItem(Parcel); swapping either side shifts every field.
            dest.writeString(this.image);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.url);
        }

        public ShareItem() {
        }

        protected ShareItem(Parcel in) {
            this.image = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.url = in.readString();
        }

        /**
         * Android looks up a field named CREATOR to rebuild ShareItem objects from a Parcel.
         */
        public static final Parcelable.Creator<ShareItem> CREATOR = new Parcelable.Creator<ShareItem>() {
            @Override
            public ShareItem createFromParcel(Parcel source) {
                return new ShareItem(source);
            }

            @Override
            public ShareItem[] newArray(int size) {
                return new ShareItem[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each item's class name and accepts null items, which
        // readParcelable later returns as null.
        dest.writeParcelable(this.wechat, flags);
        dest.writeParcelable(this.wechatMoments, flags);
        dest.writeParcelable(this.weibo, flags);
    }

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        // Reads in the same wechat, wechatMoments, weibo order as writeToParcel; the ShareItem
        // class loader lets the stored class name be resolved.
        this.wechat = in.readParcelable(ShareItem.class.getClassLoader());
        this.wechatMoments = in.readParcelable(ShareItem.class.getClassLoader());
        this.weibo = in.readParcelable(ShareItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
