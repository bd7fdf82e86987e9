/*
 * Holds a nullable isPackage flag and name for an expert-search product, compared by value over
 * both fields.
 */
package com.welreno.consultant.bean

data class ExpertSearchProductsBean(
        val isPackage: Int?,
        val name: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpertSearchProductsBean) return false

        if (isPackage != other.isPackage) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and each step multiplies by 31, so field order affects the result.
        var result = isPackage?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExpertSearchProductsBean(isPackage=$isPackage, name=$name)"
    }

}
