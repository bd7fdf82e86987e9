/*
 * Empty model; the presenter calls YdlDataManager directly.
 */
package com.welreno.ydlcommon.pay.redpacket.jump

class JumpPayModelImpl:IJumpPayContract.Model
