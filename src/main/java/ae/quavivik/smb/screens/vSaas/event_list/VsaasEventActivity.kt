/*
 * Shows a paged list of events for the camera passed in the intent, filtered by a time range and
 * an event type. onCreate builds a default window of one day before now, with both bounds shifted
 * back four hours, and requests the first page through the view model's LiveData. The filter
 * handlers, the pagination callbacks and loadEvents share the current dates, the selected type,
 * the offset and the flags isSelectNewEventFiltration, hasLoadAllItems and
 * isLoadingMoreInProgress. A filter change resets the offset and builds a new adapter, while a
 * load triggered by scrolling appends to the existing adapter.
 */
package ae.quavivik.smb.screens.vSaas.event_list

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCameraModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasEventListResponseModel
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivity
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.overview.FiltrationAdapter
import ae.quavivik.smb.screens.vSaas.DateTimePickerFragment
import ae.quavivik.smb.utils.DateUtils
import ae.quavivik.smb.utils.Dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.paginate.Paginate

import dagger.android.AndroidInjection

import java.util.Calendar

import javax.inject.Inject

class VsaasEventActivity : BaseActivity(), DateTimePickerFragment.DateTimeSelectedListener {
  lateinit var vsaasEventsAdapter: VsaasEventsAdapter
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  lateinit var vsaasEventViewModel: VSaasEventViewModel
  lateinit var cameraModel: VsaasCameraModel
  lateinit var currentStartDate: String
  lateinit var currentEndDate: String
  lateinit var defaultStartDate: String
  lateinit var defaultEndDate: String
  /**
   * Page size, sent as the limit and added to the offset after each successful page.
   */
  val OFFSET_LIMIT_MAX = 20
  /**
   * When true, the next successful load replaces the adapter instead of appending to it.
   * onLoadMore sets it false, and filter changes set it true.
   */
  private var isSelectNewEventFiltration = true
  /**
   * Start of the next page. After two successful pages of a fresh filter it is 40.
   */
  var offest = 0
  var hasLoadAllItems = false
  var isLoadingMoreInProgress = false
  var paginate: Paginate? = null
  /**
   * Returned from isLoadingHideContent. It starts true and becomes false once pagination is first
   * set up.
   */
  private var isHideAllContent = true
  /**
   * Type currently applied to requests, while newSelectedEventsType holds the pending pick in the
   * dialog.
   */
  private var currentSelectedEventsType: String? = null
  private var newSelectedEventsType: String? = null
  /**
   * Created on the first open and reused afterwards.
   */
  private var eventsTypeFiltrationLayout: Dialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // The intent must carry a parcelable under "CAMERA_MODEL". Without extras the !! throws.
    cameraModel = intent.extras!!.getParcelable<VsaasCameraModel>("CAMERA_MODEL") as VsaasCameraModel
    super.onCreate(savedInstanceState)
    AndroidInjection.inject(this)
    vsaasEventViewModel = ViewModelProviders.of(this, viewModelFactory).get(VSaasEventViewModel::class.java)
    // Dates sent to the event list are shifted back by four hours
    var cal = Calendar.getInstance()
    cal.add(Calendar.HOUR_OF_DAY, -4)
    // Example: at 14:00 the default end is 10:00 today and the default start is 10:00 yesterday.
    val endDate = DateUtils.getInstance().formatDate(cal.time, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)
    defaultEndDate = endDate
    cal = Calendar.getInstance()
    cal.add(Calendar.DAY_OF_MONTH, -1)
    cal.add(Calendar.HOUR_OF_DAY, -4)
    val startDate = DateUtils.getInstance().formatDate(cal.time, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)
    defaultStartDate = startDate

