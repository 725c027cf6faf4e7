/*
 * Replaces one ImageView method for the tests that list this class in their shadows; other tests
 * keep Robolectric's own ImageView.
 */
package projectdemo.smsf.com.projecttemplate;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's ImageDecoder reads no file or file descriptor, so ImageView.setImageURI fails on
 * a content uri there; this reads the uri's stream instead, as ImageView did before Android 9.
 */
@Implements(ImageView.class)
public class ShadowImageViewUri extends ShadowView {
    @RealObject
    private ImageView realImageView;

    @Implementation
    protected void setImageURI(Uri uri) throws IOException {
        // The content resolver opens the uri, the try block closes the stream, and decodeStream
        // returns null for data it cannot decode.
        try (InputStream in = realImageView.getContext().getContentResolver().openInputStream(uri)) {
            realImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        }
    }
}
