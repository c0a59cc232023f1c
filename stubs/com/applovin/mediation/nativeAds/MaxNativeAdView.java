// Stand-in for the AppLovin MAX SDK's MaxNativeAdView (not served here): a plain, empty FrameLayout that stands
// for the rendered native ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    /**
     * templateType is ignored here. The real view inflates the named template.
     */
    public MaxNativeAdView(String templateType, Context context) {
        super(context);
    }
}
