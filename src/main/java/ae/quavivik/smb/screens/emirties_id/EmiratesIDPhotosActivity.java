/*
 * Screen activity whose only behavior is returning a fixed layout value to its base.
 */
package ae.quavivik.smb.screens.emirties_id;

import ae.quavivik.smb.screens.base.BaseActivity;

public class EmiratesIDPhotosActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 2131558435;
    }
}
