package widget.scroll;

import android.widget.ListView;

/**
 * Auto-scroll for a ListView: AutoScrollListener scrolls this target while a finger rests near
 * its top or bottom edge.
 */
public class ListViewAutoScrollListener extends AutoScrollListener {
    public final ListView target;

    public ListViewAutoScrollListener(ListView target) {
        super(target);
        this.target = target;
    }
}
