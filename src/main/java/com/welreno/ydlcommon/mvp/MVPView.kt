package com.welreno.ydlcommon.mvp

/**
 * The view side of an MVP screen.
 */
interface MVPView
