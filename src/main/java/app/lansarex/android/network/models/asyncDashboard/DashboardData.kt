/*
 * Dashboard payload: a product count and the featured products.
 */
package app.lansarex.android.network.models.asyncDashboard

import app.lansarex.productcard.PostListValue

data class DashboardData(val product_count: Int, val featured: List<PostListValue>)
