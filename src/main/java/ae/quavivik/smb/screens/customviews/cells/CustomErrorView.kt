/*
 * Inflates an error row into this ConstraintLayout, shows a message set by the caller, and hides
 * itself when its close icon is tapped, telling an optional listener first.
 */
package ae.quavivik.smb.screens.customviews.cells

import ae.quavivik.smb.R
import android.content.Context
import android.support.annotation.LayoutRes
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class CustomErrorView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflation must come before the close-icon lookup, because findViewById only finds views
     * already added to this layout.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(getLayoutId(), this, true)
        findViewById<AppCompatImageView>(R.id.img_error_close).setOnClickListener {
            // The listener is called before hiding; with no listener set, the view is still
            // hidden.
            onCloseIconClicked?.onCloseClicked()
            visibility = View.GONE
        }
    }

    internal var onCloseIconClicked: OnCloseIconClickedListener? = null

    @LayoutRes
    fun getLayoutId() = R.layout.row_error_view

    fun setErrorMessage(message: String) {
        findViewById<AppCompatTextView>(R.id.tv_error_message).text = message
    }

    /**
     * Keeps a single listener, replacing any set before.
     */
    fun onCloseClicked(onCloseIconClickedListener: OnCloseIconClickedListener) {
        this.onCloseIconClicked = onCloseIconClickedListener
    }

    interface OnCloseIconClickedListener {
        fun onCloseClicked()
    }
}
