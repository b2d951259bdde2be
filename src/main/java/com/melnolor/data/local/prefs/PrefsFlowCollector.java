/*
 * Abstract FlowCollector that adds no members, leaving emit to subclasses.
 */
package com.melnolor.data.local.prefs;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class PrefsFlowCollector implements FlowCollector {
}
