// Stand-in for MZBannerView's page holder (the library is not served by any registry).
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    /**
     * Makes the page's view.
     */
    View createView(Context context);

    /**
     * Shows the page's data in the view made by createView.
     */
    void onBind(Context context, int position, T data);
}
