/*
 * Holds three view counts as strings and renders them into one styled message; no setter or
 * constructor assigns them.
 */
package com.elvolio.agent.pojo;

import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.util.SpanBuilder;

public class MarketingFeedbackStatistic {
	@SerializedName("week_view")
	private String weekView;
	@SerializedName("total_view")
	private String totalView;
	@SerializedName("active_customer")
	private String activeCustomer;

	/**
	 * Chains plain phrases with three count segments. Each count has '人' appended and is followed
	 * by markEnd and a dark_blue color, so a weekView of '5' appears as 5人 between the surrounding
	 * phrases.
	 */
	public SpannableStringBuilder getFeedbackDes() {
		return SpanBuilder
				.spanned("周（近七天内）新增")
				.spanned(weekView + "人")
				.markEnd()
				.color(App.getInstance().getResources()
						.getColor(R.color.dark_blue))
				.spanned("查看您的分享；\n累计已有")
				.spanned(totalView + "人")
				.markEnd()
				.color(App.getInstance().getResources()
						.getColor(R.color.dark_blue))
				.spanned("查看您的分享；\n客户近7天活跃用户有")
				.spanned(activeCustomer + "人")
				.markEnd()
				.color(App.getInstance().getResources()
						.getColor(R.color.dark_blue)).spanned("。").build();
	}
}
