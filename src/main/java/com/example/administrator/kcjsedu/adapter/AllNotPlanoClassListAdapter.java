/*
 * Lists classes with their participation counts from NotPlanoClassBean: the class name plus a
 * sentence with total, participating and not-participating student numbers. Tapping a row opens
 * ClassPlanoActivity with the class id, the class name as title and "isNow" set to "n". addData
 * appends to the caller's list and refreshes the view.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.ClassPlanoActivity;
import com.example.administrator.kcjsedu.modle.NotPlanoClassBean;

import java.util.List;

public class AllNotPlanoClassListAdapter extends BaseAdapter {
    private List<NotPlanoClassBean> list;
    private Context context;
    private LayoutInflater inflater;
    public AllNotPlanoClassListAdapter(Context context,List<NotPlanoClassBean> lists) {
        this.context=context;
        this.list=lists;
        inflater = LayoutInflater.from(context);


    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The holder is created once per inflated view and reused from the tag when the list
        // recycles a row.
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_allnotplanoclass, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) view .findViewById(R.id.tv_index);
            holder.text_number = (TextView) view .findViewById(R.id.text_number);
            holder.text_class= (TextView) view .findViewById(R.id.text_class);
            holder.image_phone= (ImageView) view .findViewById(R.id.image_phone);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final NotPlanoClassBean bean = list.get(i);
        holder.text_class.setText(bean.getClazz_name());
        // The three counts come straight from the bean and are not derived from each other, e.g.
        // allNumber 40, atNumber 35, stuNumber 5 gives "班级总人数40人,参加人数35人，未参加人数5人".
        holder.text_number.setText("班级总人数"+bean.getAllNumber()+"人,参加人数"+bean.getAtNumber()+"人，未参加人数"+bean.getStuNumber()+"人");
        // A fresh listener is set on every bind, so a recycled row opens the class it currently
        // shows.
        view .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ClassPlanoActivity.class);
                intent.putExtra("clazzId",bean.getClazz_id());
                intent.putExtra("title",bean.getClazz_name());
                // isNow is always sent as "n" from this list.
                intent.putExtra("isNow","n");
                context.startActivity(intent);
            }
        });
        return view;
    }
    private class ViewHolder {
        private TextView text_class,text_number,tv_index;
        private ImageView imageView,image_phone;
    }
    /**
     * Appends to the shared list and asks the list to redraw.
     */
    public void addData(List<NotPlanoClassBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }
}
