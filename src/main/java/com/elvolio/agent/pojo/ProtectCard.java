/*
 * Describes one protect card, adding day count, score and expiry fields to the type and last flags
 * from ProtectCardBase. The display getters build strings or spans from the raw strings on each
 * call. Titles and score labels check whether discounts is '1', and getExpireAt turns a seconds
 * timestamp into a dated validity line.
 */
package com.elvolio.agent.pojo;

import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.util.SpanBuilder;
import com.elvolio.agent.util.DateUtil;

public class ProtectCard extends ProtectCardBase {
	private String id;
	@SerializedName("add_day")
	private String addDay;
	@SerializedName("is_discounts")
	private String discounts;// 是否特惠
	@SerializedName("normal_score")
	private String normalScore;
	@SerializedName("discounts_score")
	private String discountScore;
	/**
	 * Read from the key agent_pretect_card_id, spelled exactly as written.
	 */
	@SerializedName("agent_pretect_card_id")
	private String agentProtectCardId;
	@SerializedName("expire_at")
	private String expireAt;

	private String name;// 卡类别
	private String describe;// 描述
	private String img;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddDay() {
		return addDay;
	}

	/**
	 * Chains '+', addDay and '天', with relativeSize(0.5f) applied after the '+' and '天' segments
	 * but not after addDay.
	 */
	public SpannableStringBuilder getAddDaySpan() {
		return SpanBuilder.spanned("+").relativeSize(0.5f).spanned(addDay)
				.spanned("天").relativeSize(0.5f).build();
	}

	public void setAddDay(String addDay) {
		this.addDay = addDay;
	}

	public String getDiscounts() {
		return discounts;
	}

	public void setDiscounts(String discounts) {
		this.discounts = discounts;
	}

	public String getNormalScore() {
		return normalScore;
	}

	public void setNormalScore(String normalScore) {
		this.normalScore = normalScore;
	}

	public String getDiscountScore() {
		return discountScore;
	}

	public void setDiscountScore(String discountScore) {
		this.discountScore = discountScore;
	}

	/**
	 * Built by plain concatenation: addDay '30' with discounts '1' gives 30天（特惠）, and any other
	 * discounts value gives 30天.
	 */
	public String getTitle() {
		return new StringBuilder().append(addDay).append("天")
				.append("1".equals(discounts) ? "（特惠）" : "").toString();
	}

	/**
	 * Produces the same text either way, for example '100积分'; bold is added only when discounts is
	 * '1'.
	 */
	public SpannableStringBuilder getNormalScoreSpan() {
		if ("1".equals(discounts)) {
			return SpanBuilder.spanned(normalScore + "积分").bold().build();
		} else {
			return SpanBuilder.spanned(normalScore + "积分").build();
		}
	}

	public String getDiscountScoreDes() {
		return discountScore + "积分";
	}

	public String getAgentProtectCardId() {
		return agentProtectCardId;
	}

	public void setAgentProtectCardId(String agentProtectCardId) {
		this.agentProtectCardId = agentProtectCardId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * '-1' short-circuits to 永不过期 before any parsing. Otherwise the validity resource string is
	 * prefixed to the date computed from seconds × 1000 in yyyy年MM月dd日 form, and a value that
	 * Long.valueOf rejects is returned raw.
	 */
	public String getExpireAt() {
		if ("-1".equals(expireAt)) {
			return "永不过期";
		}
		try {
			return App
					.getInstance()
					.getResources()
					.getString(R.string.validity)
					+ DateUtil.formatMillis(Long.valueOf(expireAt) * 1000,
							"yyyy年MM月dd日");
		} catch (Exception e) {
			return expireAt;
		}
	}

	public void setExpireAt(String expireAt) {
		this.expireAt = expireAt;
	}

}
