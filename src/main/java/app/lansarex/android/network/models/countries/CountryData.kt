/*
 * The store's countries, each with its code, name and list of states.
 */
package app.lansarex.android.network.models.countries

data class CountryData(val countries: List<Country>)

data class Country(val code: String, val name: String, val states: List<CountryState>)

data class CountryState(val code: String, val name: String)
