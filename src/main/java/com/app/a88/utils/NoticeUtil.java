package com.app.a88.utils;

import com.app.a88.module.Notice;

import java.util.List;

public class NoticeUtil {

    /**
     * Joins the notices' content into one line for the marquee. Null or empty input gives "".
     */
    public static String notice(List<Notice> list) {
        StringBuilder text = new StringBuilder();
        if (list != null) {
            for (Notice notice : list) {
                if (text.length() > 0) {
                    text.append("        ");
                }
                text.append(notice.content);
            }
        }
        return text.toString();
    }
}
