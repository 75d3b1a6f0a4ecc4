/*
 * Callback reporting an int position and a String name through its one method, onChoose.
 */
package com.example.administrator.kcjsedu.listener;

public interface ChooseListener {
    void onChoose(int position, String name);
}
