/*
 * Holds one menu entry's settings as a Java-serializable value with read-only properties. Every
 * property has a default, so an entry can be built from partial data, and children nests entries
 * of this same type to form a tree.
 */
package app.lansarex.android.network.models.defaultData

import java.io.Serializable

/**
 * Because children holds this same type, serializing an entry also serializes its whole subtree,
 * and a non-null web_view_settings must itself be serializable for that to succeed.
 */
data class CustomProMenus(
    val status: Int = 0,
    val item_position: Int? = 0,
    val item_name: String? = "",
    val item_type: String = "",
    val item_icon: String = "",
    val item_icon_type: String = "",
    val item_icon_newtype: String = "",
    val rest_base: String = "",
    val slug: String? = "",
    val post_type: String? = "",
    val item_title: String = "",
    val web_view_url: String = "",
    val individual_selected_item_id: String = "",
    val selected_item_name: String = "",
    val item_icon_flaticon_color: String? = null,

    val web_view_settings : WebViewSettings? = WebViewSettings(),

    val `object` : String = "",
    val objectId : String = "",
    val type : String = "",

    val isCustomProMenu : Boolean = true,
    val children: List<CustomProMenus>? = null,
    val value: String? = null
) : Serializable
