// Stand-in for the native-ads templates' NativeTemplateStyle (source module, not served here): only the main
// background colour.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            styles.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
