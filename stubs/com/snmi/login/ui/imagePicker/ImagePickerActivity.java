package com.snmi.login.ui.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Stand-in for the maker's picker screen: lists the images (and videos, when asked) in the
 * device's pictures folder through the given loader; each tap selects one, and when the most
 * allowed are selected it returns their paths as "selectItems".
 */
public class ImagePickerActivity extends Activity {
    private final ImagePicker picker = ImagePicker.getInstance();
    private final ArrayList<String> selectItems = new ArrayList<>();
    private Boolean pickedVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(picker.title);
        list.addView(title);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File file : files == null ? new File[0] : files) {
            String type = String.valueOf(URLConnection.guessContentTypeFromName(file.getName()));
            if (picker.showImage && type.startsWith("image/") || picker.showVideo && type.startsWith("video/")) {
                ImageView item = new ImageView(this);
                item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
                picker.imageLoader.loadImage(item, file.getAbsolutePath());
                item.setOnClickListener(v -> select(file.getAbsolutePath(), type.startsWith("video/")));
                list.addView(item);
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    private void select(String path, boolean video) {
        // With singleType, images and videos are not mixed: the first pick sets the kind.
        if (picker.singleType && pickedVideo != null && pickedVideo != video) {
            return;
        }
        pickedVideo = video;
        if (!selectItems.contains(path)) {
            selectItems.add(path);
        }
        if (selectItems.size() >= picker.maxCount) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", selectItems));
            finish();
        }
    }
}
