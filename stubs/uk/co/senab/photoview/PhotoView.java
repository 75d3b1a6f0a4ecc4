// Stand-in written here: the app's photoview had a PhotoView that loads its picture with cube-sdk
// (loadImage); the served library's PhotoView does not. This one is a CubeImageView that the library's
// PhotoViewAttacher zooms. The library's own PhotoView class is left out of the build (pom.xml).
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import in.srain.cube.image.CubeImageView;

public class PhotoView extends CubeImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }
}
