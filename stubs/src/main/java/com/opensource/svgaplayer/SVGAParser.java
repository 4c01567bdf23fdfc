/*
 * Stand-in for the SVGAPlayer library's SVGAParser (com.opensource.svgaplayer). It decodes no SVGA
 * file: each decode completes on the main thread with an entity made from its input (the URL, or
 * the asset name when that asset opens), and fails (onError) without a context or a readable asset.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private int frameWidth;
    private int frameHeight;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(context != null ? url.toString() : null, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        String source = null;
        if (context != null) {
            try (InputStream in = context.getAssets().open(name)) {
                source = name;
            } catch (IOException e) {
                source = null;
            }
        }
        complete(source, callback);
    }

    private void complete(String source, ParseCompletion callback) {
        SVGAVideoEntity entity = source == null ? null : new SVGAVideoEntity(source, frameWidth, frameHeight);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (entity == null) callback.onError();
            else callback.onComplete(entity);
        });
    }
}
