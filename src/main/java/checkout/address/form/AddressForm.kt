/*
 * Builds the checkout address form in Compose. It has line fields, a checkbox-toggled second line,
 * city, country and state drop-downs, a zip field with a numeric keyboard, email and phone. Every
 * value lives in remembered MutableState, and small action objects passed as callbacks write into
 * those states. Label and menu objects are cast into composable content by the two helpers. State
 * names are derived again on each composition from the chosen country's name, so picking a country
 * changes the state menu's entries.
 */
package checkout.address.form

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.lansarex.android.network.models.countries.Country

/**
 * Treats a label object as composable content. The cast is unchecked, so the object must really be
 * such a function.
 */
@Suppress("UNCHECKED_CAST")
private fun composable(content: Any) = content as @Composable () -> Unit

/**
 * Same unchecked cast, for the content of a drop-down menu, which runs in a ColumnScope.
 */
@Suppress("UNCHECKED_CAST")
private fun menuItems(content: Any) = content as @Composable ColumnScope.() -> Unit

/**
 * digits only switches the keyboard to numeric. What actually gets stored is decided by
 * onValueChange.
 */
@Composable
private fun Field(text: MutableState<String>, onValueChange: (String) -> Unit, label: Any, digits: Boolean = false) =
    OutlinedTextField(
        text.value, onValueChange, Modifier.fillMaxWidth(), label = composable(label),
        keyboardOptions = if (digits) KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default
    )

/** A read-only field that opens its menu, as wide as the field, when tapped. */
@Composable
private fun MenuField(text: MutableState<String>, label: Any, toggle: () -> Unit, expanded: MutableState<Boolean>, dismiss: () -> Unit, size: MutableState<Size>, capture: (androidx.compose.ui.layout.LayoutCoordinates) -> Unit, items: Any) {
    // The field and its overlay share one box, so the overlay can match the field's size.
    Box {
        // Read-only with a no-op change handler, so typing never alters the value.
        // onGloballyPositioned passes each layout's coordinates to capture, which records the
        // field's size.
        OutlinedTextField(text.value, {}, Modifier.fillMaxWidth().onGloballyPositioned(capture), readOnly = true, label = composable(label))
        // A transparent box drawn over the field takes every tap and calls toggle.
        Box(Modifier.matchParentSize().clickable(onClick = toggle))
        // Converts the stored pixel width to dp with the current density; for example, 1050 px at
        // density 2.5 gives 420 dp. Before the first layout the size is Size.Zero, giving zero
        // width.
        DropdownMenu(expanded.value, dismiss, Modifier.width(with(LocalDensity.current) { size.value.width.toDp() }), content = menuItems(items))
    }
}

/** The checkout address form; [countries] are the store's, each with its states. */
@Composable
fun AddressForm(holder: StringResourceProvider, countries: List<Country>) {
    val line1 = remember { mutableStateOf("") }
    val line2 = remember { mutableStateOf("") }
    // Starts from the flag stored on the holder, so the choice made in the toggle action carries
    // across.
    val line2Shown = remember { mutableStateOf(holder.isAddressLine2Show) }
    val city = remember { mutableStateOf("") }
    val country = remember { mutableStateOf("") }
    // Keyed on countries, so when a new list arrives the names are rebuilt; otherwise they are
    // kept across recompositions.
    val countryNames = remember(countries) { mutableStateOf(ArrayList(countries.map { it.name })) }
    val countryExpanded = remember { mutableStateOf(false) }
    // Stays Size.Zero until the country field has been laid out.
    val countrySize = remember { mutableStateOf(Size.Zero) }
    // The chosen state is kept apart from stateText, the text the field shows; the item builder
    // receives both.
    val state = remember { mutableStateOf("") }
    val stateText = remember { mutableStateOf("") }
    // Not remembered, so it is rebuilt on each composition. If no country matches the chosen name,
    // the list is empty. Example: a chosen country whose states are A and B gives ["A", "B"].
    val stateNames = ArrayList(countries.find { it.name == country.value }?.states.orEmpty().map { it.name })
    val stateExpanded = remember { mutableStateOf(false) }
    val stateSize = remember { mutableStateOf(Size.Zero) }
    val zip = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    // Shared by both dividers: 8 dp of padding above and below, full width, 1 dp high.
    val divider = Modifier.padding(vertical = 8.dp).fillMaxWidth().height(1.dp)

    // Scrolls, so the whole form stays reachable on short screens.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Field(line1, StoreLineTextAction(line1), AddressLine1Label(holder))
        // The whole row is clickable. The checkbox has no change handler and only shows the flag.
        Row(Modifier.clickable(onClick = AddressLine2ToggleAction(holder, line2Shown))) {
            Checkbox(line2Shown.value, null)
            composable(AddressLine2Label(holder))()
        }
        // Shown only while the flag is true. line2 stays remembered while hidden, so its text
        // returns when the field is shown again.
        if (line2Shown.value) Field(line2, StoreTextAction(line2), AddressLine2Label(holder))
        Field(city, StoreCityTextAction(city), CityLabel(holder))
        // Both dividers draw with the same DashedDividerCanvas function inside the shared
        // modifier.
        Canvas(divider, onDraw = DashedDividerCanvas)
        // countrySize is both read by the menu for its width and written by the capture action.
        // The toggle, dismiss and item objects each receive the states they act on.
        MenuField(
            country, CountryLabel(holder), ToggleIfStateListNotEmpty(countryNames, countryExpanded), countryExpanded,
            ResetFlagAction(countryExpanded), countrySize, CaptureCoordinatesAction(countrySize), ListDropdownMenu(countryNames, country, countryExpanded)
        )
        // Built from stateNames for the current country, so its entries follow the country choice.
        MenuField(
            stateText, StateLabel(holder), ToggleIfListNotEmpty(stateNames, stateExpanded), stateExpanded,
            ResetStateFlagAction(stateExpanded), stateSize, CaptureCoordinatesCallback(stateSize), StateDropdownMenu(stateNames, state, stateExpanded, stateText)
        )
        // Opens a numeric keyboard for the zip code.
        Field(zip, DigitsOnlyStateWriter(zip), ZipCodeLabel(holder), digits = true)
        Canvas(divider, onDraw = DashedDividerCanvas)
        // Plain text field; its text goes into email through StoreTextCallback.
        Field(email, StoreTextCallback(email), EmailField(holder))
        // Plain text field; its text goes into phone through TextValueUpdater.
        Field(phone, TextValueUpdater(phone), PhoneField(holder))
    }
}
