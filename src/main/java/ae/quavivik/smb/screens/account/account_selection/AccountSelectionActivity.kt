/*
 * Shows the user's linked accounts in a two-column grid, filters them by typed text and returns
 * the picked account to the caller as the activity result. Accounts arrive once from
 * AccountSelectionViewModel and are kept in accounts. Each search asks the view model to filter
 * that array and swaps the adapter's list, while clearing the text restores the full array. The
 * show-all button's isSelected flag records that the full list is already expanded or was never
 * collapsed, so the button is not brought back after a search is cleared.
 */
package ae.quavivik.smb.screens.account.account_selection

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.EditTextWithClear
import ae.quavivik.smb.screens.shop.details.mobile_plan.listeners.OnAccountSelectionListener
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_account_selection.*

class AccountSelectionActivity : BaseActivityWithDagger(), OnAccountSelectionListener {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var accountSelectionViewModel: AccountSelectionViewModel
    override fun getLayoutId(): Int {
        return R.layout.activity_account_selection
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.select_account_title)
        lv_accounts_list.setHasFixedSize(true)
        lv_accounts_list.layoutManager = GridLayoutManager(this, 2)
        et_search.setOnClearListener(object : EditTextWithClear.OnClearListener {
            override fun onClean() {
                onClearSearchText()
            }
        })
        et_search.setLeftDrawable(R.drawable.ic_search)
        et_search.hideClearIcon()
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

                // An empty query restores the full list and, unless the list is already expanded,
                // offers the show-all button again.
                if (editable.toString().isEmpty()) {
                    et_search.hideClearIcon()
                    onClearSearchText()
                    if (!btn_show_all.isSelected) {
                        btn_show_all.visibility = View.VISIBLE
                    }
                } else {
                    // While a query is active the show-all button stays hidden, and every edit
                    // starts a new search.
                    if (btn_show_all.visibility == View.VISIBLE) {
                        btn_show_all.visibility = View.GONE
                    }
                    et_search.addClearIcon()
                    search(editable.toString())
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Setting showMoreMode expands the collapsed list; isSelected keeps the button from
        // reappearing later.
        btn_show_all.setOnClickListener {
            btn_show_all.visibility = View.GONE
            btn_show_all.isSelected = true
            (lv_accounts_list.adapter as AccountSelectionAdapter).showMoreMode = true
            lv_accounts_list.adapter!!.notifyDataSetChanged()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view model lookup because that lookup reads viewModelFactory.
        AndroidInjection.inject(this)
        accountSelectionViewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountSelectionViewModel::class.java)
        loadAccounts()
    }

    // Assigned only in the load callback, just before the adapter is set; search and
    // onClearSearchText return early while the adapter is null, so they never read this
    // uninitialised.
    lateinit var accounts: Array<LinkedAccount>
    private fun loadAccounts() {
        accountSelectionViewModel.getAccounts().observe(this, object : LiveDataObserver<Array<LinkedAccount>>(this) {
            override fun onSuccess(data: Array<LinkedAccount>?) {
                accounts = data!!
                // the "show all" button is only offered once the list exceeds the collapsed size
                if(accounts.size>12) {
                    btn_show_all.visibility = View.VISIBLE
                }else{
                    // With 12 or fewer accounts nothing is collapsed, so the button is marked
                    // selected and never shown. For example, with 8 accounts it stays hidden even
                    // after a search is cleared.
                    btn_show_all.isSelected = true
                }
                lv_accounts_list.adapter = AccountSelectionAdapter(accounts, 12, false, this@AccountSelectionActivity)
                // Loading is hidden here because LiveDataObserver does not hide it on SUCCESS.
                hideLoadingView()
            }
        })
    }

    private fun search(query: String) {
        if (lv_accounts_list.adapter == null) return
        accountSelectionViewModel.search(query, accounts).observe(this, object : LiveDataObserver<Array<LinkedAccount>>(this) {
            override fun onSuccess(data: Array<LinkedAccount>?) {
                // Discards a result for a query the user has since changed, e.g. a late result for
                // "ab" while the field reads "abc".
                if (et_search.text.toString() != query) return
                (lv_accounts_list.adapter as AccountSelectionAdapter).accounts = data!!
                lv_accounts_list.adapter!!.notifyDataSetChanged()
            }
        })
    }

    private fun onClearSearchText() {
        if (lv_accounts_list.adapter == null) return
        if (!btn_show_all.isSelected) {
            btn_show_all.visibility = View.VISIBLE
        }
        (lv_accounts_list.adapter as AccountSelectionAdapter).accounts = accounts
        lv_accounts_list.adapter!!.notifyDataSetChanged()
    }

    override fun onAccountSelected(account: String) {

    }

    override fun onAccountSelected(account: LinkedAccount) {
        val data = Intent()
        // The account goes back under the "account_id" key; the cast throws unless LinkedAccount
        // is Parcelable.
        data.putExtra("account_id", (account) as Parcelable)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onAccountUnSelected(account: String) {

    }
}
