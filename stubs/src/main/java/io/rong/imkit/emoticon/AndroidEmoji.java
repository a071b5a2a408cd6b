package io.rong.imkit.emoticon;

import android.text.SpannableString;

/**
 * Stand-in for the RongCloud SDK's AndroidEmoji: ensure() makes text ready for display with
 * emoji; the platform draws emoji itself here, so the text is returned as it is.
 */
public class AndroidEmoji {

    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableString(input);
    }
}
