package com.melnolor.riskified

import android.app.Application
import com.norvotec.analytics.Riskified

/** Built when Koin starts, so the Riskified client exists before the first request is logged. */
class RiskifiedSetup(val riskifiedClient: Riskified, val application: Application)
