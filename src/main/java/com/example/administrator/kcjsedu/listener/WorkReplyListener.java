/*
 * Callback whose onWorkReply passes wrId, content, to_user_id and to_user_name, all as Strings.
 */
package com.example.administrator.kcjsedu.listener;

public interface WorkReplyListener {
    void onWorkReply(String wrId, String content, String to_user_id, String to_user_name);
}
