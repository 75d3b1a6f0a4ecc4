/*
 * Callback with one method, option, that passes an int position to the implementer.
 */
package com.example.administrator.kcjsedu.listener;

public interface HomeListener {
    void option(int position);
}
