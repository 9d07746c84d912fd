// Stand-in for youth Banner v1's image loader (the library is not served by any registry): puts
// one image of the banner into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
