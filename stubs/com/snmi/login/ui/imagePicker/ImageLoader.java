package com.snmi.login.ui.imagePicker;

import android.widget.ImageView;

/**
 * Stand-in for the maker's picker: how the picker shows an image file.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);
}
