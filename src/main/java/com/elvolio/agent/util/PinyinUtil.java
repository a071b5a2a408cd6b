/*
 * Turns a string into uppercase pinyin without tones. Whitespace is dropped, characters up to code
 * 128 are copied unchanged, and every other character is replaced by the first pinyin reading
 * pinyin4j gives, or by # when conversion fails.
 */
package com.elvolio.agent.util;

import android.util.Log;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    public static String toPinyinUpper(String str) {
        char[] chines = str.toCharArray();
        StringBuilder pinyinName = new StringBuilder();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        for (char chine : chines) {
            if (Character.isWhitespace(chine))
                continue;
            // char is unsigned, so this test keeps the codes 0 to 128.
            if (chine <= 128 && chine >= -127)
                pinyinName.append(chine);
            else {
                try {
                    // A character with several readings gets its first one. A character pinyin4j
                    // cannot read yields no array, so the index throws and the generic catch
                    // appends #.
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(chine, format);
                    pinyinName.append(pinyin[0]);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                    pinyinName.append("#");
                }
                catch (Exception e)
                {
                    Log.e("PinYinUtil",""+e.getMessage());
                    pinyinName.append("#");
                }
            }
        }
        // Uppercases the copied ASCII as well, so "ab 李" gives "ABLI".
        return pinyinName.toString().toUpperCase();
    }
}
