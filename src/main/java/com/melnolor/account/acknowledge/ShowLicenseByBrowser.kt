/*
 * Destination holding a license URL; not the AcknowledgementEvent type the fragment handles.
 */
package com.melnolor.account.acknowledge

data class ShowLicenseByBrowser(val url: String) : AcknowledgeDestination()
