// Not an SDK: the placeholder ad that the TopOn (com.anythink) and Bigo (sg.bigo.ads) stand-ins show.
// One solid-coloured view with the network's name (tag "ad": tapping it is the click) and a Close
// button (tag "close": it takes the ad off the screen, then reports the close).
package standin;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Placeholder {
    private Placeholder() {
    }

    /** Where full-screen ads go: over the activity's content. */
    public static ViewGroup contentOf(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static View show(final ViewGroup parent, String text, int color, final Runnable onClick, final Runnable onClose) {
        final FrameLayout root = new FrameLayout(parent.getContext());
        TextView ad = new TextView(parent.getContext());
        ad.setTag("ad");
        ad.setText(text);
        ad.setTextSize(28);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(v -> onClick.run());
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(parent.getContext());
        close.setTag("close");
        close.setText("Close");
        close.setOnClickListener(v -> {
            parent.removeView(root);
            onClose.run();
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
