/*
 * Callback whose three methods each pass a position and a name; onChangeaduit also passes a String
 * les.
 */
package com.example.administrator.kcjsedu.listener;

public interface TaskChangeListener {
    void onChangeStatue(int position,String name);
    void onChangeaduit(int position,String name,String les);
    void onRefuseTask(int position,String name);
}
