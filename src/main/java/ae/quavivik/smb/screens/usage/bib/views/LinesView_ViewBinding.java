/*
 * Finds the two child views by id and assigns them to the LinesView fields, throwing if either is
 * absent or of the wrong type; unbind() sets both fields back to null.
 */
package ae.quavivik.smb.screens.usage.bib.views;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LinesView_ViewBinding implements Unbinder {
    private LinesView target;

    public LinesView_ViewBinding(LinesView target, View source) {
        this.target = target;

        target.mrcLinesData = Utils.findRequiredViewAsType(source, R.id.ll_lines_data, "field 'mrcLinesData'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.tv_lines_header, "field 'header'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LinesView target = this.target;
        // A second unbind() call fails, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrcLinesData = null;
        target.header = null;
    }
}
