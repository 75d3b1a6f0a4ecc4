package com.example.administrator.kcjsedu.control;

import android.util.Log;

import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Manager for the requests about students.
 */
public class StudentManager extends AbstractManager {
}
