package com.welreno.ydlcommon.notification

/**
 * EventBus event: the privacy/safety tip banner (SafeTipView) should re-read whether it shows.
 */
class UpdateSafeTipViewEvent
