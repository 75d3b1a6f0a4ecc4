package com.example.administrator.kcjsedu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.administrator.kcjsedu.modle.UserBean;

import in.srain.cube.Cube;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.impl.DefaultImageLoadHandler;
import in.srain.cube.util.LocalDisplay;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static ImageLoader imageLoader;
    private static final Map<Integer, ImageLoader> defaultImageLoaders = new HashMap<Integer, ImageLoader>();
    /** the teacher who logged in */
    public static UserBean userBean;
    /** the school menu as the server last sent it */
    public static String menu_date;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Cube.onCreate(this);
        LocalDisplay.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static SharedPreferences getSharePreferences(Context context) {
        return context.getSharedPreferences("kcjsedu", Context.MODE_PRIVATE);
    }

    public static ImageLoader getImageLoaderInstance(Context context) {
        if (imageLoader == null) {
            imageLoader = ImageLoaderFactory.create(context.getApplicationContext());
        }
        return imageLoader;
    }

    /**
     * A loader whose images show the given picture while loading and when they fail; one a picture, made once
     * (the list rows ask for it each time they are drawn).
     */
    public static ImageLoader getImageLoaderInstance(Context context, int defaultRes) {
        ImageLoader loader = defaultImageLoaders.get(defaultRes);
        if (loader == null) {
            DefaultImageLoadHandler handler = new DefaultImageLoadHandler(context.getApplicationContext());
            handler.setLoadingResources(defaultRes);
            handler.setErrorResources(defaultRes);
            loader = ImageLoaderFactory.create(context.getApplicationContext(), handler);
            defaultImageLoaders.put(defaultRes, loader);
        }
        return loader;
    }

    /**
     * A loader for a student's head picture (the student head icon while loading and when it fails).
     */
    public static ImageLoader getImageLoaderInstance1(Context context) {
        return getImageLoaderInstance(context, R.drawable.icon_head_student);
    }

    /**
     * The server has ended the session: back to the login screen.
     */
    public void startLogin() {
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
