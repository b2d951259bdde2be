/*
 * Groups the screen's texts, covering buttons, benefit sections, process steps and the
 * confirmation dialog, into 23 positional String parameters. The default in AccountDeleteUiState
 * passes all 23 by position, so reordering fields here changes which text lands in which slot.
 */
package com.melnolor.account.deletion

data class AccountDeletionLabels(
    val appBarTitle: String,
    val buttonCancel: String,
    val buttonDelete: String,
    val description: String,
    val orderFrom: String,
    val totalOrderLabel: String,
    val warning: String,
    val confirmation: String,
    val k1Benefit: String,
    val k1Heading: String,
    val melnolorBenefits: String,
    val memberOnlyBenefit: String,
    val memberOnlyHeading: String,
    val process1: String,
    val process2: String,
    val process3: String,
    val process4: String,
    val processHeading: String,
    val qantasPointsBenefit: String,
    val qantasPointsHeading: String,
    val dialogTitle: String,
    val dialogMessage: String,
    val dialogButtonLabel: String
)
