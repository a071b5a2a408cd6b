/*
 * Describes one share payload mapped from JSON by Gson through the @SerializedName keys. It
 * carries a title, content, an image or image list, a link and post identifiers, plus WeChat and
 * mini-program variants, the channels to offer and a column count. Several getters fall back to
 * the general title or content when their own field is empty. getShareTypeList fills in a default
 * channel list, so callers get usable values without checking each field.
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.util.ShareChannels;

import java.util.ArrayList;
import java.util.List;

public class ShareV2 {
    public static final String POST_TYPE_PERSONAL_CARD = "5";

    @SerializedName("post_type")
    private String postType;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_content")
    private String shareContent;
    @SerializedName("share_image")
    private String shareImage;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_images")
    private String[] shareImages;
    @SerializedName("post_id")
    private String postId;

    @SerializedName("wechat_content")
    private String wechatContent;
    @SerializedName("wechat_moments_content")
    private String wechatMomentsContent;
    @SerializedName("mini_program_title")
    private String miniProgramTitle;
    @SerializedName("mini_program_des")
    private String miniProgramDes;
    @SerializedName("mini_program_path")
    private String miniProgramPath;
    @SerializedName("share_type_list")
    private List<ShareChannels.Channel> shareTypeList;
    /**
     * Starts at 4, and stays 4 when the JSON has no share_columns key, because Gson runs the
     * implicit no-arg constructor and its field initializers.
     */
    @SerializedName("share_columns")
    private int shareColumns = 4;

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String[] getShareImages() {
        return shareImages;
    }

    public void setShareImages(String[] shareImages) {
        this.shareImages = shareImages;
    }

    /**
     * Returns shareContent when wechatContent is null or "" (TextUtils.isEmpty treats both as
     * empty); shareContent itself may still be null.
     */
    public String getWechatContent() {
        if (TextUtils.isEmpty(wechatContent)) {
            return shareContent;
        }
        return wechatContent;
    }

    public void setWechatContent(String wechatContent) {
        this.wechatContent = wechatContent;
    }

    /**
     * Same fallback to shareContent as getWechatContent, applied to the Moments text.
     */
    public String getWechatMomentsContent() {
        if (TextUtils.isEmpty(wechatMomentsContent)) {
            return shareContent;
        }
        return wechatMomentsContent;
    }

    public void setWechatMomentsContent(String wechatMomentsContent) {
        this.wechatMomentsContent = wechatMomentsContent;
    }

    /**
     * Falls back to shareTitle, not shareContent, unlike the other three fallback getters.
     */
    public String getMiniProgramTitle() {
        if (TextUtils.isEmpty(miniProgramTitle)) {
            return shareTitle;
        }
        return miniProgramTitle;
    }

    public void setMiniProgramTitle(String miniProgramTitle) {
        this.miniProgramTitle = miniProgramTitle;
    }

    /**
     * Uses shareContent as the description when miniProgramDes is null or empty.
     */
    public String getMiniProgramDes() {
        if (TextUtils.isEmpty(miniProgramDes)) {
            return shareContent;
        }
        return miniProgramDes;
    }

    public void setMiniProgramDes(String miniProgramDes) {
        this.miniProgramDes = miniProgramDes;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    /**
     * Lazily replaces a null or empty list with a new three-entry default (PLACEHOLDER,
     * MINI_PROGRAM, MINI_PROGRAM_WECHAT_MOMENTS) and stores it. Later calls return that same
     * mutable list, so a caller's changes to it persist. Setting an empty list again produces a
     * fresh default on the next call.
     */
    public List<ShareChannels.Channel> getShareTypeList() {
        if (shareTypeList == null || shareTypeList.size() == 0) {
            // 分享平台为空时，采用一个默认的分享列表
            shareTypeList = new ArrayList<>();
            shareTypeList.add(ShareChannels.Channel.PLACEHOLDER);
            shareTypeList.add(ShareChannels.Channel.MINI_PROGRAM);
            shareTypeList.add(ShareChannels.Channel.MINI_PROGRAM_WECHAT_MOMENTS);
        }
        return shareTypeList;
    }

    /**
     * Accepts null or an empty list; the default is applied only when getShareTypeList is next
     * called.
     */
    public void setShareTypeList(List<ShareChannels.Channel> shareTypeList) {
        this.shareTypeList = shareTypeList;
    }

    public int getShareColumns() {
        return shareColumns;
    }

    public void setShareColumns(int shareColumns) {
        this.shareColumns = shareColumns;
    }
}
