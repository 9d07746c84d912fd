// Stand-in for VerticalTabLayout's QTabView (the library is not served by any registry): one tab,
// a line of text that turns red on white when selected.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class QTabView extends TextView {

    public QTabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        int[][] states = {{android.R.attr.state_selected}, {}};
        setTextColor(new ColorStateList(states, new int[]{Color.parseColor("#de3023"), Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(states[0], new ColorDrawable(Color.WHITE));
        background.addState(states[1], new ColorDrawable(Color.parseColor("#f5f5f5")));
        setBackground(background);
    }
}
