package com.welreno.ydlcommon.mvp

/**
 * The data side of an MVP screen.
 */
interface MVPModel
