/*
 * Home screen tabs that HomeBusiness lists according to account status.
 */
package ae.quavivik.smb.screens.home.logic.business;

public enum HomeTabsEnum {
    USAGE,
    SUBSCRIPTION,
    BILLING;
}
