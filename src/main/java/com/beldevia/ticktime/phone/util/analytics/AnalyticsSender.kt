/*
 * Turns timer and purchase actions into named analytics events with fixed parameter keys and hands
 * them to an IAnalyticsManager, which decides where they go. Each method builds one parameter map
 * and makes one sendEventWithParams call. The keys come from the private companion constants.
 */
package com.beldevia.ticktime.phone.util.analytics

import com.beldevia.datacore.extensions.putNotNull

class AnalyticsSender(
    private val analyticsManager: IAnalyticsManager
) {
    /**
     * The create, update and delete methods send the same three keys, timer_name, color and icon,
     * and differ only in the event.
     */
    fun sendTimerCreated(
        timerName: String,
        timerColor: String,
        timerIcon: String
    ) {
        analyticsManager.sendEventWithParams(AnalyticsEvents.TIMER_CREATED, mapOf(
            PARAM_TIMER_NAME to timerName,
            PARAM_TIMER_COLOR to timerColor,
            PARAM_TIMER_ICON to timerIcon,
        ))
    }

    fun sendTimerUpdated(
        timerName: String,
        timerColor: String,
        timerIcon: String
    ) {
        analyticsManager.sendEventWithParams(AnalyticsEvents.TIMER_UPDATED, mapOf(
            PARAM_TIMER_NAME to timerName,
            PARAM_TIMER_COLOR to timerColor,
            PARAM_TIMER_ICON to timerIcon,
        ))
    }

    fun sendTimerRemoved(
        timerName: String,
        timerColor: String,
        timerIcon: String
    ) {
        analyticsManager.sendEventWithParams(AnalyticsEvents.TIMER_DELETED, mapOf(
            PARAM_TIMER_NAME to timerName,
            PARAM_TIMER_COLOR to timerColor,
            PARAM_TIMER_ICON to timerIcon,
        ))
    }

    fun sendPurchaseCompleted(
        skuId: String,
        purchaseState: Int,
        orderId: String
    ) {
        // purchaseState is sent as an Int, so in the Firebase Bundle built by AnalyticsManager it
        // becomes an int entry, not a string.
        analyticsManager.sendEventWithParams(AnalyticsEvents.PURCHASE_COMPLETED, mapOf(
            PARAM_SKU_ID to skuId,
            PARAM_PURCHASE_STATE to purchaseState,
            PARAM_ORDER_ID to orderId,
        ))
    }

    fun sendPurchaseCanceledByUser(skuId: String) {
        analyticsManager.sendEventWithParams(AnalyticsEvents.PURCHASE_CANCELED_BY_USER, mapOf(
            PARAM_SKU_ID to skuId,
        ))
    }

    fun sendPurchaseError(
        errorType: PurchaseErrorType,
        skuId: String,
        responseCode: Int,
        extraMessage: String?
    ) {
        // A mutable map is built so that putNotNull, from the datacore extensions, can be applied
        // for the optional extraMessage; its result is the map that is sent. errorType contributes
        // its tag string, not the enum name.
        analyticsManager.sendEventWithParams(
            AnalyticsEvents.PURCHASE_FAILED,
            mutableMapOf(
                PARAM_BILLING_ERROR_TYPE to errorType.tag,
                PARAM_SKU_ID to skuId,
                PARAM_RESPONSE_CODE to responseCode,
            ).putNotNull(PARAM_EXTRA_MESSAGE to extraMessage)
        )
    }

    /**
     * Key names as they appear in sent events; sku_id is shared by all three purchase events.
     */
    companion object {
        private const val PARAM_TIMER_NAME = "timer_name"
        private const val PARAM_TIMER_COLOR = "color"
        private const val PARAM_TIMER_ICON = "icon"
        private const val PARAM_EXTRA_MESSAGE = "extra_message"
        private const val PARAM_BILLING_ERROR_TYPE = "error_type"
        private const val PARAM_SKU_ID = "sku_id"
        private const val PARAM_RESPONSE_CODE = "response_code"
        private const val PARAM_PURCHASE_STATE = "purchase_state"
        private const val PARAM_ORDER_ID = "order_id"
    }
}
