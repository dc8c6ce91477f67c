/*
 * Base activity that holds a Dagger-injected fragment injector, binds an optional toolbar found by
 * id and reports false from isInitButterKnife.
 */
package ae.quavivik.smb.screens.base

import ae.quavivik.smb.R
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

abstract class BaseActivityWithDagger : BaseActivity() {

    /**
     * Set by Dagger member injection; since it is lateinit, reading it before that injection runs
     * throws.
     */
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    override fun initToolBar() {
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarLeftBtn = findViewById(R.id.toolbar_left_btn)
        // Any toolbar view missing from the layout makes its lookup null and skips its setup, so
        // the left button gets its back handler only when a toolbar exists too.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (toolbarLeftBtn != null) {
                toolbarLeftBtn?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onBackPressed()
                    }
                })
            }
        }
    }

    override fun isInitButterKnife(): Boolean {
        return false
    }
}
