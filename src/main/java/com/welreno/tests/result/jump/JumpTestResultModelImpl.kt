/*
 * Empty model that fulfils the contract and adds no members.
 */
package com.welreno.tests.result.jump

class JumpTestResultModelImpl: IJumpTestResultContract.Model
