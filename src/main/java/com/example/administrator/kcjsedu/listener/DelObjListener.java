/*
 * Callback whose onDelete receives a plain Object, so implementers must cast it to the type they
 * expect.
 */
package com.example.administrator.kcjsedu.listener;

public interface DelObjListener {
    void onDelete(Object checkMark);
}
