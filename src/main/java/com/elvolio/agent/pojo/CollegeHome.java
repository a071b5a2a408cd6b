/*
 * College home page data made of three optional lists. showRecommend, showColumn and showLesson
 * return true only for a list that is non-null and non-empty, so callers can test a section before
 * reading its getter. An empty list and a missing list give the same false.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class CollegeHome {
	private String date;
	private String expostulation;
	private List<CollegeRecommend> recommend;
	private List<Column> column;
	private List<Lesson> lesson;

	public String getDate() {
		return date;
	}

	public String getExpostulation() {
		return expostulation;
	}

	public List<CollegeRecommend> getRecommend() {
		return recommend;
	}

	public List<Column> getColumn() {
		return column;
	}

	public List<Lesson> getLesson() {
		return lesson;
	}

	public boolean showRecommend() {
		return recommend != null && recommend.size() > 0;
	}

	public boolean showColumn() {
		return column != null && column.size() > 0;
	}

	public boolean showLesson() {
		return lesson != null && lesson.size() > 0;
	}
}
