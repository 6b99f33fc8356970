// Stand-in for the BubbleView library: an image view for chat pictures (shown without the bubble
// outline).
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BubbleImageView extends ImageView {
    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
