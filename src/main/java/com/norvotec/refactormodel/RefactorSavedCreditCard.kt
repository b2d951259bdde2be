package com.norvotec.refactormodel

/** A saved card as listed by the saved credit card endpoint. */
typealias RefactorSavedCreditCard = RestCreditCardStored
