/*
 * Callback whose one method, onReply, hands the implementer the reply content as a String.
 */
package com.example.administrator.kcjsedu.listener;

public interface ReplyListener {

    void onReply(String content);
}
