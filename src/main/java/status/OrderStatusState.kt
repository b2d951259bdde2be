package status

/**
 * Where an order line stands on the order progress bar: [stageViewId] is the view of its stage
 * (R.id.stage_one to stage_four) and [lastStage] the index of the bar's last stage.
 */
abstract class OrderStatusState(val stageViewId: Int, val lastStage: Int) {
    abstract val isMarketplace: Boolean
}
