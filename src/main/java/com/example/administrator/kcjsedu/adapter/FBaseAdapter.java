/*
 * Generic list adapter that keeps its rows in the protected infos list; subclasses read infos in
 * getView to bind rows, and the add, remove and set helpers change that list and ask the attached
 * view to redraw.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FBaseAdapter<T> extends BaseAdapter {

    protected List<T> infos = new ArrayList<>();

    protected LayoutInflater inflater;

    protected Context ctx;

    public FBaseAdapter(Context context) {
        ctx = context;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int i) {
        return infos.get(i);
    }

    @Override
    public boolean isEmpty() {
        return infos.isEmpty();
    }

    public void addItems(List<T> items) {
        infos.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // A position at or past the end is ignored, so nothing changes and no redraw is requested.
        if (infos.size() > position){
            infos.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the given list itself, so later add, remove and clear calls change the caller's list
     * too.
     */
    public void setItems(List<T> list) {
        infos = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list without calling notifyDataSetChanged, so the caller must refresh the view
     * itself.
     */
    public void clearItems() {
        infos.clear();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    abstract public View getView(int i, View view, ViewGroup viewGroup);
}
