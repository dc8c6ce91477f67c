/*
 * Subclasses SMBBaseBusiness without adding members; UsageBusiness extends it.
 */
package ae.quavivik.smb.screens.usage.business;

import ae.quavivik.smb.data.SMBBaseBusiness;

public class UsageBaseBusiness extends SMBBaseBusiness {
}
