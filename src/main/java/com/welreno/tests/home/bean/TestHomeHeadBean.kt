/*
 * Holds a nullable head title; implements Serializable for Java serialization.
 */
package com.welreno.tests.home.bean

import java.io.Serializable

data class TestHomeHeadBean(
        val title: String?
) : Serializable
