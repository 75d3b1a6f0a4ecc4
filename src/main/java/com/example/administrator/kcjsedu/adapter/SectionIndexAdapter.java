/*
 * Abstract BaseAdapter that also implements SectionIndexer; subclasses supply their index
 * characters through getChars.
 */
package com.example.administrator.kcjsedu.adapter;

import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * 索引界面
 */

public abstract class SectionIndexAdapter extends BaseAdapter implements SectionIndexer {

    public abstract char[] getChars();

}
