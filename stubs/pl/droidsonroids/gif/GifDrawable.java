// Stand-in replacement for android-gif-drawable (pl.droidsonroids.gif): the served AAR needs a native library that cannot load on the JVM; shows the first frame.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/** A drawable of the first frame of GIF (or other image) bytes, decoded by BitmapFactory. */
public class GifDrawable extends BitmapDrawable {
    public GifDrawable(byte[] bytes) throws IOException {
        super(Resources.getSystem(), decode(bytes));
    }

    private static Bitmap decode(byte[] bytes) throws IOException {
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("not a decodable image");
        }
        return bitmap;
    }
}
