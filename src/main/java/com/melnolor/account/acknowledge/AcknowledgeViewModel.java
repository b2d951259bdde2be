/*
 * Holds the LicenseRepository given at construction in a final field and adds nothing else to
 * EventViewModel.
 */
package com.melnolor.account.acknowledge;

import licenses.LicenseRepository;
import app.viewmodel.EventViewModel;

public final class AcknowledgeViewModel extends EventViewModel {
    public final LicenseRepository repository;

    public AcknowledgeViewModel(LicenseRepository repository) {
        this.repository = repository;
    }
}
