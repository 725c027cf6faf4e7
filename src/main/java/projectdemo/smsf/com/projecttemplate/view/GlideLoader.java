/*
 * Adapts Glide to the image picker's loader interface: each call loads the path into the view, and
 * Glide ties the request to the view's context.
 */
package projectdemo.smsf.com.projecttemplate.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.snmi.login.ui.imagePicker.ImageLoader;

/**
 * Shows the picker's images with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
