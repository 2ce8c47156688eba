// Stand-in for the ad service's SDK (not rebuilt): the AdChoices mark of a native ad; draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, Ad ad, boolean expandable) {
        super(context);
    }
}
