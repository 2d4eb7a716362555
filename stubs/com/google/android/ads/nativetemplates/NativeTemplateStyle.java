// Stand-in for Google's native ads template NativeTemplateStyle: no ad network here; a style with no settings.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
