/*
 * Holds a list of countries, each with code, en_name and name strings.
 */
package com.welreno.user.http.response

data class CountryResponse(val countryList: List<Country>){
    data class Country(val code: String, val en_name: String, val name: String)
}
