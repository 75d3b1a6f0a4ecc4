/*
 * Callback pairing onAdd and onDelete, each passing a work_id and a name as Strings.
 */
package com.example.administrator.kcjsedu.listener;

public interface PlanoListener {
    void onDelete(String work_id,String name);

    void onAdd(String work_id,String name);
}
