/*
 * Destination holding license text; separate from the AcknowledgementEvent type the fragment
 * matches.
 */
package com.melnolor.account.acknowledge

data class ShowLicenseInDialog(val message: String) : AcknowledgeDestination()
