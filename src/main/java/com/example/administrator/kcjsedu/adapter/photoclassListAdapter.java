/*
 * Lists classes from ClassListBean records, showing each class name with any trailing bracketed
 * part removed, and opens PhotoListActivity for the tapped class. Rows are recycled through the
 * inner ViewHolder, and addData appends to the caller's list in place before refreshing.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.PhotoListActivity;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class photoclassListAdapter extends BaseAdapter {

    private List<ClassListBean> list;
    private Context context;
    private LayoutInflater inflater;

    public photoclassListAdapter(Context context,List<ClassListBean> list) {
        this.context=context;
        this.list = list;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.list_studentlistmessage,null);
            holder=new ViewHolder();
            holder.relative= (RelativeLayout) convertView.findViewById(R.id.relative);
            holder.text_class= (TextView) convertView.findViewById(R.id.text_class);
            holder.text_number= (TextView) convertView.findViewById(R.id.text_number);
            holder.text_class= (TextView) convertView.findViewById(R.id.text_class);
            holder.image_phone= (ImageView) convertView.findViewById(R.id.image_phone);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        final ClassListBean info=list.get(position);
        String className=info.getClazz_name();
        // strip the " ( ..." suffix, if present
        if(!StrUtil.isEmpty(className) && className.indexOf(" ( ")>=0) {
        	className=className.substring(0,className.indexOf(" ( "));
        }
        holder.text_class.setText(className);
        
        // The listener is replaced on every bind so a recycled row opens the class it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		Intent intent=new Intent(context,PhotoListActivity.class);
        		intent.putExtra("clazzId", info.getClazz_id());
        		// The title extra carries the full unstripped name, unlike the text shown in the
        		// row.
        		intent.putExtra("title",info.getClazz_name());//标题
        		context.startActivity(intent);
        	}
        });
        return convertView;
    }

	/**
	 * The parameter shadows the field, so this.list is needed to reach the held list.
	 */
	public void addData(List<ClassListBean> list) {
		
		this.list.addAll(list);
		this.notifyDataSetChanged();
		
	}

    /**
     * Shadows the package-level ViewHolder within this adapter.
     */
    private class ViewHolder{

        private TextView  text_class,text_number;
        private ImageView imageView,image_phone;
        private RelativeLayout relative;

    }
}
