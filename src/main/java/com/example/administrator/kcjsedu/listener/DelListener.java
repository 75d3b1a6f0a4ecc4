/*
 * Callback whose onDelete receives one String id, named mTeachLogId.
 */
package com.example.administrator.kcjsedu.listener;

public interface DelListener {
    void onDelete(String mTeachLogId);
}
