/*
 * Builds styled text in one SpannableStringBuilder: append records where the newest segment starts
 * and ends, and each style method at once sets one new span over that range, so several styles can
 * stack on a segment. The static entry points open a Builder with its first segment; create and
 * build return the live text itself.
 */
package com.elvolio.agent.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text segment by segment: each style call applies to the segment appended last.
 */
public class SpanBuilder {

    private static final int HIGHLIGHT_COLOR = 0xFFFF8800;

    public static Builder spanned(CharSequence text) {
        return new Builder().append(text);
    }

    public static Builder from(CharSequence text) {
        return spanned(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;
        private int end;

        /**
         * Starts a new segment.
         */
        public Builder append(CharSequence segment) {
            // Taking start before the append makes the new segment the only target of later style
            // calls; spans on earlier segments stay as set.
            start = text.length();
            text.append(segment);
            end = text.length();
            return this;
        }

        public Builder spanned(CharSequence segment) {
            return append(segment);
        }

        /**
         * Fixes the end of the current segment at the text's present end.
         */
        public Builder markEnd() {
            end = text.length();
            return this;
        }

        private Builder span(Object span) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span, so the next
            // segment does not inherit this style.
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder color(int color) {
            return setForegroundColor(color);
        }

        public Builder highlight() {
            return setForegroundColor(HIGHLIGHT_COLOR);
        }

        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder relativeSize(float proportion) {
            return setProportion(proportion);
        }

        public Builder bold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setUnderline() {
            return span(new UnderlineSpan());
        }

        public Builder setStrikethrough() {
            return span(new StrikethroughSpan());
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            // The span reacts to taps only when the TextView showing the text has a movement
            // method such as LinkMovementMethod.
            return span(clickSpan);
        }

        /**
         * Styles are applied as they are set, so nothing is pending here.
         */
        public Builder applyStyle() {
            return this;
        }

        /**
         * No copy is made, so styling through this Builder afterwards also changes text already
         * handed out.
         */
        public SpannableStringBuilder create() {
            return text;
        }

        public SpannableStringBuilder build() {
            return create();
        }
    }
}
