/*
 * Carries three nullable icon strings for an expert search result and compares instances by value
 * over all three, in declaration order, with matching hash and text form.
 */
package com.welreno.consultant.bean

data class ExpertSearchTagsIconBean(
        val abilityLevelIcon: String?,
        val serviceFreeIcon: String?,
        val newEnterIcon: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpertSearchTagsIconBean) return false

        // Strings are compared with ==, so two nulls count as equal and a null never equals a
        // non-null.
        if (abilityLevelIcon != other.abilityLevelIcon) return false
        if (serviceFreeIcon != other.serviceFreeIcon) return false
        if (newEnterIcon != other.newEnterIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = abilityLevelIcon?.hashCode() ?: 0
        result = 31 * result + (serviceFreeIcon?.hashCode() ?: 0)
        result = 31 * result + (newEnterIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExpertSearchTagsIconBean(abilityLevelIcon=$abilityLevelIcon, serviceFreeIcon=$serviceFreeIcon, newEnterIcon=$newEnterIcon)"
    }
}