    // The current dates begin equal to the defaults, and clearFiltration returns them there. The
    // first load passes a true flag, so it builds a fresh adapter from offset 0.
    currentStartDate = defaultStartDate
    currentEndDate = defaultEndDate
    loadEvents(currentStartDate, currentEndDate, currentSelectedEventsType, isSelectNewEventFiltration, true)
  }

  override fun getLayoutId() = R.layout.activity_vsaas_events

  override fun initView() {
    super.initView()
    setToolBarTitle(resources.getString(R.string.vsaas_event_toollbar_title, cameraModel.name))
    findViewById<AppCompatTextView>(R.id.tv_time_filtration).setOnClickListener {
      DateTimePickerFragment.newInstance(true).show(supportFragmentManager, null)
    }
    findViewById<AppCompatTextView>(R.id.tv_type_filtration).setOnClickListener {
      showEventTypeFiltration()
    }
    findViewById<AppCompatTextView>(R.id.tv_clear_time_filtration).setOnClickListener {
      // clearFiltration has already restored the default dates, cleared the type and set the flag
      // true, so this reload replaces the adapter starting from offset 0.
      clearFiltration()
      loadEvents(currentStartDate, currentEndDate, currentSelectedEventsType, isSelectNewEventFiltration, false, true)
    }
    findViewById<RecyclerView>(R.id.rc_events).setHasFixedSize(true)
    findViewById<RecyclerView>(R.id.rc_events).apply {
      layoutManager = LinearLayoutManager(this@VsaasEventActivity, LinearLayoutManager.VERTICAL, false)
    }
  }

  /**
   * Requests up to OFFSET_LIMIT_MAX events starting at offest. The domain comes from the
   * "USER_DOMAIN" extra and the access point from the camera's first video stream, so a camera
   * without one throws at the !!. A new filter or resetOffset restarts at 0.
   */
  fun loadEvents(startDate: String, endTime: String, eventType: String?, isLoadNewEventFiltrationType: Boolean = false, isRefreshing: Boolean = false, resetOffset: Boolean = false) {
    if (isLoadNewEventFiltrationType || resetOffset)
      offest = 0

    vsaasEventViewModel.getEventList(intent.getStringExtra("USER_DOMAIN"), startDate, endTime, cameraModel.videoStreams!!.get(0).accessPoint!!, offest, OFFSET_LIMIT_MAX, eventType, isRefreshing).observe(this, object : LiveDataObserver<VsaasEventListResponseModel>(this) {
      override fun onSuccess(model: VsaasEventListResponseModel?) {
        // The offset advances before choosing between replace and append, so the following request
        // starts after this page.
        offest += OFFSET_LIMIT_MAX
        hasLoadAllItems = false
        isLoadingMoreInProgress = false


        // A new adapter is built when none exists or when this call applies a new filter. It
        // receives the response token together with the events.
        if (findViewById<RecyclerView>(R.id.rc_events).adapter == null || isLoadNewEventFiltrationType) {
          vsaasEventsAdapter = VsaasEventsAdapter(intent.getStringExtra("USER_DOMAIN"), cameraModel.name, cameraModel.desc!!, cameraModel.videoStreams!!.get(0).accessPoint!!, model!!.token, model.events)
          findViewById<RecyclerView>(R.id.rc_events).adapter = vsaasEventsAdapter
          hasLoadAllItems = false
          // Pagination is bound only when the response reports more data. Otherwise
          // hasLoadAllItems stops further loads.
          if (model.more!!) {
            initPagination()
          } else {
            hasLoadAllItems = true
          }
        } else {
          // Append path for load-more pages. paginate is set here because onLoadMore, the only
          // place that sets the flag false, runs only after initPagination.
          vsaasEventsAdapter.events!!.addAll(model!!.events!!)
          vsaasEventsAdapter.notifyDataSetChanged()
          // Clears the loading state that onLoadMore turned on once the page has arrived.
          paginate!!.setHasMoreDataToLoad(false)
          if (!model.more!!)
            hasLoadAllItems = true
          else
            hasLoadAllItems = false
        }
      }
    })
  }

  private fun clearFiltration() {
    // Only resets state and views, leaving the reload to each caller.
    currentSelectedEventsType = null
    isSelectNewEventFiltration = true
    findViewById<AppCompatTextView>(R.id.tv_date_time_text_1).visibility = View.GONE
    findViewById<AppCompatTextView>(R.id.tv_date_time_text_2).visibility = View.GONE
    findViewById<AppCompatTextView>(R.id.tv_clear_time_filtration).visibility = View.GONE
    findViewById<AppCompatTextView>(R.id.tv_header).setText(R.string.vsaas_time_filter_title_part1)
    currentEndDate = (defaultEndDate)
    currentStartDate = (defaultStartDate)

    findViewById<AppCompatTextView>(R.id.tv_type_filtration).setText(R.string.vsaas_type_filter_title)
    findViewById<AppCompatTextView>(R.id.tv_type_filtration).setTextColor(resources.getColor(R.color.color_black_6c7b866))
    findViewById<AppCompatTextView>(R.id.tv_type_filtration).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_arrow_down), null)

    findViewById<AppCompatTextView>(R.id.tv_time_filtration).setTextColor(resources.getColor(R.color.color_black_6c7b866))
    findViewById<AppCompatTextView>(R.id.tv_time_filtration).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_arrow_down), null)
  }

  override fun onInvalidUserSession() {
    // Exchanges the stored refresh token, then repeats the load with the current filters. The
    // offset is kept unless a new filter is pending.
    vsaasEventViewModel.refreshToken(vsaasEventViewModel.vsaasBusiness.getStoredRefreshToken()).observe(this, object : LiveDataObserver<String?>(this) {
      override fun onSuccess(model: String?) {
        loadEvents(currentStartDate, currentEndDate, currentSelectedEventsType, isSelectNewEventFiltration)
      }
    })
  }

  private fun showEventTypeFiltration() {
    if (eventsTypeFiltrationLayout == null) {
      // The Done handler, the title and the option list are wired only on this first creation.
      eventsTypeFiltrationLayout = Dialogs.createCustomDialog(this, R.layout.dialog_filtration_search, 2131820786, true, true, true, 0.7f)
      eventsTypeFiltrationLayout!!.findViewById<AppCompatTextView>(R.id.tv_done).setOnClickListener {

        // A new pick applies that type and reloads. With no pick but an applied type, every filter
        // is cleared, time included, and the reload is sent with a null type.
        if (newSelectedEventsType != null) {
          isSelectNewEventFiltration = true
          // Called before currentSelectedEventsType updates, so the new type is passed directly.
          filtration(newSelectedEventsType!!)
          currentSelectedEventsType = newSelectedEventsType
          (findViewById<AppCompatTextView>(R.id.tv_type_filtration).setText(currentSelectedEventsType))
          (findViewById<AppCompatTextView>(R.id.tv_type_filtration).setTextColor(resources.getColor(R.color.color_purple_2)))
          findViewById<AppCompatTextView>(R.id.tv_type_filtration).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_arrow_up), null)
        } else if (currentSelectedEventsType != null) {
          clearFiltration()
          filtration(currentSelectedEventsType)
        }
        eventsTypeFiltrationLayout!!.dismiss()
      }
      eventsTypeFiltrationLayout!!.findViewById<AppCompatTextView>(R.id.title).setText(R.string.vsaas_type_filter_title)
      eventsTypeFiltrationLayout!!.findViewById<RecyclerView>(R.id.rc_options).apply {
        layoutManager = LinearLayoutManager(this@VsaasEventActivity)
      }
      eventsTypeFiltrationLayout!!.findViewById<RecyclerView>(R.id.rc_options).setHasFixedSize(true)
      eventsTypeFiltrationLayout!!.findViewById<RecyclerView>(R.id.rc_options).apply {

        // Options come from the vsaas_events_type array. Each click redraws the list and records
        // the selection, or clears it on deselect.
        adapter = FiltrationAdapter(ArrayList(resources.getStringArray(R.array.vsaas_events_type).toList()), object : FiltrationAdapter.OnFiltrationItemClick {
          override fun onItemClick(filtration: String?, isSelected: Boolean) {
            eventsTypeFiltrationLayout!!.findViewById<RecyclerView>(R.id.rc_options).adapter!!.notifyDataSetChanged()
            if (isSelected)
              newSelectedEventsType = filtration!!
            else
              newSelectedEventsType = null
          }

        }, false)
      }
    } else {
      // On a reopen the list is redrawn so it shows the current selection.
      eventsTypeFiltrationLayout!!.findViewById<RecyclerView>(R.id.rc_options).adapter!!.notifyDataSetChanged()
    }
    if (!eventsTypeFiltrationLayout!!.isShowing)
      eventsTypeFiltrationLayout!!.show()
  }

  /**
   * Reloads with the current dates and the given type. The offset resets only when
   * isSelectNewEventFiltration is true.
   */
  private fun filtration(string: String?) {
    loadEvents(currentStartDate, currentEndDate, string, isSelectNewEventFiltration)
  }

  override fun showEmptyView() {
    super.showEmptyView()
    // Keeps the content view visible after the base class has shown its empty view.
    contentView.visibility = View.VISIBLE
  }


  override fun onDateTimeSelected(startDate: String, startTime: String, isAllDay: Boolean, endDate: String, endTime: String) {
    findViewById<AppCompatTextView>(R.id.tv_header).setText(R.string.vsaas_time_filter_title_part2)
    findViewById<AppCompatTextView>(R.id.tv_clear_time_filtration).visibility = View.VISIBLE
    var cal = Calendar.getInstance()
    // Date and time are joined by getVsaasFinalDate, parsed, then shifted back four hours like the
    // defaults. An end of 18:00 is sent as 14:00.
    cal.time = DateUtils.getInstance().parseDate(DateUtils.getInstance().getVsaasFinalDate(startDate, startTime), DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)
    cal.add(Calendar.HOUR_OF_DAY, -4)
    currentStartDate = DateUtils.getInstance().formatDate(cal.time, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)

    cal.time = DateUtils.getInstance().parseDate(DateUtils.getInstance().getVsaasFinalDate(endDate, endTime), DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)
    cal.add(Calendar.HOUR_OF_DAY, -4)
    currentEndDate = DateUtils.getInstance().formatDate(cal.time, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)

    findViewById<AppCompatTextView>(R.id.tv_date_time_text_1).visibility = View.VISIBLE
    findViewById<AppCompatTextView>(R.id.tv_date_time_text_2).visibility = View.VISIBLE

    findViewById<AppCompatTextView>(R.id.tv_time_filtration).setTextColor(resources.getColor(R.color.color_purple_2))
    findViewById<AppCompatTextView>(R.id.tv_time_filtration).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_arrow_up), null)
    // The label shows the values as picked, before the shift.
    findViewById<AppCompatTextView>(R.id.tv_date_time_text_2).text = (DateUtils.getInstance().getVsaasEventDate(startDate, startTime)) + " to " + (DateUtils.getInstance().getVsaasEventDate(endDate, endTime))
    isSelectNewEventFiltration = true
    // Applies the range as a new filter, refreshing from offset 0.
    loadEvents(currentStartDate, currentEndDate, currentSelectedEventsType, isSelectNewEventFiltration, true, true)
  }

  /**
   * Unbinds any earlier instance first so only one set of callbacks watches the list. A load fires
   * when scrolling gets within two items of the end.
   */
  internal fun initPagination() {
    isHideAllContent = false
    val callbacks = object : Paginate.Callbacks {
      override fun onLoadMore() {
        // While this is true, isLoading blocks further triggers until onSuccess clears it.
        isLoadingMoreInProgress = true
        paginate!!.setHasMoreDataToLoad(true)
        // Setting the flag false makes the result append instead of replace.
        isSelectNewEventFiltration = false
        loadEvents(currentStartDate, currentEndDate, currentSelectedEventsType, isSelectNewEventFiltration)
      }

      override fun isLoading(): Boolean {
        return isLoadingMoreInProgress
      }

      override fun hasLoadedAllItems(): Boolean {
        return hasLoadAllItems
      }
    }
    paginate?.unbind()
    paginate = Paginate.with(findViewById<RecyclerView>(R.id.rc_events), callbacks).setLoadingTriggerThreshold(2).build()
  }

  override fun retry() {
    super.retry()
    // Reloads with the current filters and isRefreshing set, without resetting the offset unless a
    // new filter is pending.
    loadEvents(currentStartDate, currentEndDate, currentSelectedEventsType, isSelectNewEventFiltration, true)
  }

  override fun isLoadingHideContent(): Boolean {
    return isHideAllContent
  }

}
