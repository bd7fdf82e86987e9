package com.welreno.tests.home.bean

/**
 * @Package: com.welreno.tests.home.bean
 * @ClassName: TestHomeBodyBean
 * @Description: 测试主页bean
 */
data class TestHomeBodyBean(
        val bannerId: String?,
        val bannerImageUrl: String?,
        val bannerName: String?,
        val bannerLinkUrl: String?,
        val realTestId: String?,
        val realTestName: String?,
        val realTestTitle: String?,
        val realTestIcon: String?,
        val realTestLinkUrl: String?,
        val dailyId: String?,
        val dailyTitle: String?,
        val dailyImageUrl: String?,
        val dailyContent: String?,
        val dailyLinkUrl: String?,
        val price: String?,
        var recommendIsFirst: Boolean?,
        val recommendedId: String?,
        val recommendedTitle: String?,
        val recommendedContent: String?,
        val recommendedUrl: String?,
        val recommendedPrice: String?,
        val recommendedNum: String?,
        val recommendedLinkUrl: String?,
        val recommendedHits: String?
)
