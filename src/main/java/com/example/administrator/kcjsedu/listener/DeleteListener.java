/*
 * Callback with two methods, onMakesure and onDelete, that each pass an int position and must both
 * be implemented.
 */
package com.example.administrator.kcjsedu.listener;

public interface DeleteListener {
    void onMakesure(int position);

    void onDelete(int position);
}
