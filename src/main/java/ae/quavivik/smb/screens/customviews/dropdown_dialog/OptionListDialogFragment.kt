/*
 * Shows a full-width dialog pinned to the bottom that lists string options from its arguments,
 * lets the user pick one or several, and hands the picks to a listener when Done is tapped.
 * newInstance packs title, options and selection mode into the argument bundle, and onViewCreated
 * reads them back. It builds a CategoryFiltrationAdapter over the options and the
 * selectedCategories list, then adjusts the dialog window. The adapter's click callback changes
 * selectedCategories, and Done passes that same list object to SelectedOptionListener.
 */
package ae.quavivik.smb.screens.customviews.dropdown_dialog

import ae.quavivik.smb.R
import ae.quavivik.smb.screens.overview.CategoryFiltrationAdapter
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

class OptionListDialogFragment : DialogFragment() {
    /**
     * Not kept in the arguments, so a recreated fragment has it null until it is set again; while
     * null, Done does nothing.
     */
    var selectedOptionListener: SelectedOptionListener? = null
    /**
     * Holds the current picks; the adapter gets this list and Done passes it on, so taps made
     * after Done still change the list the listener received.
     */
    private var selectedCategories = arrayListOf<String>()
    private lateinit var categoryFiltrationAdapter: CategoryFiltrationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.option_list_dialog, container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the CustomDialog theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was built without the bundle that newInstance
        // supplies.
        view.findViewById<AppCompatTextView>(R.id.title).text = arguments!!.getString(DIALOG_TITLE)
        view.findViewById<RecyclerView>(R.id.rc_options).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.rc_options).setHasFixedSize(true)
        view.findViewById<AppCompatTextView>(R.id.options_done_btn).setOnClickListener {
            selectedOptionListener?.onDoneButtonClicked(selectedCategories)
        }
        categoryFiltrationAdapter = CategoryFiltrationAdapter(
                arguments!!.getStringArrayList(DIALOG_OPTION_LIST),
                selectedCategories,
                object : CategoryFiltrationAdapter.OnDataTypeItemClick {
                    override fun onItemClick(item: String, isSelected: Boolean) {
                        // Multi mode: tapping A, then B, then A again to deselect it leaves [B].
                        // Single mode: tapping A then B also leaves [B], since the list is cleared
                        // before each add.
                        if (arguments!!.getBoolean(DIALOG_IS_MULTI_SELECTION)) {
                            if (isSelected) {
                                selectedCategories.add(item)
                            } else {
                                selectedCategories.remove(item)
                            }
                        } else {
                            selectedCategories.clear()
                            selectedCategories.add(item)
                        }
                    }
                },
                arguments!!.getBoolean(DIALOG_IS_MULTI_SELECTION)
        )
        view.findViewById<RecyclerView>(R.id.rc_options).adapter = categoryFiltrationAdapter
        // The following lines pin the window to the bottom, give it an animation style and make it
        // fill the screen in both directions.
        val window = dialog?.window ?: throw NullPointerException()
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.defaultDialogAnimation
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val dialogWindow = dialog?.window ?: throw NullPointerException()
        // Writing the changed attributes back to the window is what applies them.
        dialogWindow.attributes = params

    }

    interface SelectedOptionListener {
        fun onDoneButtonClicked(options: ArrayList<String>)
    }

    companion object {
        private const val DIALOG_TITLE: String = "TITLE"
        private const val DIALOG_IS_MULTI_SELECTION: String = "IS_MULTI_SELECTION"
        private const val DIALOG_OPTION_LIST: String = "OPTION_LIST"

        /**
         * The title, mode and option list stored here are all read back in onViewCreated.
         */
        fun newInstance(title: String, optionList:ArrayList<String> , isMultiSelection: Boolean): OptionListDialogFragment {
            val fragment = OptionListDialogFragment()
            val args = Bundle()
            args.putString(DIALOG_TITLE, title)
            args.putBoolean(DIALOG_IS_MULTI_SELECTION, isMultiSelection)
            args.putStringArrayList(DIALOG_OPTION_LIST, optionList)
            fragment.arguments = args
            return fragment
        }
    }
}
