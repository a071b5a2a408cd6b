/*
 * Holds one course entry mapped from snake_case JSON keys and turns its counts into numbers and a
 * summary. getCourseNum and getNewsNum parse the stored strings on every call. getTotalCourseNum
 * adds the two counts, and getDes builds the display text from both counts and studyTime.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class Course {

	private String id;

	// 标题
	private String title;
	// 图片地址
	private String image;
	// 描述
	private String description;

	@SerializedName("study_status")
	private String studyStatus;
	@SerializedName("study_time")
	private String studyTime;
	@SerializedName("course_id")
	private String courseId;

	// 课程数量（视频数量）
	@SerializedName("course_num")
	private String courseNum;

	// 文章资讯数量
	@SerializedName("news_num")
	private String newsNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStudyStatus() {
		return studyStatus;
	}

	public void setStudyStatus(String studyStatus) {
		this.studyStatus = studyStatus;
	}

	public String getStudyTime() {
		return studyTime;
	}

	public void setStudyTime(String studyTime) {
		this.studyTime = studyTime;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	/**
	 * Null or non-numeric text makes Integer.valueOf throw, and the catch turns that into 0, so
	 * "12" gives 12 and "abc" gives 0.
	 */
	public Integer getCourseNum() {
		try {
			return Integer.valueOf(courseNum);
		} catch (Exception e) {
			return 0;
		}
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	/**
	 * Same parse-or-zero rule as getCourseNum, applied to newsNum.
	 */
	public Integer getNewsNum() {
		try {
			return Integer.valueOf(newsNum);
		} catch (Exception e) {
			return 0;
		}
	}

	public void setNewsNum(String newsNum) {
		this.newsNum = newsNum;
	}

	/**
	 * Adds the two parsed counts, so "3" and "2" give 5, and an unparseable count adds 0.
	 */
	public Integer getTotalCourseNum() {
		return getCourseNum() + getNewsNum();
	}

	/**
	 * With 3 videos, 2 articles and studyTime "2小时", this gives "包含3个视频 • 包含2个资讯\n预计学习2小时". The
	 * separator is added only when both counts are positive. Both counts at 0 give "", apart from
	 * the time line.
	 */
	public String getDes() {
		String des = "";
		if (getCourseNum() > 0) {
			des += ("包含" + getCourseNum() + "个视频");
			if (getNewsNum() > 0) {
				des += " • ";
			}
		}
		if (getNewsNum() > 0) {
			des += ("包含" + getNewsNum() + "个资讯");
		}

		// Skips the time line when studyTime starts with "0", e.g. "0分钟". An empty string still
		// appends the prefix with nothing after it.
		if (studyTime != null && !studyTime.startsWith("0"))
			des += ("\n预计学习" + studyTime);

		return des;
	}

}
