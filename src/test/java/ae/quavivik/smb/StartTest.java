/*
 * Checks that launching a fresh install opens the login screen first, and that one of its texts
 * reads exactly Login.
 */
package ae.quavivik.smb;

import org.junit.Test;

import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;

import static org.junit.Assert.assertTrue;

public class StartTest extends JobTestBase {

    @Test
    public void freshInstallLandsOnLogin() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("Login"));
    }
}
