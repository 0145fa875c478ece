package com.a23.games.Utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image from its URL into a view, showing the placeholder until it arrives (and when
 * there is no URL).
 */
public class ImageLoader {

    public static void loadImage(ImageView view, String url, int placeholderRes) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(placeholderRes);
        } else {
            Picasso.get().load(url).placeholder(placeholderRes).into(view);
        }
    }
}
