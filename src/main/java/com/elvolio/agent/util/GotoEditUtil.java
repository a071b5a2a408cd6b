/*
 * Opens the text edit screen for a result after installing a validator that calls one of this
 * class's check methods by name through reflection. The validator returns the caller's tip when
 * that method returns anything but TRUE, and an empty string for accepted text, empty input or any
 * reflection failure. The original text, title and length limit go into the intent as extras.
 */
package com.elvolio.agent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elvolio.agent.login.EditModifyActivity;
import com.elvolio.agent.widget.StringConverter;

import java.lang.reflect.Method;

public class GotoEditUtil {
    /**
     * Value a check method must return for text to pass; any other int makes the validator return
     * the tip.
     */
    public static int TRUE=1;
    public static int FALSE=0;
    /**
     * 跳转到文本编辑页面
     * @param context
     * @param method  校验方法名
     * @param tips  不匹配时提示信息
     * @param orignal 原始内容
     * @param title  标题
     * @param hint   记录下
     * @param maxNum  字数
     * @param requestCode 返回码
     */
    public static void startTextEdit(Context context,final String method,final String tips,
                                        String orignal,String title,String hint,int maxNum,final int requestCode){
        Intent i = new Intent();
        if(method!=null&&!method.equals("")) {
            EditModifyActivity.setValidator(new StringConverter() {
                // returns the tip when the check method rejects the text, otherwise ""
                @Override
                public String convert(String str) {
                    String result = "";
                    if(str == null || str.length() == 0) {
                        return result;
                    }
                    Method m = null;
                    try {
                        // getMethod finds only public methods taking one String, so a private or
                        // differently shaped check method ends up in the catch.
                        m = GotoEditUtil.class.getMethod(method, String.class);
                        // The method runs on a fresh instance and its result must unbox to int; a
                        // non-Integer return also ends up in the catch.
                        int r = (int)m.invoke(GotoEditUtil.class.newInstance(),str);
                        if(r != TRUE) {
                            result = tips;
                        }
                        return result;
                    } catch (Exception e) {
                        // After any failure the validator returns an empty string, the same as for
                        // text that passes.
                        e.printStackTrace();
                    }
                    return "";
                }
            });
        }else{
            EditModifyActivity.setValidator(null);
        }

        i.setClass(context, EditModifyActivity.class);
        i.putExtra("edit_text",orignal);
        i.putExtra("edit_title",title);
        i.putExtra("max_length",maxNum);
        ((Activity)context).startActivityForResult(i, requestCode);

    }


}
