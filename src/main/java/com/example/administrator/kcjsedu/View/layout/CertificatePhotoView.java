/*
 * Shows one certificate photo with its title and a remove label, and reports confirmed removals to
 * a PhotoRemoveListener. The full constructor inflates layout_certificatephoto, fills the title
 * from the bean and loads the image path through the loader that MyApplication supplies. Tapping
 * the remove label opens a confirmation dialog, and only the positive button hands the certificate
 * id to the listener. The XML constructor inflates layout_photo and stores no bean, context or
 * listener. Removing the entry is left to the listener.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.StudentCertificateBean;

import in.srain.cube.image.CubeImageView;

public class CertificatePhotoView extends LinearLayout implements View.OnClickListener {
    private  CubeImageView img;
    private  TextView tv_remove;
    private  TextView tv_title;
    private  Context context;
    private  StudentCertificateBean bean;
    /**
     * Receives the certificate id once the user confirms; when it is null, onClick shows no
     * dialog.
     */
    private  PhotoRemoveListener listener;
    private  int index;

    /**
     * Used when inflated from XML. It binds only the image and the remove label and leaves the
     * listener null, so onClick's null check ignores remove taps.
     */
    public CertificatePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_photo, this);
        img = (CubeImageView) view.findViewById(R.id.img);
        tv_remove = (TextView) view.findViewById(R.id.tv_remove);
        tv_remove.setOnClickListener(this);
    }

    public CertificatePhotoView(Context context, int index1, StudentCertificateBean bean,final PhotoRemoveListener listener) {
        super(context);
        index = index1;
        this.bean = bean;
        this.listener = listener;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_certificatephoto, this);
        img = (CubeImageView) view.findViewById(R.id.img);
        tv_remove = (TextView) view.findViewById(R.id.tv_remove);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(bean.getTitle());
        tv_remove.setOnClickListener(this);
        // Loads the image at the bean's path using the image loader that MyApplication returns for
        // this context.
        img.loadImage(MyApplication.getImageLoaderInstance(context), bean.getImg_path());
    }

    @Override
    public void onClick(View view) {
        // Only the remove label opens the dialog. The dialog uses the context, bean and listener
        // that the full constructor stored, and its message embeds the certificate title.
        if (view == tv_remove && listener != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("确定" + bean.getTitle() + "删除吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        // Passes the certificate id rather than the stored index, so the listener
                        // must find the entry by id.
                        listener.removephoto(bean.getCert_id());
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    public interface PhotoRemoveListener {
        void removephoto(String cert_id);
    }
}
