package com.welreno.tests.list.model.bean

data class TestListContainer(
        val list: List<Test>?
)
