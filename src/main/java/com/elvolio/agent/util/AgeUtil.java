/*
 * Computes whole years from a birth date string to today's date on the device calendar, counting
 * the current year only once the birth month and day have been reached.
 */
package com.elvolio.agent.util;

import java.util.Calendar;

public class AgeUtil {
    /**
     * Expects eight digits as year, month and day once dashes are removed; a shorter string throws
     * StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    public static int getAge(String birthDay) {
        if(birthDay.contains("-")){
            birthDay = birthDay.replaceAll("-","");
        }
        int year = Integer.parseInt(birthDay.substring(0,4));
        int month = Integer.parseInt(birthDay.substring(4,6));
        int day= Integer.parseInt(birthDay.substring(6,8));

        Calendar cal = Calendar.getInstance();

        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        // Calendar.MONTH counts from zero, so adding one matches the 1 to 12 month read from the
        // string.
        int monthNow = cal.get(Calendar.MONTH) + 1;//当前月份
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);//当前日期

        int yearMinus = yearNow - year;
        int monthMinus = monthNow - month;
        int dayMinus = dayNow - day;

        int age = yearMinus;//先大致赋值
        if(yearMinus<0){//选了未来的年份
            age=0;
        }else if(yearMinus==0){//同年的，要么为1，要么为0
            if(monthMinus<0){//选了未来的月份
                age=0;
            }else if(monthMinus==0){//同月份的
                if(dayMinus<0){//选了未来的日期
                    age=0;
                }else if(dayMinus>=0){
                    age=1;
                }
            }else if(monthMinus>0){
                age=1;
            }
        }else if(yearMinus>0){
            if(monthMinus<0){//当前月<生日月
                // Example: 34 years apart with the birth month still three months ahead gives
                // monthMinus -3 and an age of 33.
                age=yearMinus-1;
            }else if(monthMinus==0){//同月份的，则根据day天数判断
                if(dayMinus<0){//当前天<生日天
                    age=yearMinus-1;
                }else if(dayMinus>=0){//当前天>=生日天
                    age=yearMinus;
                }
            }else if(monthMinus>0){
                age=yearMinus;
            }
        }

        return age;
    }

}
