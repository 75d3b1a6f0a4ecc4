/*
 * Callback whose onChoose passes an int position and a WeekWorkBean named alb.
 */
package com.example.administrator.kcjsedu.listener;

import com.example.administrator.kcjsedu.modle.WeekWorkBean;

public interface ChooseWorkListener {
    void onChoose(int position, WeekWorkBean alb);
}
