/*
 * Builds a Picasso Target bound to one ImageView and one file. Picasso calls onPrepareLoad first,
 * then either onBitmapLoaded or onBitmapFailed, and each callback sets what the view shows. On
 * success the bitmap is also written to the file as PNG, which replaces the file's previous
 * contents.
 */
package com.melbetor.halatiandeibarati.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picasso target for the house-ad image: shows it and caches it in a file, so that the next start
 * reads it from disk.
 */
public class Constense {

    public static Target TargetImage(Context context, final ImageView imageView, final File file) {
        // Picasso keeps Targets by weak reference, so the caller must hold the returned object
        // until loading ends, or it may be collected and no callback runs.
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (IOException e) {
                    // A failed write only logs. The image is already on screen, and the cache file
                    // may be left partly written.
                    Log.e("Constense", "Could not cache the ad image", e);
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // When no error drawable was configured, Picasso passes null, which clears the
                // view.
                imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                imageView.setImageDrawable(placeHolderDrawable);
            }
        };
    }
}
