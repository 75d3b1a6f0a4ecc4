package com.example.administrator.kcjsedu.util;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;

/**
 * What the teacher does with a courseware video (start, pause, full screen…), written to the log.
 */
public class MyUserActionStandard implements JCUserActionStandard {

    @Override
    public void onEvent(int type, String url, int screen, Object... objects) {
        LogUtil.i("USER_EVENT", "type " + type + " screen " + screen + " url " + url);
    }
}
