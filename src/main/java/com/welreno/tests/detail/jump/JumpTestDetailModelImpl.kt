/*
 * Empty model with no state or methods, created by JumpTestDetailPresenterImpl.createModel.
 */
package com.welreno.tests.detail.jump

class JumpTestDetailModelImpl : IJumpTestDetailContract.Model {}
