/*
 * Fetches the country list for a country code and stores the wrapped response in
 * CartViewModel.countries, replacing any earlier value.
 */
package app.viewmodel

class CartCountryFetch(
    private val viewModel: CartViewModel, private val countryCode: String
) {
    suspend fun run() {
        viewModel.countries.value = viewModel.repository.safeApiCall {
            viewModel.repository.getAllCountries(countryCode)
        }
    }
}
