// Shrunk name of the paging library's CombinedLoadStates.
package n4

typealias p_2 = androidx.paging.CombinedLoadStates
