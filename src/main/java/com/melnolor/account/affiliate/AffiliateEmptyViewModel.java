/*
 * An EventViewModel subclass that adds no fields or methods.
 */
package com.melnolor.account.affiliate;

import app.viewmodel.EventViewModel;

public final class AffiliateEmptyViewModel extends EventViewModel {}
