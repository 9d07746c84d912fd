// Stand-in for youth Banner v1's click listener (the library is not served by any registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
