/*
 * Shows the notification history screen. After injection, it gets NotificationHistoryViewModel
 * from the injected factory and starts loading. loadHistory observes a fresh LiveData from the
 * view model each time it runs, on create or on retry. On success it sets up the RecyclerView with
 * a vertical LinearLayoutManager and a NotificationHistoryAdapter over the returned rows, then
 * hides the loading view.
 */
package ae.quavivik.smb.screens.notification.history

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.NotificationListModel
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.notification.history.Adapter.NotificationHistoryAdapter

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import dagger.android.AndroidInjection

import javax.inject.Inject

class NotificationHistoryActivity : BaseActivityWithDagger() {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var notificationHistoryViewModel: NotificationHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the view model lookup below, because that lookup reads the lateinit
        // viewModelFactory.
        AndroidInjection.inject(this)
        notificationHistoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationHistoryViewModel::class.java)
        loadHistory()

    }

    override fun initView() {
        super.initView()
        setToolBarTitle(2131755413)
    }

    override fun retry() {
        super.retry()
        // This starts a new request and adds a new observer. The LiveData from the earlier attempt
        // is not reused.
        loadHistory()
    }

    fun loadHistory() {

        notificationHistoryViewModel.getNotificationHistory().observe(this, object : LiveDataObserver<java.util.ArrayList<NotificationListModel>>(this) {

            override fun onSuccess(notificationDetailsSections: java.util.ArrayList<NotificationListModel>?) {
                // The layout manager and adapter are set again on every success, so a retry
                // replaces the previous adapter with one over the new list.
                findViewById<RecyclerView>(R.id.rc_notification_history).setHasFixedSize(true)
                findViewById<RecyclerView>(R.id.rc_notification_history).layoutManager = LinearLayoutManager(this@NotificationHistoryActivity, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.rc_notification_history).adapter = NotificationHistoryAdapter(notificationDetailsSections!!)
                hideLoadingView()
            }
        })
    }

    override fun getLayoutId(): Int {
        return 2131558443
    }

    override fun getEmptyLayout(): Int {
        return 2131558493
    }
}
