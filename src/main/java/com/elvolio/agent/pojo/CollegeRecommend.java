/*
 * Recommended college item. type has no getter and is tested only through isVideo and isAudio,
 * which match the exact lowercase strings; both return false for null or any other value.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class CollegeRecommend {
	@SerializedName("content_id")
	private String contentId;
	private String title;
	private String type;
	@SerializedName("audio_length")
	private String audioLength;

	public String getContentId() {
		return contentId;
	}

	public String getTitle() {
		return title;
	}

	public String getAudioLength() {
		return audioLength;
	}

	public boolean isVideo() {
		return "video".equals(type);
	}

	public boolean isAudio() {
		return "audio".equals(type);
	}
}
