/*
 * Shows a full-screen dialog anchored to the bottom, with start date and time pickers and optional
 * end pickers, and hands the chosen values to the hosting activity. newInstance puts the end-time
 * flag into the arguments. onViewCreated reads that flag to set up the end date picker or hide the
 * end section, then wires the done button. On done, the pickers are formatted as strings and
 * passed to the activity, which must implement DateTimeSelectedListener, and the dialog then
 * dismisses itself.
 */
package ae.quavivik.smb.screens.vSaas

import ae.quavivik.smb.R

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import java.util.Calendar

import kotlinx.android.synthetic.main.dialog_date_picker.*
import kotlinx.android.synthetic.main.dialog_date_picker.view.*

class DateTimePickerFragment : DialogFragment() {
	companion object {
		private val IS_DISPLAY_END_TIME = "IS_DISPLAY_END_TIME"
		fun newInstance(isDisplayEndTime: Boolean): DateTimePickerFragment {
			val fragment = DateTimePickerFragment()
			val bundle = Bundle()
			bundle.putBoolean(IS_DISPLAY_END_TIME, isDisplayEndTime)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.dialog_date_picker, container)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val validStartDate = Calendar.getInstance()
		// The start picker opens on yesterday and cannot go past today.
		validStartDate.add(Calendar.DATE, -1)
		val maxDateForStartTime = Calendar.getInstance()
		view.dp_start.maxDate = maxDateForStartTime.getTimeInMillis()
		view.dp_start.init(validStartDate.get(Calendar.YEAR), validStartDate.get(Calendar.MONTH),
			validStartDate.get(Calendar.DAY_OF_MONTH)) { _, _, _, _ -> }
		// When the flag is false, the end section is hidden, but the done handler below still
		// reads the end pickers.
		if (arguments!!.getBoolean(IS_DISPLAY_END_TIME)) {
			val maxDate = Calendar.getInstance()
			view.dp_end.maxDate = maxDate.getTimeInMillis()
			view.dp_end.init(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH),
				maxDate.get(Calendar.DAY_OF_MONTH)) { _, _, _, _ -> }
		} else {
			view.cl_end_date_time.visibility = View.GONE
		}
		view.btn_done.setOnClickListener({
			// The cast throws ClassCastException if the host activity does not implement
			// DateTimeSelectedListener.
			val act = activity as DateTimeSelectedListener
			// DatePicker months are zero-based, so month index 2 on day 5 is written as
			// "5/3/<year>".
			val startDate = "${dp_start.dayOfMonth}/${dp_start.month + 1}/${dp_start.year}"
			// Hours and minutes are not zero-padded, so 9:05 is sent as "9:5".
			val startTime = "${tp_start.currentHour}:${tp_start.currentMinute}"
			val endDate = "${dp_end.dayOfMonth}/${dp_end.month + 1}/${dp_end.year}"
			val endTime = "${tp_end.currentHour}:${tp_end.currentMinute}"
			act.onDateTimeSelected(startDate, startTime, arguments!!.getBoolean(IS_DISPLAY_END_TIME), endDate, endTime)
			dismiss()
		})
		// These window attributes make the dialog fill the screen, pin it to the bottom and give
		// it the bottom-to-top animation.
		dialog.window!!.let {
			val wlp = it.attributes
			wlp.gravity = Gravity.BOTTOM
			wlp.windowAnimations = R.style.BottomToTopAnim
			wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
			wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
			it.requestFeature(Window.FEATURE_NO_TITLE)
			it.attributes = wlp
		}
	}

	interface DateTimeSelectedListener {
		fun onDateTimeSelected(startDate: String, startTime: String, isDisplayEndTime: Boolean, endDate: String, endTime: String)
	}
}
