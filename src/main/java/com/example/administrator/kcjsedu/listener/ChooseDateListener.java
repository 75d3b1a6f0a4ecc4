/*
 * Callback whose single method, OnDateChange with a capital O, hands the implementer a
 * java.util.Date.
 */
package com.example.administrator.kcjsedu.listener;

import java.util.Date;

public interface ChooseDateListener {

    void OnDateChange(Date date);
}
